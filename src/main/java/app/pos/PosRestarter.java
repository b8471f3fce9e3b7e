package app.pos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.norretix.upwaiting.activity.MainActivity;

/**
 * Restarts the app when the POS asks for it (GET /api/pos/restart): MainActivity is launched again as
 * a new task and this process ends, so the app and its HTTP server start afresh.
 */
public final class PosRestarter {
    /** Time given to the HTTP answer to go out before the process ends. */
    private static final long DELAY_MS = 500;

    /** Called on the server's worker thread; the restart runs later on the main thread. */
    public final void restart() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Context context = PosController.getInstance().handler;
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the old activity stack, so MainActivity starts as the
            // only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            // The process ends after startActivity, so the launch has already been requested from
            // the system.
            Process.killProcess(Process.myPid());
        }, DELAY_MS);
    }
}
