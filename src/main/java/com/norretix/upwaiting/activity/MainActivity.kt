/*
 * Runs a two-pane waiting-registration screen that swaps fragments between a left container and a
 * content layout as a phone number, then a party size, is entered and sent. At creation it reads
 * the stored POS IP and, if none is stored, first opens the install settings screen through an
 * activity-result launcher. With an IP it loads store info under a blocking progress dialog and
 * adds the start fragment. setupCallbacks wires the fragment listeners that drive each step and
 * must be run again whenever a fragment instance is replaced. PosController is started here and
 * released in onDestroy, and overlay permission is requested until it is granted.
 */
package com.norretix.upwaiting.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import base.BaseActivity
import base.BaseFragment

import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.R

import databinding.ActivityMainBinding

import app.brilavik.PeopleDetailInputFragment
import app.brilavik.BrilaVikFragment
import app.brilavik.PeopleNumFragment
import app.brilavik.WaitInfoFragment
import app.brilavik.PhoneInputFragment
import app.brilavik.AdFragment

import java.util.Locale

import kotlinx.coroutines.launch

import app.pos.PosController

import state.AppState

import app.settings.listeners.MainStoreInfoTask
import app.settings.listeners.SendWaitCoroutine

import app.update.ActivityHolder
import app.update.Utils

class MainActivity : BaseActivity() {
    val TAG = "MainActivity"
    private lateinit var binding: ActivityMainBinding
    /**
     * Matched in onActivityResult to tell the overlay settings screen's return apart from other
     * results.
     */
    private val REQUEST_CODE_OVERLAY = 10003
    /**
     * Reassigned with waitingFragment when the language changes, because fragments built under the
     * old locale keep their old strings.
     */
    var phoneFragment = WaitInfoFragment()
    private var waitingFragment = PhoneInputFragment()
    private val leftFragment = PeopleNumFragment()
    private val rightFragment = BrilaVikFragment()
    private val optionFragment = PeopleDetailInputFragment()
    /**
     * Assigned only when the layout has a start container, so it can stay uninitialized.
     */
    private lateinit var startFragment: AdFragment
    /**
     * Replaced by each showProgressDialog call, and checked with isInitialized before dismissal
     * because it may never have been built.
     */
    lateinit var progressDialog: AlertDialog
    private lateinit var activityResultLauncher : ActivityResultLauncher<Intent>

    /**
     * One implementation, built in setupCallbacks, is shared by the phone, count and detail
     * fragments so every path ends in the same send.
     */
    interface SendListener {
        fun onSend(adultCnt:Int, phone:String, childCnt:Int)
    }

    interface InitCallback {
        fun onInit()
    }

    companion object {
        const val ZERO = 0
    }

    // 기본 화면: 왼쪽 phoneFragment, 오른쪽 waitingFragment
    @SuppressLint("UnsafeIntentLaunch")
    fun showContent(activity: MainActivity) {
        // Restores the default panes; it is reached from every completed or cancelled input path.
        activity.replaceLeftFragment(activity.phoneFragment)
        activity.replaceRightFragment(activity.waitingFragment)

        // Right
        val params = activity.binding.contentLayout.layoutParams as LinearLayout.LayoutParams
        // Resets the weight to 1 because option "2" widens the content pane to 2 while the left
        // pane is gone.
        params.weight = 1f
        activity.binding.contentLayout.layoutParams = params

        activity.binding.leftContainer.visibility = View.VISIBLE
        activity.binding.contentLayout.visibility = View.VISIBLE
    }

    fun loadStoreInfo() {
        // The dialog is shown before the coroutine starts, so it covers the whole store info
        // request.
        showProgressDialog()

        val ip = Utils.getWifiIpAddress(this)
        Log.d(TAG, "getStoreInfo: ip = $ip")
        // lifecycleScope cancels the task if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            MainStoreInfoTask(this@MainActivity, ip)()
        }
    }

    fun addStartFragment() {
        // startContainer is nullable because the view is absent from some layout variant; without
        // it no AdFragment is added.
        binding.startContainer?.let { container ->
            startFragment = AdFragment()
            supportFragmentManager.beginTransaction().replace(container.id, startFragment).commit()
        }
    }

    private fun setupCallbacks() {
        waitingFragment.inputResultListener = object: BaseFragment.OnInputResultListener {
            override fun onInputResult(phone: String) {
                Log.i(TAG, "option = ${AppState.storeInfo?.option?.waitingCustomerCntOption}")
                // Requires store info to be loaded already, since !! throws when storeInfo or its
                // option is null; values other than "1" and "2" leave the screen unchanged.
                val option = AppState.storeInfo?.option?.waitingCustomerCntOption!!
                if(option == "1") {
                    replaceLeftFragment(leftFragment)
                    replaceRightFragment(rightFragment)
                    // replace only commits asynchronously, so setName is called on a fragment that
                    // may not be attached yet.
                    rightFragment.setName(phone)

                    binding.leftContainer.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                } else if (option == "2") {
                    supportFragmentManager.beginTransaction().remove(waitingFragment).commit();

                    replaceRightFragment(optionFragment)
                    optionFragment.setName(phone)

                    binding.leftContainer.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE

                    // With the left pane GONE, weight 2 lets the detail fragment fill the row
                    // until showContent sets it back to 1.
                    var params = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
                    params.weight = 2f
                    binding.contentLayout.layoutParams = params
                }
            }
        }
        // Both the count fragment and the detail fragment return to the default panes and refresh
        // the phone input when their input completes.
        rightFragment.inputResultListener = object: BaseFragment.OnInputResultListener {
            override fun onInputResult(phone: String) {
                showContent(this@MainActivity)
                waitingFragment.refresh()
            }
        }
        optionFragment.inputResultListener = object: BaseFragment.OnInputResultListener {
            override fun onInputResult(phone: String) {
                showContent(this@MainActivity)
                waitingFragment.refresh()
            }
        }
        // Switches back to the default panes first, then shows the dialog and sends with the
        // activity scope as the coroutine scope.
        val sendListener = object: SendListener {
            override fun onSend(adultCnt: Int, phone:String, childCnt:Int) {
                Log.d(TAG, "onSend: phone = $phone, adultCnt = $adultCnt, childCnt = $childCnt")
                showContent(this@MainActivity)
                waitingFragment.refresh()
                showProgressDialog()
                lifecycleScope.launch {
                    SendWaitCoroutine(this@MainActivity, phone, adultCnt, childCnt).send(this)
                }
            }
        }
        waitingFragment.sendListener = sendListener
        rightFragment.sendListener = sendListener
        optionFragment.sendListener = sendListener
        // Copies the count chosen in the right fragment into the left fragment's text; this needs
        // leftFragment's view binding to exist.
        rightFragment.resultListener = object: PeopleNumFragment.OnResultListener {
            override fun onResult(str: String) {
                leftFragment.binding.peopleNumText.setText(str)
            }
        }
        // Triggered from the phone input to apply the stored language; for example, "ja" selects
        // Japanese, while an unknown value or null falls back to Korean.
        waitingFragment.mainCallback = object: InitCallback {
            override fun onInit() {
                val lang = MyApplication.preferences.language
                Log.d(TAG, "getLanguageLocale: lang = $lang")
                val locale = when (lang) {
                    "en" -> Locale.ENGLISH
                    "ja" -> Locale.JAPANESE
                    "zh" -> Locale.SIMPLIFIED_CHINESE
                    else -> Locale.KOREAN
                }

                // 2. 설정 객체 생성 및 적용
                val config = Configuration()
                config.locale = locale

                // 3. 실제 리소스 업데이트
                resources.updateConfiguration(config, resources.displayMetrics)
                // The new instances have no listeners, so setupCallbacks must run before
                // showContent attaches them.
                phoneFragment = WaitInfoFragment()
                waitingFragment = PhoneInputFragment()
                setupCallbacks() // 리스너의 swap 새 waitingFragment 객체에 다시 연결
                showContent(this@MainActivity)
            }
        }
    }
    private fun showProgressDialog() {
        // Each call builds a new dialog and overwrites the field, so a dialog still showing is
        // closed first; otherwise it would lose its only reference and stay on screen.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        progressDialog = AlertDialog.Builder(this)
            .setView(R.layout.progress_dialog)
            .setCancelable(false)
            .create()
            // The window is made non-focusable and its system bars are hidden so the dialog
            // neither takes input focus nor brings the navigation or status bars back, and the
            // screen stays on while it is visible.
            progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            progressDialog.window?.addFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        progressDialog.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                )
        progressDialog.show()
    }
    private fun replaceLeftFragment(fragment:BaseFragment) {
        // Commits are asynchronous, so the fragment is attached only after the transaction runs.
        supportFragmentManager.beginTransaction().replace(binding.leftContainer.id, fragment).commit()
    }
    private fun replaceRightFragment(fragment:BaseFragment) {
        supportFragmentManager.beginTransaction().replace(binding.contentLayout.id, fragment).commit()
    }
    @Suppress("DEPRECATION")
    @SuppressLint("UnsafeIntentLaunch")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.d("MainActivity", "onActivityResult requestCode = $requestCode resultCode = $resultCode")
        Utils.printIntent(intent)
        // After returning from the overlay settings screen, this checks again and reopens the
        // screen if permission is still missing.
        if (requestCode == REQUEST_CODE_OVERLAY) {
            requestOverlayPermission()
        }
    }

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 1. SplashScreen 설치
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate left = " +
                supportFragmentManager.findFragmentById(R.id.left_container) + ", " +
                "right = " +
                supportFragmentManager.findFragmentById(R.id.right_container))
        // The binding is inflated before setupCallbacks runs, because the listeners that
        // setupCallbacks installs read binding views.
        this.binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupCallbacks()

        // Registered in onCreate before any launch, as the result API requires registration before
        // the activity is started.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                Log.d(TAG, "InstallSettingActivity getAuthProcessing onActivityResult result = $it")
                // Rereads the IP that the settings screen may have saved; if it is still empty,
                // the activity closes instead of running without a POS address.
                AppState.posIp =
                    MyApplication.preferences.posIp
                if (AppState.posIp.isNullOrEmpty()) {
                    finish()
                } else {
                    loadStoreInfo()
                    addStartFragment()
                }
            }

        // POS IP가 저장되어 있지 않으면 설치 설정 화면을 먼저 띄운다
        AppState.posIp = MyApplication.preferences.posIp
        if (AppState.posIp.isNullOrEmpty()) {
            activityResultLauncher.launch(Intent(this, InstallSettingActivity::class.java))
        } else {
            loadStoreInfo()
            addStartFragment()
        }

        // The handler is set before start so the controller has its target when it begins; a start
        // failure is only logged and the screen keeps running.
        PosController.getInstance().handler = this
        PosController.getInstance()
        try {
            PosController.getInstance().start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The flag in AppState outlives this activity instance, so recreation within the same
        // process does not run the version check twice; it is also skipped while firstVersionCheck
        // is true.
        if (!AppState.startupChecked) {
            if (!MyApplication.preferences.firstVersionCheck) {
                ActivityHolder(this).checkAppVersion()
            }
            AppState.startupChecked = true
        }
        requestOverlayPermission()
    }

    private fun requestOverlayPermission() {
        // Does nothing once overlay permission is granted, so calling it from both onCreate and
        // onActivityResult is harmless.
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, REQUEST_CODE_OVERLAY)
        }
    }
    override fun onDestroy() {
        // Release may throw, so closing the progress dialog, stopLockTask and super.onDestroy sit
        // in finally and run either way.
        try {
            PosController.getInstance().release()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (::progressDialog.isInitialized) progressDialog.dismiss()
            // Leaves lock task mode when the activity is destroyed.
            stopLockTask()
            super.onDestroy()
        }
    }

}
