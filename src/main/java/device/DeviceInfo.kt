package device

import android.content.Context
import android.provider.Settings

/** Constructing it sets the shared device id that the POS requests carry. */
class DeviceInfo(context: Context) {
    init {
        // Every construction overwrites deviceId. Until the first construction it stays null.
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    companion object {
        @JvmStatic
        var deviceId: String? = null
    }
}
