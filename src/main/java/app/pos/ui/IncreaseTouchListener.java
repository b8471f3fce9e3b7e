/*
 * Implements press-and-hold increment for one row of the fragment's values list. On down the row's
 * timer in plusTimers is replaced by a new one running an IncreaseTimerTask after 300 ms and then
 * every 100 ms; on up or cancel the timer stops and the row's plusPressed flag is reset to false.
 * plusTimers, plusPressed and values are read by row index, so each needs an entry there.
 */
package app.pos.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class IncreaseTouchListener implements View.OnTouchListener {
    public final Ref.IntRef calculation;
    public final SetWaitingFragment fragment;
    public final int index;

    public IncreaseTouchListener(Ref.IntRef calculationNumber, SetWaitingFragment setWaitingFragment, int i) {
        this.calculation = calculationNumber;
        this.fragment = setWaitingFragment;
        this.index = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = true;
        Ref.IntRef calculationNumber = this.calculation;
        Intrinsics.checkNotNullParameter(calculationNumber, "$calculationNumber");
        SetWaitingFragment setWaitingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(setWaitingFragment, "this$0");
        int i2 = this.index;
        // Step size is 5 for row 0 and 1 for the rest; e.g. tapping row 1 with value 3 stores 4
        // before validateEditTextValue checks it.
        calculationNumber.element = i2 == 0 ? 5 : 1;
        int actionMasked = motionEvent.getActionMasked();
        List list = setWaitingFragment.plusTimers;
        // Action 0 is down, 1 up and 3 cancel; other actions return false so they are not consumed.
        if (actionMasked != 0) {
            if (actionMasked != 1 && actionMasked != 3) {
                z = false;
            } else {
                Timer timer = (Timer) list.get(i2);
                if (timer != null) {
                    timer.cancel();
                }
                // a short tap that did not repeat still adds one step; a cancelled press none
                List list2 = setWaitingFragment.plusPressed;
                if (actionMasked == 1 && !((Boolean) list2.get(i2)).booleanValue()) {
                    int i3 = calculationNumber.element;
                    List list3 = setWaitingFragment.values;
                    list3.set(i2, Integer.valueOf(((Number) list3.get(i2)).intValue() + i3));
                    setWaitingFragment.validateEditTextValue(i2);
                }
                list2.set(i2, Boolean.FALSE);
            }
        } else {
            int i4 = calculationNumber.element;
            // Stops a timer left from an earlier press so two tasks never raise the same row at
            // once.
            Timer timer2 = (Timer) list.get(i2);
            if (timer2 != null) {
                timer2.cancel();
            }
            list.set(i2, new Timer());
            IncreaseTimerTask increaseTimerTask = new IncreaseTimerTask(setWaitingFragment, i2, i4);
            Object obj = list.get(i2);
            Intrinsics.checkNotNull(obj);
            ((Timer) obj).scheduleAtFixedRate(increaseTimerTask, 300L, 100L);
        }
        // True on down is needed for Android to deliver the rest of the gesture to this listener.
        return z;
    }
}
