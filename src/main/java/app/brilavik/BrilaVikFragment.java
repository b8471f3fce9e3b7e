/*
 * Fragment that lays out a numeric keypad, wires every key to its listener and runs a one-second
 * Timer that clears the entry once more than 15 seconds have passed since startTimer last stamped
 * lastInputTime. The timer tick runs on the Timer's own thread and only posts message 1 to
 * timeoutHandler, so resetInput runs on the main thread, where it clears inputText and reports an
 * empty string to inputResultListener. onDestroyView and resetInput cancel the Timer. startTimer
 * is called from onCreateView and again from BrilaVikConfirmListener.onCancel, so a cancelled
 * confirm dialog starts a new 15-second window.
 */
package app.brilavik;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import androidx.viewbinding.ViewBindings;
import base.BaseFragment;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.MainActivity;
import databinding.PeopleInputBinding;
import dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * 고객 인원수 입력
 */
public final class BrilaVikFragment extends BaseFragment {
    /**
     * Digits entered so far. resetInput and a confirm set it back to an empty string, and
     * BrilaVikConfirmListener.onConfirm reads it with Integer.parseInt.
     */
    public String inputText = "";
    /**
     * Wall-clock milliseconds stamped by startTimer; 0 means the entry was reset, and a timer tick
     * then does nothing.
     */
    public long lastInputTime;
    /**
     * A new Timer is made on each startTimer call, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    public Timer timer;
    public PeopleInputBinding binding;

    /**
     * Bound to the main looper so resetInput, which fires a listener, runs on the UI thread rather
     * than the Timer thread; only message code 1 is handled and any other what value is ignored.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                resetInput();
            }

        }
    };

    public String name = "";

    public PeopleNumFragment.OnResultListener resultListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_input, container, false);
        // id always holds the view being looked up, so when a lookup returns null the code falls
        // out of the nesting and the exception after the chain names exactly that view.
        int id = R.id.back_btn;
        LinearLayout backBtn = ViewBindings.findChildViewById(view, R.id.back_btn);
        if (backBtn != null) {
            id = R.id.btn_0;
            Button btn0 = ViewBindings.findChildViewById(view, R.id.btn_0);
            if (btn0 != null) {
                id = R.id.btn_1;
                Button btn1 = ViewBindings.findChildViewById(view, R.id.btn_1);
                if (btn1 != null) {
                    id = R.id.btn_2;
                    Button btn2 = ViewBindings.findChildViewById(view, R.id.btn_2);
                    if (btn2 != null) {
                        id = R.id.btn_3;
                        Button btn3 = ViewBindings.findChildViewById(view, R.id.btn_3);
                        if (btn3 != null) {
                            id = R.id.btn_4;
                            Button btn4 = ViewBindings.findChildViewById(view, R.id.btn_4);
                            if (btn4 != null) {
                                id = R.id.btn_5;
                                Button btn5 = ViewBindings.findChildViewById(view, R.id.btn_5);
                                if (btn5 != null) {
                                    id = R.id.btn_6;
                                    Button btn6 = ViewBindings.findChildViewById(view, R.id.btn_6);
                                    if (btn6 != null) {
                                        id = R.id.btn_7;
                                        Button btn7 = ViewBindings.findChildViewById(view, R.id.btn_7);
                                        if (btn7 != null) {
                                            id = R.id.btn_8;
                                            Button btn8 = ViewBindings.findChildViewById(view, R.id.btn_8);
                                            if (btn8 != null) {
                                                id = R.id.btn_9;
                                                Button btn9 = ViewBindings.findChildViewById(view, R.id.btn_9);
                                                if (btn9 != null) {
                                                    id = R.id.delete_btn;
                                                    LinearLayout deleteBtn = ViewBindings.findChildViewById(view, R.id.delete_btn);
                                                    if (deleteBtn != null) {
                                                        id = R.id.next_btn;
                                                        Button nextBtn = ViewBindings.findChildViewById(view, R.id.next_btn);
                                                        if (nextBtn != null) {
                                                            // The binding is built only after all thirteen child
                                                            // views are found; the cast relies on the layout's
                                                            // top element being a LinearLayout.
                                                            this.binding = new PeopleInputBinding((LinearLayout) view, backBtn, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, deleteBtn, nextBtn);
                                                            nextBtn.setOnClickListener(new SendClickListener(this));
                                                            // All ten digit keys share one listener instance,
                                                            // which receives the clicked button as its view
                                                            // argument.
                                                            DigitClickListener digitListener = new DigitClickListener(this);
                                                            binding.btn1.setOnClickListener(digitListener);
                                                            binding.btn2.setOnClickListener(digitListener);
                                                            binding.btn3.setOnClickListener(digitListener);
                                                            binding.btn4.setOnClickListener(digitListener);
                                                            binding.btn5.setOnClickListener(digitListener);
                                                            binding.btn6.setOnClickListener(digitListener);
                                                            binding.btn7.setOnClickListener(digitListener);
                                                            binding.btn8.setOnClickListener(digitListener);
                                                            binding.btn9.setOnClickListener(digitListener);
                                                            binding.btn0.setOnClickListener(digitListener);
                                                            DeleteClickListener deleteListener = new DeleteClickListener(this);
                                                            binding.deleteBtn.setOnClickListener(deleteListener);
                                                            ClearClickListener clearListener = new ClearClickListener(this);
                                                            binding.backBtn.setOnClickListener(clearListener);
                                                            // Starts the 15-second inactivity window as soon as
                                                            // the keypad view exists.
                                                            startTimer();
                                                            LinearLayout root = binding.root;
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed, and id is the first missing view: if btn_5 is absent,
        // the message names btn_5 even though btn_6 onward were never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tick once the view is gone, so the Timer thread does not keep posting resets
        // to a fragment that has no view.
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
    }

    public final void startTimer() {
        // Stamping the start time opens a new 15-second window and also takes lastInputTime out of
        // the 0 state that resetInput leaves.
        this.lastInputTime = System.currentTimeMillis();
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        this.timer = new Timer();
        // 15초 동안 입력이 없으면 입력을 초기화한다
        TimerTask task = new TimerTask() {
            public void run() {
                BrilaVikFragment fragment = BrilaVikFragment.this;
                // resetInput sets 0, so a tick that was already running when the entry was cleared
                // stops here instead of sending a second reset.
                if (fragment.lastInputTime == 0L) {
                    return;
                }

                // The test is strictly greater than 15000 ms. With ticks on whole seconds after a
                // stamp at t=0, the tick at 15 s sees 15000 and waits, and the tick at 16 s sends
                // the reset.
                if (System.currentTimeMillis() - fragment.lastInputTime > 15000L) {
                    fragment.timeoutHandler.sendEmptyMessage(1);
                    // The Timer cancels itself after one reset, so each startTimer call sends
                    // message 1 at most once.
                    Timer runningTimer = fragment.timer;
                    Intrinsics.checkNotNull(runningTimer);
                    runningTimer.cancel();
                }
            }
        };

        Timer scheduledTimer = this.timer;
        Intrinsics.checkNotNull(scheduledTimer);
        // The first tick runs at once, then one runs every 1000 ms.
        scheduledTimer.schedule(task, 0L, (long) 1000);
    }

    /**
     * When called through timeoutHandler this runs on the main thread. It cancels the Timer,
     * zeroes lastInputTime, empties inputText and hands "" to inputResultListener if one is set.
     * Nothing here restarts the timer, so the window stays off until startTimer is called again.
     */
    public final void resetInput() {
        Log.d("BrilaVikFragment", "뒤로 가기");
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        this.lastInputTime = 0L;
        this.inputText = "";
        final BaseFragment.OnInputResultListener listener = this.inputResultListener;
        if (listener != null) {
            listener.onInputResult("");
        }

    }

    public BrilaVikFragment() {
    }

    public void setName(String name) { this.name = name; }

    /**
     * Confirm-dialog callbacks for this keypad: confirm sends the entry and cancel restarts the
     * inactivity timer.
     */
    public static final class BrilaVikConfirmListener implements ConfirmDialog.ConfirmDialogListener {
        public final BrilaVikFragment fragment;

        @Override
        public void onConfirm() {
            BrilaVikFragment owner = fragment;
            MainActivity.SendListener listener = owner.sendListener;
            if (listener != null) {
                String name = owner.name;
                // Integer.parseInt throws NumberFormatException when inputText is empty, not a
                // decimal int, or out of int range such as "9999999999". For "3" it sends 3 with
                // the stored name and a fixed 0.
                listener.onSend(Integer.parseInt(owner.inputText), name, 0);
            }
            // Cleared whether or not a sendListener is set; lastInputTime and the timer are left
            // as they are.
            owner.inputText = "";
        }

        @Override
        public void onCancel() {
            // Gives a fresh 15-second window after the dialog is dismissed without sending.
            fragment.startTimer();
        }

        public BrilaVikConfirmListener(BrilaVikFragment fragment) {
            this.fragment = fragment;
        }
    }
}
