/*
 * Click handler that reports RESULT_OK to the fragment's host InstallSettingActivity and then
 * finishes that activity.
 */
package app.pos.ui

import android.app.Activity
import android.view.View
import com.norretix.upwaiting.activity.InstallSettingActivity

class CloseActivityListener(val owner: CompleteSettingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (owner.activity as InstallSettingActivity).setResult(Activity.RESULT_OK)
        (owner.activity as InstallSettingActivity).finish()
    }
}
