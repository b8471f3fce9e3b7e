/*
 * Runs a landscape setup flow that shows one fragment at a time in a single container, chosen by a
 * step key and gated on connectivity. onCreate registers a default-network callback. Its
 * onAvailable and onLost events, and every onResume, run refreshNetworkState on the main thread.
 * That method sends the flow to the error fragment when offline, or back to the scan step when
 * recovering. switchFragment builds the fragment for a key and commits a replace only when it
 * differs from the one shown. scanLocalSubnet starts one IO coroutine per address of the local
 * /24, and the cancel dialog ends the whole process.
 */
package com.norretix.upwaiting.activity

import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.BaseFragment
import app.pos.ui.CompleteSettingFragment
import app.pos.ui.NetworkErrorFragment
import app.pos.ui.PosListFragment
import app.pos.ui.PosScanFragment
import app.pos.ui.SetWaitingFragment
import app.settings.listeners.ScanPosJob
import state.AppState
import app.update.RefCounter
import com.norretix.upwaiting.R
import com.norretix.upwaiting.data.PosItem
import com.norretix.upwaiting.databinding.ActivityInstallSettingBinding
import dialog.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.adapter.IpAddressComparator
import kotlin.system.exitProcess

/**
 * Holds the flow state in plain fields that are read and written on the main thread, except
 * resumed, which the network callback reads from the connectivity thread.
 */
class InstallSettingActivity : BaseActivity() {
    lateinit var binding: ActivityInstallSettingBinding
    lateinit var connectivityManager: ConnectivityManager
    /**
     * The fragment chosen by the last switchFragment call. It is null until the first switch, and
     * refreshNetworkState treats null like the error fragment.
     */
    var currentFragment: BaseFragment? = null
    /**
     * switchFragment compares these keys by string equality, so an unknown key leaves
     * currentFragment unchanged and only re-runs the display step.
     */
    val networkErrorKey = "NETWORK_ERROR"
    val scanPosKey = "SCAN_POS"
    val posListKey = "POS_LIST"
    val setWaitingKey = "SET_WAITING"
    val completeSettingKey = "COMPLETE_SETTING"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = ActivityInstallSettingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The manager is also stored in AppState because refreshNetworkState and switchFragment
        // read it from there, not from this field. It is assigned before the callback is
        // registered, since the first onAvailable can arrive right after.
        connectivityManager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        AppState.connectivityManager = connectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same callback object given at registration must be passed here, because it
        // identifies the registration.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Catches up on connectivity events dropped while paused. On the first resume
        // currentFragment is null, so an online device starts at the scan step.
        refreshNetworkState()
    }

    /**
     * Counts the device as online only when there is an active network whose capabilities report
     * Wi-Fi or cellular transport. A network with only an Ethernet transport, or one with no
     * capabilities, counts as offline. switchFragment repeats the same check for every step except
     * the error one.
     */
    fun refreshNetworkState() {
        val network = AppState.connectivityManager.activeNetwork
        val online = when {
            network == null -> false
            else -> {
                val networkCapabilities = AppState.connectivityManager.getNetworkCapabilities(network)
                when {
                    networkCapabilities == null -> false
                    else -> {
                        when {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                            else -> false
                        }
                    }
                }
            }
        }
        // Once online, the flow moves to the scan step only from the error fragment or from no
        // fragment. A later step, such as the POS list or the waiting setup, is kept, so a
        // reconnect does not restart the flow.
        if (online) {
            val fragment = currentFragment
            if (fragment is NetworkErrorFragment || fragment == null) {
                switchFragment(scanPosKey)
            }
        } else {
            // When offline, the error fragment replaces whatever step is showing.
            switchFragment(networkErrorKey)
            return
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Capability and link changes trigger no refresh; only onAvailable and onLost do.
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        }

        override fun onLost(network: Network) {
            // Events while paused are dropped. onResume calls refreshNetworkState, so the state is
            // caught up when the activity returns. The callback runs on the connectivity thread,
            // so the refresh, which switches fragments, is posted to the main thread.
            if (resumed) {
                runOnUiThread { refreshNetworkState() }
            }
        }

        // Mirrors onLost: the refresh is skipped while paused and posted to the main thread
        // otherwise.
        override fun onAvailable(network: Network) {
            if (resumed) {
                runOnUiThread { refreshNetworkState() }
            }
        }
    }

    /**
     * The error key always switches without a check. Every other key creates a new fragment only
     * when the current one is of another type and the device is online. When offline,
     * currentFragment keeps its old value and the code below just keeps showing it. For example,
     * with key POS_LIST while the scan fragment is shown and Wi-Fi is up, a new PosListFragment is
     * made and a replace is committed.
     */
    fun switchFragment(fragmentKey: String) {
        if (fragmentKey == networkErrorKey) {
            if (currentFragment !is NetworkErrorFragment) {
                currentFragment = NetworkErrorFragment()
            }
        } else if (fragmentKey == scanPosKey) {
            if (currentFragment !is PosScanFragment) {
                val network = AppState.connectivityManager.activeNetwork
                val online = when {
                    network == null -> false
                    else -> {
                        val networkCapabilities = AppState.connectivityManager.getNetworkCapabilities(network)
                        when {
                            networkCapabilities == null -> false
                            else -> {
                                when {
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                if (online) {
                    currentFragment = PosScanFragment()
                }
            }
        } else if (fragmentKey == posListKey) {
            if (currentFragment !is PosListFragment) {
                val network = AppState.connectivityManager.activeNetwork
                val online = when {
                    network == null -> false
                    else ->  {
                        val networkCapabilities = AppState.connectivityManager.getNetworkCapabilities(network)
                        when {
                            networkCapabilities == null -> false
                            else -> {
                                when {
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                if (online) {
                    currentFragment = PosListFragment()
                }
            }
        }else if (fragmentKey == setWaitingKey) {
            if (currentFragment !is SetWaitingFragment) {
                val network = AppState.connectivityManager.activeNetwork
                val online = when {
                    network == null -> false
                    else ->  {
                        val networkCapabilities = AppState.connectivityManager.getNetworkCapabilities(network)
                        when {
                            networkCapabilities == null -> false
                            else -> {
                                when {
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                if (online) {
                    currentFragment = SetWaitingFragment()
                }
            }

        } else if (fragmentKey == completeSettingKey) {
            if (currentFragment !is CompleteSettingFragment) {
                val network = AppState.connectivityManager.activeNetwork
                val online = when {
                    network == null -> false
                    else ->  {
                        val networkCapabilities = AppState.connectivityManager.getNetworkCapabilities(network)
                        when {
                            networkCapabilities == null -> false
                            else -> {
                                when {
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                if (online) {
                    currentFragment = CompleteSettingFragment()
                }
            }
        }
        val fragment = currentFragment
        // The new fragment is compared with what the container holds now. A repeated call for the
        // shown step therefore commits nothing and falls to the else branch.
        if (fragment != null && fragment != supportFragmentManager.findFragmentById(binding!!.installSettingContainer.id)) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(binding!!.installSettingContainer.id, fragment)
            fragmentTransaction.commit()
        } else {
            // Already showing the POS list: re-sort it and show the content again
            if (currentFragment is PosListFragment) {
                // Because currentFragment stays a PosListFragment, a repeat
                // switchFragment(posListKey) ends up here and not in a replace. This branch stops
                // the loading animation, hides the image, and re-enables the refresh button.
                val adapter = (currentFragment as PosListFragment).posSettingAdapter
                adapter.items.sortWith(IpAddressComparator<PosItem>())
                // After the in-place sort every position may hold a different item, and the count
                // may have changed, so the whole data set is marked changed.
                adapter.notifyDataSetChanged()
                (currentFragment as PosListFragment).binding!!.scanPosLoadingImage.clearAnimation()
                (currentFragment as PosListFragment).binding!!.scanPosLoadingImage.visibility = View.GONE
                (currentFragment as PosListFragment).binding!!.refreshPosListBtn.isClickable = true
                (currentFragment as PosListFragment).binding!!.refreshPosListBtn.visibility = View.VISIBLE
                (currentFragment as PosListFragment).updateEmptyView()
            }
        }
    }

    /**
     * The dialog is shown before its binding views are changed: the message view is hidden, the
     * confirm button is made visible, and then the exit listener is attached.
     */
    fun showCancelDialog() {
        val dialog = ConfirmDialog(this, getString(R.string.ask_again_cancel), 0, null)
        val listener = ExitConfirmListener(dialog, this)
        dialog.show()
        dialog.binding.messageView.visibility = View.GONE
        dialog.binding.confirmButton.visibility = View.VISIBLE
        dialog.listener = listener
    }

    /**
     * Written by onPause and onResume, and read by the network callback to decide whether to post
     * a refresh.
     */
    var resumed = false
    /**
     * scanLocalSubnet clears this list and zeroes the two counters below at the start of every
     * scan.
     */
    val ipList = ArrayList<PosItem>()
    var pendingCount = 0
    var scanIndex = 0
    var selectedPos: PosItem? = null

    fun scanLocalSubnet() {
        var localIp = ""
        try {
            val context = applicationContext.applicationContext
            val wifiManager = context.getSystemService(WIFI_SERVICE) as WifiManager
            val dhcpInfo = wifiManager.connectionInfo.ipAddress
            localIp = java.lang.String.format(
                "%d.%d.%d.%d",
                dhcpInfo and 0xff, dhcpInfo shr 8 and 0xff, dhcpInfo shr 16 and 0xff, dhcpInfo shr 24 and 0xff
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val ip = localIp.split(".")
        val baseIp = String.format("%s.%s.%s.", ip[0], ip[1], ip[2])
        // The list and the counters of an earlier scan are reset at every start, so a refresh scan
        // ends too.
        ipList.clear()
        pendingCount = 0
        scanIndex = 0
        // The shared RefCounter.count is zeroed along with this activity's counters, so a new scan
        // does not inherit the counts of the previous one.
        RefCounter.count = 0
        // The port number is parsed from its string form into an Int once, and every job gets the
        // same value.
        val posPort = "15959".toInt()
        // Probe every other host of the local /24 subnet on the POS port
        for (i in 1 until 256) {
            val ipItem = baseIp + i
            // The device's own address launches no ScanPosJob, so RefCounter.lock is incremented
            // here in its place.
            if (ipItem == localIp) {
                RefCounter.lock.increment()
                continue
            } else {
                // Each ScanPosJob is passed as the coroutine body and runs on Dispatchers.IO in
                // lifecycleScope, which cancels the jobs when the activity is destroyed. launch
                // returns at once, so this method returns before any probe finishes.
                lifecycleScope.launch(Dispatchers.IO, block = ScanPosJob(ipItem, posPort, this, localIp, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    // Closes the whole app once the user confirms cancelling the setup
    class ExitConfirmListener(
        private val dialog: ConfirmDialog,
        private val activity: InstallSettingActivity
    ) : ConfirmDialog.ConfirmDialogListener {
        override fun onConfirm() {
            // Finishes every activity of the task first, then exitProcess(0) ends the JVM with a
            // normal status.
            activity.finishAffinity()
            exitProcess(0)
        }

        /**
         * Cancelling only closes the dialog; the setup stays on its current step.
         */
        override fun onCancel() {
            dialog.dismiss()
        }
    }


}
