package app.pos.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Repeat step of IncreaseTouchListener while a plus button is held: marks the press as repeating
 * (so the release adds no tap step) and adds the step on the main thread.
 */
public final class IncreaseTimerTask extends TimerTask {
    public final SetWaitingFragment fragment;
    public final int index;
    public final int step;

    public IncreaseTimerTask(SetWaitingFragment fragment, int index, int step) {
        this.fragment = fragment;
        this.index = index;
        this.step = step;
    }

    @Override
    public void run() {
        // The flag is set at once on the timer thread. The value change and its validation are
        // posted to the main thread.
        fragment.plusPressed.set(index, Boolean.TRUE);
        new Handler(Looper.getMainLooper()).post(() -> {
            // No upper bound applies here; validateEditTextValue runs right after each step.
            fragment.values.set(index, fragment.values.get(index) + step);
            fragment.validateEditTextValue(index);
        });
    }
}
