package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.norretix.upwaiting.databinding.DialogConfirmBinding

/**
 * The app's message box. type 0: a message under the notice heading with a close button;
 * 1: a question with confirm and cancel; 3: a notice with one confirm button. The buttons call
 * the listener (confirm: onConfirm, close/cancel: onCancel) and close the dialog.
 */
class ConfirmDialog(
    context: Context,
    private val msg: String,
    private val type: Int = 0,
    var listener: ConfirmDialogListener? = null
) : Dialog(context) {
    interface ConfirmDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Inflated when the dialog is constructed, from its own layoutInflater, before onCreate sets
     * it as content.
     */
    val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.textView.text = msg
        // Any type other than 0 and 1 behaves like 3: the message is shown with the confirm button
        // only.
        binding.messageView.visibility = if (type == 1) View.GONE else View.VISIBLE
        binding.confirmButton.visibility = if (type == 0) View.GONE else View.VISIBLE
        binding.cancelButton.visibility = if (type == 1 || type == 0) View.VISIBLE else View.GONE
        binding.confirmButton.setOnClickListener {
            // The dialog closes before the listener runs. The listener is read at click time, so
            // it may be set after construction.
            dismiss()
            listener?.onConfirm()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }
}
