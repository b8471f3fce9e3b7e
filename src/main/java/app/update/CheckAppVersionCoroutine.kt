package app.update

import android.util.Log
import android.widget.Toast

import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.R
import com.norretix.upwaiting.api.usms.model.GetLastSWVersion
import com.norretix.upwaiting.api.usms.model.GetLastSWVersionResponse

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The update server's API; its base address is the `updateServer` preference. */
interface UpdateApi {
    @POST("GetLastSWVersion")
    suspend fun getLastSWVersion(@Body body: GetLastSWVersion): Response<GetLastSWVersionResponse>
}

/**
 * The app version check, a coroutine block (launched by ActivityHolder.checkAppVersion()): asks the
 * update server for the latest version and, when it is newer than the installed one, downloads it
 * through the holder; otherwise it says that the app is current, or that the check failed.
 */
class CheckAppVersionCoroutine(
    private val holder: ActivityHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = holder.activity
        val latest = try {
            val server = MyApplication.preferences.updateServer
            // A new Retrofit is built on every check, so a changed updateServer applies at once.
            // Retrofit requires the base URL to end in '/', so one is added when missing.
            Retrofit.Builder()
                .baseUrl(if (server.endsWith("/")) server else "$server/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UpdateApi::class.java)
                .getLastSWVersion(GetLastSWVersion())
                .body()
        } catch (e: Exception) {
            // Cancellation is thrown again so the coroutine still stops with its scope. Any other
            // error counts as a failed check.
            if (e is CancellationException) throw e
            Log.e(TAG, "version check failed", e)
            null
        }
        // A missing version or file address counts as a failed check, the same as no answer.
        if (latest?.version == null || latest.fileUrl == null) {
            Toast.makeText(activity, R.string.update_check_fail, Toast.LENGTH_SHORT).show()
            return
        }
        // versionName may be null; isNewer then compares against all zeros.
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        Log.d(TAG, "latest = ${latest.version}, installed = $installed")
        // An equal or older server version leads to the "latest" message.
        if (isNewer(latest.version, installed)) {
            holder.download(latest.fileUrl)
        } else {
            Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TAG = "CheckAppVersion"

        /** Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0. */
        @JvmStatic
        fun isNewer(latest: String, installed: String?): Boolean {
            val a = latest.split('.')
            val b = installed.orEmpty().split('.')
            // Example: "1.10" against "1.9" is newer, because 10 > 9. "1.2" against "1.2.0" is
            // equal, and "2.a" reads as 2.0.
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                if (x != y) return x > y
            }
            // The versions are equal in every part, so the latest is not newer.
            return false
        }
    }
}
