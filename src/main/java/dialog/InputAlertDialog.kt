package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norretix.upwaiting.R

/**
 * Asks the customer to confirm the entered number before it is registered. Callers set callback
 * after show(), so it is read only when a button is pressed.
 */
class InputAlertDialog(context: Context, private val text: String) : Dialog(context) {
    @JvmField
    var callback: ConfirmDialog.ConfirmDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_alert)
        // Only the two buttons close it, so the caller always hears the answer.
        setCancelable(false)
        // requireViewById throws if the layout lacks the id, so a layout mismatch fails at
        // creation, not at click. Dialog.requireViewById needs API 28.
        requireViewById<TextView>(R.id.input_alert_text).text = text
        requireViewById<View>(R.id.input_alert_confirm_btn).setOnClickListener {
            // The dialog is dismissed first. If no callback was set, pressing either button only
            // closes it.
            dismiss()
            callback?.onConfirm()
        }
        requireViewById<View>(R.id.input_alert_cancel_btn).setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
    }
}
