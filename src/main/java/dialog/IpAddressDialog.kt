/*
 * onCreate fills the two lateinit fields and wires the buttons, so connect() may run only after
 * the dialog has been created. connect() leaves progressDialog showing and launches getStoreInfo
 * on the activity's lifecycle scope, so the request outlives this dialog but is cancelled with the
 * activity.
 */
package dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norretix.upwaiting.R
import kotlinx.coroutines.launch
import state.AppState

/**
 * The settings screen's POS address dialog: an address and a store code; connect asks that POS for
 * its store info (getStoreInfo in GetStoreInfoContinuation.kt), which saves it and closes the
 * dialog on success.
 */
class IpAddressDialog(private val activity: AppCompatActivity) : Dialog(activity) {
    var progressDialog: Dialog? = null
    lateinit var ipAddressEdit: EditText
    lateinit var storeCodeEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_ip_address)
        // With a transparent window background, only the layout's own background is visible behind
        // the dialog.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ipAddressEdit = findViewById<EditText>(R.id.ip_address_edit)!!
        storeCodeEdit = findViewById<EditText>(R.id.store_code_edit)!!
        ipAddressEdit.setText(AppState.posIp)
        findViewById<View>(R.id.ip_cancel_btn)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.ip_connect_btn)!!.setOnClickListener { connect() }
    }

    fun connect() {
        // The last two arguments are indeterminate true and cancelable false, so the back key
        // cannot close the spinner, and nothing in this class dismisses it.
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.ip_dialog_connecting), true, false)
        // Leading and trailing spaces never reach getStoreInfo, but an empty field is still passed
        // on as an empty string.
        val ip = ipAddressEdit.text.toString().trim()
        val storeCode = storeCodeEdit.text.toString().trim()
        activity.lifecycleScope.launch { getStoreInfo(ip, storeCode) }
    }
}
