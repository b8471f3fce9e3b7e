package app.settings.listeners;

import activityresult.ActivityResult;
import activityresult.ActivityResultCallback;

import android.util.Log;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.activity.MainActivity;

import config.AppState;

import intrinsics.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", activity);
        // -1 is Activity.RESULT_OK; canceled or other results leave the state untouched.
        if (result.resultCode == -1) {
            String message = "onActivityResult: " + result.data;
            Log.i(activity.TAG, message);
            // Reload the saved POS address; connect only when one is set
            if ((AppState.posIp = MyApplication.Companion.getPreferences().getString("posIp", "")).length() != 0) {
                activity.connectPos();
            }
            // Runs whether or not a POS address was found.
            activity.refresh();
        }
    }
}
