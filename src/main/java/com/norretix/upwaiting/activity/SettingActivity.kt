/*
 * Builds the settings screen from its binding. It fills each row from the shared preferences read
 * through MyApplication, then attaches that row's listener.
 */
package com.norretix.upwaiting.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.listeners.AutoStartSwitchListener
import app.settings.listeners.BgIntervalClickListener
import app.settings.listeners.CloseClickListener
import app.settings.listeners.ExitAppListener
import app.settings.listeners.ImageListTypeToken
import app.settings.listeners.PosDismissListener
import app.settings.listeners.SettingsLaunchListener
import app.settings.listeners.UnlockClickListener
import app.update.GridSpacingDecoration
import base.BaseActivity
import com.google.gson.Gson
import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.R
import com.norretix.upwaiting.data.ImageItem
import config.BgIntervals
import databinding.ActivitySettingBinding
import dialog.IpAddressDialog
import settings.adapter.ImageSettingAdapter
import state.AppState

/**
 * The admin settings screen: slideshow interval and images, auto-start, POS address, version
 * check, unlock, exit and close. Each row's work is done by its listener.
 */
class SettingActivity : BaseActivity() {
    /**
     * Set in onCreate before any listener is attached, so listeners given this activity can read
     * it.
     */
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = MyApplication.preferences.sharedPreferences

        // The saved interval (seconds, default 10) is looked up in BgIntervals.values, and its
        // index picks the label: 30 gives index 3, the fourth label. A value not in the table
        // gives -1, and the text keeps what the layout set.
        val index = BgIntervals.values.indexOf(prefs.getInt("bgImageInterval", 10))
        if (index >= 0) binding.bgIntervalText.text = resources.getStringArray(R.array.bgImageIntervalData)[index]
        binding.bgIntervalLayout.setOnClickListener(BgIntervalClickListener(this))

        // The saved list, then the trailing "add" placeholder that the adapter's listeners expect.
        val items: ArrayList<ImageItem> =
            Gson().fromJson(prefs.getString("bgImageList", "[]"), ImageListTypeToken().type) ?: ArrayList()
        // Parsing "[]" or a missing key gives an empty list, and a null result falls back to a new
        // one, so n saved images always become n + 1 items.
        items.add(ImageItem("0", null))
        binding.imageRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.imageRecycler.addItemDecoration(GridSpacingDecoration(this))
        binding.imageRecycler.adapter = ImageSettingAdapter(this, items)

        // Checked before the listener is attached, so showing the saved state saves nothing.
        binding.autoStartSwitch.isChecked = prefs.getBoolean("isAutoStart", false)
        binding.autoStartSwitch.setOnCheckedChangeListener(AutoStartSwitchListener())

        binding.posIpText.text = AppState.posIp
        binding.posIpLayout.setOnClickListener {
            // A new dialog is made on each click. PosDismissListener gets the activity, not the
            // dialog, hence the labelled this.
            IpAddressDialog(this).apply { setOnDismissListener(PosDismissListener(this@SettingActivity)) }.show()
        }

        // Each of the last four rows gets its own listener holding this activity.
        binding.versionCheckBtn.setOnClickListener(SettingsLaunchListener(this))
        binding.unlockBtn.setOnClickListener(UnlockClickListener(this))
        binding.exitBtn.setOnClickListener(ExitAppListener(this))
        binding.closeBtn.setOnClickListener(CloseClickListener(this))
    }
}
