/*
 * Saves the store's waiting options on the server and reacts to the outcome. postSaveWaitingOption
 * runs the request on the IO dispatcher and then passes the result to the handler on the Main
 * dispatcher, so the preference write, fragment switch and dialog happen on the main thread. Every
 * failure path in the request produces a response with code -1, so the handler never receives
 * null.
 */
package app.pos.ui

import android.util.Log
import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingOptionData
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingOptionResponse
import dialog.ConfirmDialog
import network.ApiClient
import api.StoreInfoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetWaitingFragment.postSaveWaitingOption(token: String, fragment: SetWaitingFragment) {

    // IO Dispatcher
    val response = withContext(Dispatchers.IO) { fragment.postSaveRequestCoroutine(token) } as PostSaveWaitingOptionResponse

    // Main Dispatcher
    withContext(Dispatchers.Main) { fragment.postSaveResultHandler(response) }
}

// Request Coroutine
private suspend fun SetWaitingFragment.postSaveRequestCoroutine(token: String): PostSaveWaitingOptionResponse? {

    return try {
        val api = ApiClient.create(
            token,
            "15959",
            StoreInfoApi::class.java
        )

        // values[0] is multiplied by 60 before sending, so "5" becomes 300. A non-numeric entry
        // makes toInt throw, and the catch block turns that into code -1.
        val response = api.postSaveWaitingOption(
            selectedPosItem.companyId, selectedPosItem.storeCode,
            PostSaveWaitingOptionData(
                selectedUserIndex.toString(), values[0].toInt() * 60,
                values[1].toInt(), values[2].toInt(), useSmartOrder
            )
        )

        if (response.isSuccessful)
            response.body() ?: PostSaveWaitingOptionResponse(-1, response.raw().message, null)
        else
            PostSaveWaitingOptionResponse(-1, response.raw().message, null)
    } catch (e: Exception) {
        Log.e("SetWaitingFragment", "postSaveWaitingOption error", e)
        PostSaveWaitingOptionResponse(-1, e.toString(), null)
    }
}

// Result Handler
private fun SetWaitingFragment.postSaveResultHandler(postSaveResponse: PostSaveWaitingOptionResponse) {
    // Only code 0 counts as success. Any other code, including the -1 built on failure, shows the
    // failure dialog instead.
    if (postSaveResponse.responseCode == 0) {
        MyApplication.preferences.putString("posIp", selectedPosItem.ipAddress)
        (activity as InstallSettingActivity).switchFragment((activity as InstallSettingActivity).completeSettingKey)
    }
    else {
        ConfirmDialog(
            context = requireActivity(),
            msg = getString(R.string.notify_set_waiting_fail),
        ).show()
    }
}
