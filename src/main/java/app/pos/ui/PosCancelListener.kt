/*
 * Sends a click from a SetWaitingFragment view to the host InstallSettingActivity's cancel dialog.
 */
package app.pos.ui

import android.view.View
import com.norretix.upwaiting.activity.InstallSettingActivity

class PosCancelListener(val owner: SetWaitingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (owner.activity as InstallSettingActivity).showCancelDialog()
    }
}
