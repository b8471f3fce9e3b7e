/*
 * Loads store info when the main screen starts, on the IO dispatcher. It then closes any progress
 * dialog and picks a path by response code. On code 0, it saves the store data in AppState and
 * stores both it and AppState.posIp in preferences, then shows the content. On any other code, it
 * shows a toast and a network error dialog.
 */
package app.settings.listeners

import android.util.Log
import android.widget.Toast
import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.MainActivity
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse
import dialog.ConfirmDialog
import listener.ConfirmListener
import state.AppState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainStoreInfoTask(
    private val activity: MainActivity,
    private val posIp: String?
) {
    suspend operator fun invoke() {
        val body = withContext(Dispatchers.IO) {
            app.settings.listeners.MainStoreInfoBodyTask(activity, posIp)()
        } as GetStoreInfoResponse
        Log.d(activity.TAG, "getStoreInfo: body = $body")
        // The dialog is closed before either path so it never stays on screen over the result or
        // the error dialog.
        if (activity.progressDialog != null && activity.progressDialog!!.isShowing) {
            activity.progressDialog!!.dismiss()
        }
        // Only responseCode is checked here, so a success with null data is still stored and
        // shown.
        if (body.responseCode == 0 ) {
            AppState.storeInfo = body.data
            Log.d(activity.TAG, "getStoreInfo: " + AppState.storeInfo)
            // The store data is saved as JSON under the "storeInfo" key, next to the POS address.
            val storeInfoData = Gson().toJson(body.data)
            MyApplication.preferences.putString("posIp", AppState.posIp)
            MyApplication.preferences.putString("storeInfo", storeInfoData)
            activity.showContent(activity)
        } else {
            Toast.makeText(activity, activity.getString(R.string.connect_fail), Toast.LENGTH_SHORT).show()
            // The dialog receives ConfirmListener(activity) and zero as its third argument.
            ConfirmDialog(
                activity,
                activity.getString(R.string.network_error_title),
                0,
                ConfirmListener(activity)
            ).show()
        }
    }
}
