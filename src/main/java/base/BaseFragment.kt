package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norretix.upwaiting.activity.MainActivity

/**
 * The panes of MainActivity and the setup wizard. MainActivity listens on inputResultListener
 * (a phone number entered, or "" to go back) and sendListener (a registration to send).
 */
abstract class BaseFragment : Fragment() {
    interface OnInputResultListener {
        fun onInputResult(phone: String)
    }

    @JvmField
    var inputResultListener: OnInputResultListener? = null

    @JvmField
    var sendListener: MainActivity.SendListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses override the one-argument form instead; the Bundle is not passed on.
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {}
}
