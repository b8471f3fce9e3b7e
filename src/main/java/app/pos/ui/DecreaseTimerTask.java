package app.pos.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Repeat step of DecreaseTouchListener while a minus button is held: marks the press as repeating
 * (so the release subtracts no tap step) and subtracts the step on the main thread.
 */
public final class DecreaseTimerTask extends TimerTask {
    public final SetWaitingFragment fragment;
    public final int index;
    public final int step;

    public DecreaseTimerTask(SetWaitingFragment fragment, int index, int step) {
        this.fragment = fragment;
        this.index = index;
        this.step = step;
    }

    @Override
    public void run() {
        // The flag is set at once on the timer thread. The value change and its validation are
        // posted to the main thread.
        fragment.minusPressed.set(index, Boolean.TRUE);
        new Handler(Looper.getMainLooper()).post(() -> {
            // No lower bound applies here; validateEditTextValue runs right after each step.
            fragment.values.set(index, fragment.values.get(index) - step);
            fragment.validateEditTextValue(index);
        });
    }
}
