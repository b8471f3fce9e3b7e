/*
 * Sends a click on the scanning screen's cancel button to the host activity's cancel dialog.
 */
package app.pos.ui

import android.view.View
import com.norretix.upwaiting.activity.InstallSettingActivity

class PosScanCancelListener(val owner: PosScanFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (owner.activity as InstallSettingActivity).showCancelDialog()
    }
}
