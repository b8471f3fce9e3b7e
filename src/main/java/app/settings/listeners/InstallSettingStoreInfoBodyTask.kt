/*
 * Asks a POS host for its store info over Retrofit, using posIp as the server and sending the
 * device id and tabletIp as request values. The result is never null in practice: HTTP errors,
 * empty bodies and exceptions all come back as a response with code -1 and a message.
 */
package app.settings.listeners

import android.util.Log
import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse
import network.ApiClient
import api.StoreInfoApi
import device.DeviceInfo

class InstallSettingStoreInfoBodyTask(
    private val activity: InstallSettingActivity,
    private val posIp: String,
    private val tabletIp: String
) {
    suspend operator fun invoke(): GetStoreInfoResponse? {
        return try {
            // create Retrofit
            val api =
                ApiClient.create(posIp, "15959", StoreInfoApi::class.java)
            // constructed before the shared device id is read
            DeviceInfo(activity.applicationContext)

            // The device id is read from DeviceInfo's shared state, so the constructor call above
            // must run first.
            val resp = api.getStoreInfo(
                DeviceInfo.deviceId.toString(),
                tabletIp,
                "15959"
            )

            if (resp.isSuccessful) {
                // A successful status with no body still counts as a failure, with the HTTP status
                // message.
                resp.body() ?: GetStoreInfoResponse(-1, resp.raw().message, null)
            } else {
                GetStoreInfoResponse(-1, resp.raw().message, null)
            }
        } catch (e: Exception) {
            Log.e(
                "InstallSettingActivity",
                "tabletDeviceIp: $tabletIp" + ", posIp " + posIp + " storeInfo error: ",
                e
            )
            // Turning exceptions into a -1 response means callers only have to check responseCode.
            GetStoreInfoResponse(-1, e.toString(), null)
        }
    }
}
