/*
 * Long-press handler that sets owner.running and posts owner.pollRunnable to owner.handler after
 * 500 ms; TouchReleaseListener clears the flag and removes the pending post when the finger lifts.
 */
package app.brilavik;

import android.view.View;

public final class LongPressStartListener implements View.OnLongClickListener {
    public final PhoneInputFragment owner;

    @Override
    public boolean onLongClick(View view) {
        PhoneInputFragment owner = this.owner;
        owner.running = true;
        owner.handler.postDelayed(owner.pollRunnable, (long) 500);
        // Returning true marks the long press as consumed.
        return true;
    }

    public LongPressStartListener(PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}
