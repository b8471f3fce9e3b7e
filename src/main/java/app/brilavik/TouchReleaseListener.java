/*
 * Touch handler that ends the long-press repeat that LongPressStartListener started.
 */
package app.brilavik;

import android.view.MotionEvent;
import android.view.View;

public final class TouchReleaseListener implements View.OnTouchListener {
    public final PhoneInputFragment owner;

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final PhoneInputFragment owner = this.owner;
        // 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL, so lifting the finger or a
        // cancelled gesture clears running and drops any pending pollRunnable.
        if(event.getAction() == 1 || event.getAction() == 3) {
            owner.running = false;
            owner.handler.removeCallbacks(owner.pollRunnable);
        }

        // Returns false so the view still handles the event, including its own click and
        // long-click detection.
        return false;
    }

    public TouchReleaseListener(final PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}
