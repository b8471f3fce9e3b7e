/*
 * Handles the result of an activity started from the main screen. On success it logs the returned
 * intent and copies the saved POS address into shared app state. It loads store info only when
 * that address is not empty, and then adds the start fragment.
 */
package app.settings.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.util.Log;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.activity.MainActivity;

import state.AppState;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled or other result leaves both state and screen
        // unchanged.
        if (result.getResultCode() == -1) {
            String message = "onActivityResult: " + result.getData();
            Log.i(activity.getTAG(), message);
            // Reload the saved POS address; connect only when one is set
            if ((AppState.posIp = MyApplication.Companion.getPreferences().getString("posIp", "")).length() != 0) {
                activity.loadStoreInfo();
            }
            // The start fragment is added even when no address was saved, so the screen then
            // appears without store info.
            activity.addStartFragment();
        }
    }
}
