package state

import android.net.ConnectivityManager
import com.norretix.upwaiting.api.pos.model.StoreInfo

/**
 * Process-wide state shared by the screens: the POS address every API call goes to, the store
 * info it answered, and the once-per-process version check latch.
 */
object AppState {
    @JvmField
    var storeInfo: StoreInfo? = null

    /**
     * Starts as an empty string, not null. IpAddressDialog prefills its address field from this
     * value.
     */
    @JvmField
    var posIp: String? = ""

    /**
     * Must be set before the first read, or lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var connectivityManager: ConnectivityManager

    @JvmField
    var startupChecked: Boolean = false
}
