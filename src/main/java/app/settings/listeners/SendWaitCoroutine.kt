/*
 * Posts a waiting entry (name, party size, seat type) to the POS server on the IO dispatcher and
 * turns every outcome into a GetWaitingInformationResponse. It then closes the activity's progress
 * dialog and shows a success or failure dialog. Any failure becomes responseCode -1 with a
 * message, so only code 0 counts as success. AppState.posIp and AppState.storeInfo must be set
 * before calling.
 */
package app.settings.listeners

import android.util.Log
import api.StoreInfoApi
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.MainActivity
import com.norretix.upwaiting.api.pos.model.GetWaitingInformationResponse
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingData
import dialog.ConfirmDialog
import dialog.SuccessDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import state.AppState

class SendWaitCoroutine(
    private val activity: MainActivity,
    private val name: String,
    private val partySize: Int,
    private val seatType: Int
) {
    /**
     * The network call suspends the caller, and scope is used only to launch the result dialogs on
     * Main.
     */
    suspend fun send(scope: CoroutineScope) {
        val body = withContext(Dispatchers.IO) {
            try {
                val api = ApiClient.create(
                    AppState.posIp,
                    "15959",
                    StoreInfoApi::class.java
                )

                val response = api.postSaveWaitingData(
                    companyId = AppState.storeInfo!!.companyID,
                    storeCode = AppState.storeInfo!!.storeCode,
                    data = PostSaveWaitingData(name, partySize, seatType)
                )

                if (response.isSuccessful) {
                    // A successful HTTP status with no body is still reported as a failure with
                    // code -1.
                    response.body() ?: GetWaitingInformationResponse(-1, response.message(), null)
                } else {
                    GetWaitingInformationResponse(
                        responseCode = -1,
                        responseMessage = response.message(),
                        data = null
                    )
                }
            } catch (e: Exception) {
                // Any exception, including a NullPointerException from a null storeInfo, becomes a
                // failure response carrying the exception text instead of propagating.
                e.printStackTrace()

                GetWaitingInformationResponse(
                    responseCode = -1,
                    responseMessage = e.toString(),
                    data = null
                )
            }
        } as GetWaitingInformationResponse

        Log.d(activity.TAG, "sendWaitData: body = $body")

        // The progress dialog is closed before either result dialog, and only if it exists and is
        // showing.
        activity.progressDialog.let {
            if (it != null && it.isShowing) it.dismiss()
        }

        if (body.responseCode == 0) {
            // setData runs in the caller's context, before the success dialog is queued on Main.
            activity.phoneFragment.setData(body.data)

            scope.launch(Dispatchers.Main) {
                SuccessDialog(activity).show()
            }
        } else {
            // Any non-zero code, from the server or built above, shows the connect_fail message.
            scope.launch(Dispatchers.Main) {
                ConfirmDialog(
                    activity,
                    activity.getString(R.string.connect_fail),
                    0,
                    null
                ).show()
            }
        }
    }
}
