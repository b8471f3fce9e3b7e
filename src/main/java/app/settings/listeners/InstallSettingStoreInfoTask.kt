/*
 * Handles one step of a POS scan from the install settings screen. It fetches store info for one
 * address on the IO dispatcher, then changes the activity's shared state. A matching POS is added
 * to activity.ipList, and activity.pendingCount goes up after every finished probe. Once
 * pendingCount equals scanIndex, the screen switches to the POS list.
 */
package app.settings.listeners

import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse
import com.norretix.upwaiting.api.pos.model.WaitingOption
import com.norretix.upwaiting.data.PosItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallSettingStoreInfoTask(
    private val activity: InstallSettingActivity,
    private val posIp: String,
    private val tabletIp: String
) {
    suspend operator fun invoke() {
        // The network call runs on IO, and the code then returns to the caller's context before it
        // touches activity state.
        val body = withContext(Dispatchers.IO) {
            app.settings.listeners.InstallSettingStoreInfoBodyTask(activity, posIp, tabletIp)()
        } as GetStoreInfoResponse
        if (body.responseCode == 0 && body.data != null) {
            val companyID: String = body.data.companyID ?: ""
            val storeCode: String = body.data.storeCode ?: ""
            val posName: String = body.data.POSName ?: ""
            // If the POS sends no option, this default WaitingOption is used.
            val option = body.data.option ?: WaitingOption(false, "0", 0, 0, 0, false)

            if (posName.isNotEmpty()) {
                // Duplicate checks depend on PosItem equality, so a POS already in the list is not
                // added a second time.
                val index = activity.ipList.indexOf(PosItem(companyID, storeCode, posName, posIp, option))
                if (index < 0) {
                    activity.ipList.add(PosItem(companyID, storeCode, posName, posIp, option))
                }
            }
        }
        // The count goes up on failure too, so one bad host cannot stop the switch to the list.
        ++activity.pendingCount
        if (activity.scanIndex == activity.pendingCount
        ) {
            activity.switchFragment(activity.posListKey)
        }
    }
}
