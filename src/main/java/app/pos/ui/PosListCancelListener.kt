/*
 * Sends a click on the POS list's cancel button to the host activity's cancel dialog.
 */
package app.pos.ui

import android.view.View
import com.norretix.upwaiting.activity.InstallSettingActivity

class PosListCancelListener(val owner: PosListFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (owner.activity as InstallSettingActivity).showCancelDialog()
    }
}
