package dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.SettingActivity

/** The admin dialog opened by the admin button's double tap: it leads to the settings screen. */
class MessageDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_admin_message)
        findViewById<View>(R.id.admin_message_confirm_btn)!!.setOnClickListener {
            dismiss()
            // The dialog closes first, then the settings screen is started from the dialog's
            // context.
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
        // Cancel only closes the dialog. Back and outside touches also close it, since it stays
        // cancelable.
        findViewById<View>(R.id.admin_message_cancel_btn)!!.setOnClickListener { dismiss() }
    }
}
