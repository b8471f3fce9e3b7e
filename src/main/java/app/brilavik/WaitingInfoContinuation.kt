package app.brilavik

import android.util.Log
import com.norretix.upwaiting.api.pos.model.GetWaitingInformationResponse
import state.AppState
import network.ApiClient
import api.StoreInfoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads posIp and storeInfo from AppState, so a store must already be connected; a null
 * storeInfo throws inside the try and is treated as a failure.
 */
suspend fun WaitInfoFragment.getWaitingInfo() {
    val body = withContext(Dispatchers.IO) {
        try {
            val storeInfoApi =
                ApiClient.create(AppState.posIp, "15959", StoreInfoApi::class.java)
            val requestBody = storeInfoApi.getWaitingInformation(AppState.storeInfo!!.companyID,AppState.storeInfo!!.storeCode
            )
            // A failed HTTP status or an exception gives responseCode -1.
            if (requestBody.isSuccessful)
                requestBody.body() ?: GetWaitingInformationResponse(-1, requestBody.raw().message, null)
            else
                GetWaitingInformationResponse(-1, requestBody.raw().message, null)
        } catch (e: Exception) {
            e.printStackTrace()
            GetWaitingInformationResponse(-1, e.toString(), null)
        }
    } as GetWaitingInformationResponse
    Log.d("WaitInfoFragment", "getStoreInfo: body = "+body)
    if(body.responseCode == 0)
        setData(body.data)
    else
        setData(null)
}
