package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.norretix.upwaiting.R

/**
 * The privacy consent text. checked is true once the customer agrees; callers read it in their
 * dismiss listener.
 */
class PeopleCheckDialog(context: Context) : Dialog(context) {
    @JvmField
    var checked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_people_check)
        // Not cancelable, so the dismiss listener fires only after one of the two buttons has set
        // checked.
        setCancelable(false)
        requireViewById<View>(R.id.people_check_agree_btn).setOnClickListener {
            checked = true
            dismiss()
        }
        requireViewById<View>(R.id.people_check_close_btn).setOnClickListener {
            // Reset to false so a reused dialog does not keep an earlier agreement.
            checked = false
            dismiss()
        }
    }
}
