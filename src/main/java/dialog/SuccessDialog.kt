/*
 * Shows the success layout and closes when its confirm button is tapped. Unlike the consent and
 * input dialogs, it stays cancelable, so the back key also closes it.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.norretix.upwaiting.R

/** Tells the customer that the waiting registration went through. */
class SuccessDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_success)
        requireViewById<View>(R.id.success_confirm_btn).setOnClickListener { dismiss() }
    }
}
