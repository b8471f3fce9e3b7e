/*
 * Confirms the POS picked from the list by reading the host activity's selected entry, then either
 * moves on to the setWaitingKey fragment or shows a dialog asking for a selection.
 */
package app.pos.ui

import android.view.View
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.data.PosItem
import dialog.ConfirmDialog

class ConfirmPosListener(val owner: PosListFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val selectedPos: PosItem? = (owner.activity as InstallSettingActivity).selectedPos
        selectedPos?.let {
            // Only an entry whose company id, store code and IP address are all non-empty may
            // proceed. A null selection does nothing at all.
            if (it.companyId != "" && it.storeCode != "" && it.ipAddress != "") {
                val activity = owner.activity as InstallSettingActivity
                activity.switchFragment((owner.activity as InstallSettingActivity).setWaitingKey)
            } else {
                val posConfirmDialog = ConfirmDialog(owner.requireActivity(), owner.getString(R.string.scan_list_select_pos), 0, null)
                posConfirmDialog.show()
            }
        }
    }
}
