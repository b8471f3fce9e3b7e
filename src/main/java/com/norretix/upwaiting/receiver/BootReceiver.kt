package com.norretix.upwaiting.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norretix.upwaiting.MyApplication
import com.norretix.upwaiting.activity.MainActivity

/**
 * On BOOT_COMPLETED, starts the app when the settings screen's auto-start switch ("isAutoStart")
 * is on.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast reaching this receiver is ignored.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        if (!MyApplication.preferences.sharedPreferences.getBoolean("isAutoStart", false)) return
        // NEW_TASK is needed to start an activity from a receiver's context.
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
