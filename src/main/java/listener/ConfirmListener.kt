package listener

import com.norretix.upwaiting.activity.MainActivity
import dialog.ConfirmDialog

/** On the store-info error dialog: closing it tries loading the store info again. */
class ConfirmListener(private val activity: MainActivity) : ConfirmDialog.ConfirmDialogListener {
    /**
     * Both answers retry the same way, so which button the dialog shows does not change the
     * result.
     */
    override fun onConfirm() {
        activity.loadStoreInfo()
    }

    override fun onCancel() {
        activity.loadStoreInfo()
    }
}
