package com.norretix.upwaiting

import android.app.Application
import app.update.AppPreferences
import app.update.LogConfig

class MyApplication : Application() {
    companion object {
        // Every screen reads and writes the app's settings through this one instance.
        @JvmStatic
        lateinit var preferences: AppPreferences

        @JvmStatic
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Both are set before any activity or receiver runs. Reading either before onCreate
        // throws, because they are lateinit.
        instance = this
        preferences = AppPreferences(this)
        // Loading LogConfig starts the daily log file; old logs are removed.
        LogConfig.cleanOldLogs()
    }
}
