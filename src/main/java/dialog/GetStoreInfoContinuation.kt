/*
 * Asks the POS at the given IP for store information in the background. On a zero response code it
 * saves the IP and store data in both AppState and preferences, then closes the dialog. Any
 * failure becomes a response with code -1, whether a thrown exception, an error status or an empty
 * body, so the code after the IO block handles success and failure in one place.
 */
package dialog

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.R
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse
import device.DeviceInfo
import state.AppState
import network.ApiClient
import api.StoreInfoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IpAddressDialog.getStoreInfo(ip: String, storeCode:String?) {
    val body = withContext(Dispatchers.IO) {
        try {
            val storeInfoApi =
                ApiClient.create(ip, "15959", StoreInfoApi::class.java)
            // The constructor initialises the shared device ID
            DeviceInfo(context)
            // A null storeCode throws here and is caught below, ending as a failed connection.
            val requestBody = storeInfoApi.getStoreInfo(
                DeviceInfo.deviceId.toString(),
                storeCode!!,
                "15959"
            )
            if (requestBody.isSuccessful)
                requestBody.body() ?: GetStoreInfoResponse(-1, requestBody.raw().message, null)
            else
                GetStoreInfoResponse(-1, requestBody.raw().message, null)
        } catch (e: Exception) {
            e.printStackTrace()
            GetStoreInfoResponse(-1, e.toString(), null)
        }
    } as GetStoreInfoResponse
    Log.d("IpAddressDialog","getStoreInfo: body = "+body)

    // The progress dialog is dismissed on both outcomes, before the result is checked.
    if (null != progressDialog && progressDialog!!.isShowing)
        progressDialog!!.dismiss()

    if(body.responseCode == 0){
        AppState.posIp = ip
        AppState.storeInfo = body.data
        Log.d("IpAddressDialog","getStoreInfo: "+ AppState.storeInfo)
        val strStoreinfo = Gson().toJson(body.data)
        MyApplication.preferences.putString("posIp", AppState.posIp)
        MyApplication.preferences.putString("storeInfo", strStoreinfo)
        Toast.makeText(context,context.getString(R.string.connect_successful),Toast.LENGTH_SHORT).show()
        dismiss()
    }else{
        Toast.makeText(context,context.getString(R.string.connect_fail),Toast.LENGTH_SHORT).show()
    }
    
}
