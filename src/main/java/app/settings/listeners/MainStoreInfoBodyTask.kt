/*
 * Asks the POS for store info for the main screen, always returning a GetStoreInfoResponse with
 * code -1 on any failure. It connects to AppState.posIp. The constructor's posIp is sent only as
 * the second request value.
 */
package app.settings.listeners

import com.norretix.upwaiting.activity.MainActivity
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse
import network.ApiClient
import api.StoreInfoApi
import device.DeviceInfo
import state.AppState

class MainStoreInfoBodyTask constructor(
    private val activity: MainActivity,
    private val posIp: String?
) {
    suspend operator fun invoke(): GetStoreInfoResponse? {
        return try {
            // create Retrofit
            val api =
                ApiClient.create(
                    AppState.posIp,
                    "15959",
                    StoreInfoApi::class.java
                )
            // constructed before the shared device id is read
            DeviceInfo(activity)
            // A null posIp throws here, and the catch below turns that into a -1 response.
            val resp = api.getStoreInfo(
                DeviceInfo.deviceId.toString(),
                posIp!!,
                "15959"
            )

            // A successful status with an empty body is still reported as a failure, using the
            // HTTP status message.
            if (resp.isSuccessful) {
                resp.body() ?: GetStoreInfoResponse(-1, resp.raw().message, null)
            } else {
                GetStoreInfoResponse(-1, resp.raw().message, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GetStoreInfoResponse(-1, e.toString(), null)
        }
    }
}
