/*
 * Lets the user pick an adult count and a child count, each from ten buttons whose tags hold the
 * numbers, and send them with inputText after a confirmation dialog. Count clicks write
 * peopleCount or childCount and remember the highlighted button, so the next pick in that row can
 * restore its background. The child row refuses picks until an adult count exists. A Timer started
 * in onResume checks lastInputTime once a second and, after more than 15 seconds without input,
 * posts a message that runs goBack on the main thread. goBack and a confirmed send both clear the
 * counts and selections. The send path stops the timer while its dialog is open, and
 * PeopleConfirmCallback restarts it only on cancel.
 */
package app.brilavik;

import android.content.Context;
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

import androidx.viewbinding.ViewBindings;

import java.util.Timer;
import java.util.TimerTask;

import com.norretix.upwaiting.R;

import base.BaseFragment;
import databinding.PeopleDetailInputBinding;
import dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleDetailInputFragment extends BaseFragment {
    public static final int RESET_VALUE = 0;
    /**
     * Assigned in onCreateView before any listener is wired. Every later use reads it back and
     * throws, naming binding, if it is null.
     */
    public PeopleDetailInputBinding binding;
    /**
     * Holds the tag value of the last adult button clicked. Zero means no adult pick yet, and both
     * the send button and the child buttons then refuse to proceed.
     */
    public int peopleCount;
    /**
     * Holds the tag value of the last child button clicked. It may stay 0, and the send path
     * accepts that. A later change of adult count leaves this value as it was.
     */
    public int childCount;
    /**
     * Points to the adult button that currently shows the selected background, so the next adult
     * click can put its normal selector back. It is null when nothing has been picked since the
     * last reset.
     */
    public Button lastAdultButton;
    /**
     * Same role as lastAdultButton, for the child row.
     */
    public Button lastChildButton;
    /**
     * Set by setName to the phone number. It is passed as-is to the send listener when the user confirms.
     */
    public String inputText = "";
    /**
     * A fresh Timer is created on every startIdleTimer call, because a cancelled java.util.Timer
     * cannot schedule again. onPause, goBack and the send path all cancel it.
     */
    public Timer idleTimer;
    /**
     * Holds the millisecond time of the last user action, written by every click handler and by
     * startIdleTimer. The timer task reads 0 as "ignore idleness", and goBack writes that value.
     */
    public long lastInputTime;
    /**
     * The check is strictly greater than this value and runs once a second. A timeout therefore
     * fires at the first tick more than 15 seconds after the stamp, which is at most about 16
     * seconds.
     */
    private static final long IDLE_TIMEOUT = 15000L;  // 15초
    /**
     * Bound to the main looper, so goBack runs on the UI thread even though the message is posted
     * from the Timer's background thread.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, the value the timer task sends. Any other message is
            // ignored.
            if (msg.what == 1) {
                goBack();
            }
        }
    };

    /**
     * Handles the send button. With no adult count it only shows a notice; otherwise it shows a
     * summary for confirmation and stops the idle timer while the dialog is open.
     */
    private static final class DetailSendClickListener implements View.OnClickListener {
        private final PeopleDetailInputFragment fragment;

        DetailSendClickListener(PeopleDetailInputFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // This is stamped before validation, so even a rejected send counts as activity for
            // the idle check.
            fragment.lastInputTime = System.currentTimeMillis();
            // childCount is not checked here, so a send with zero children is allowed.
            if (fragment.peopleCount == 0) {
                Context context = fragment.getContext();
                if (context != null) {
                    String message = fragment.getString(R.string.adult_input_plz);
                    // No listener is passed and the timer is not cancelled in this branch, so the
                    // idle timeout keeps running behind the notice.
                    ConfirmDialog dialog = new ConfirmDialog(context, message, 3, null);
                    dialog.show();
                }
            } else {
                String message = fragment.getString(R.string.confirm_send);
                // Builds four lines: adult count, its label, child count, its label. For example,
                // 2 adults and 0 children gives "2", the people_count text, "0", then the
                // child_count text, each on its own line.
                String stringBuilder = String.valueOf(fragment.peopleCount) +
                        "\n" +
                        fragment.getString(R.string.people_count) +
                        "\n" +
                        String.valueOf(fragment.childCount) +
                        "\n" +
                        fragment.getString(R.string.child_count);
                // A blank line separates the confirm_send prompt from the summary built above.
                String formattedMessage = String.format("%s\n\n%s", message, stringBuilder);

                Context context = fragment.getContext();
                if (context != null) {
                    // The timer is cancelled only when the dialog can actually be shown. Without a
                    // context nothing is shown and timing continues.
                    fragment.idleTimer.cancel();
                    // PeopleConfirmCallback sends and resets on confirm, and restarts the idle
                    // timer on cancel.
                    ConfirmDialog dialog = new ConfirmDialog(
                            context,
                            formattedMessage,
                            1,
                            new PeopleConfirmCallback(fragment)
                    );
                    dialog.show();
                }
            }
        }
    }


    /**
     * All ten adult buttons share one instance. The clicked view's tag, not which field holds the
     * button, decides the count.
     */
    private final class AdultCountClickListener implements View.OnClickListener {
        private final PeopleDetailInputFragment fragment;

        AdultCountClickListener(PeopleDetailInputFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.lastInputTime = System.currentTimeMillis();
            // The previous highlight is restored first. Clicking the same button twice resets it
            // and then highlights it again just below, so it stays selected.
            if (fragment.lastAdultButton != null) {
                fragment.lastAdultButton.setBackgroundResource(R.drawable.btn_number_selector);
            }

            // The cast relies on the listener being attached only to Buttons, which holds for the
            // adult row wired in onCreateView.
            fragment.lastAdultButton = (Button) v;
            v.setBackgroundResource(R.drawable.period_btn_bg);

            // Integer.parseInt throws NumberFormatException on a non-numeric tag. A tag of "7"
            // sets peopleCount to 7, and a later click on another button overwrites it.
            fragment.peopleCount = Integer.parseInt(v.getTag().toString());
        }
    }


    /**
     * Uses the same highlight-and-store steps as the adult row, but only after an adult count has
     * been picked.
     */
    private final class ChildCountClickListener implements View.OnClickListener {
        private final PeopleDetailInputFragment fragment;
        ChildCountClickListener(PeopleDetailInputFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.lastInputTime = System.currentTimeMillis();
            // Before any adult pick, the click only shows the adult_input_plz notice, so
            // childCount and the child highlight stay unchanged.
            if (fragment.peopleCount == 0) {
                Context context = fragment.getContext();
                if (context != null) {
                    String message = fragment.getString(R.string.adult_input_plz);
                    ConfirmDialog dialog = new ConfirmDialog(context, message, 3, null);
                    dialog.show();
                }
            } else {
                // Restores the previous child highlight. As in the adult row, a repeat click on
                // the same button ends up highlighted again.
                if (fragment.lastChildButton != null) {
                    fragment.lastChildButton.setBackgroundResource(R.drawable.btn_number_selector);
                }

                fragment.lastChildButton = (Button) v;
                v.setBackgroundResource(R.drawable.period_btn_bg);

                // A tag of "3", for example, gives childCount 3. The value is sent only when the
                // user confirms.
                fragment.childCount = Integer.parseInt(v.getTag().toString());
            }
        }
    }

    /**
     * The back button runs the same reset as the idle timeout, with no confirmation dialog.
     */
    private static final class BackClickListener implements View.OnClickListener {
        private final PeopleDetailInputFragment fragment;

        BackClickListener(PeopleDetailInputFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new idle window measured from now, so time spent paused never
        // counts toward the timeout.
        startIdleTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks while the fragment is not resumed. onResume later replaces this Timer
        // with a new one.
        idleTimer.cancel();
    }

    /**
     * Public so PeopleConfirmCallback can restart timing after the user cancels the confirmation.
     */
    public void startIdleTimer() {
        // Stamping now, before scheduling, also replaces a 0 left by goBack, so the new task
        // checks idleness again.
        lastInputTime = System.currentTimeMillis();
        // Cancels any earlier Timer, so ticks from an older Timer created here stop before the new
        // one starts.
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        idleTimer = new Timer();
        // Delay 0 and period 1000 ms: the first check runs at once, then once a second on the
        // Timer's own thread.
        idleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Zero means goBack has already reset timing, so this tick does nothing until a
                // new stamp arrives.
                if (lastInputTime == 0) return;  // 초기값이면 무시
                // Example: a stamp at 100000 ms and now at 115500 ms gives 15500, which exceeds
                // 15000, so message 1 is posted. Ticks that run before goBack cancels the Timer
                // may post it again.
                long idleTime = System.currentTimeMillis() - lastInputTime;
                if (idleTime > IDLE_TIMEOUT) {
                    timeoutHandler.sendEmptyMessage(1);
                }
            }
        }, 0, 1000);
    }

    /**
     * The value is only read when a send is confirmed, so it can be set at any time before that.
     */
    public void setName(String name) { inputText = name; }

    /**
     * Runs from the back button and from the timeout handler. It clears timing, counts and stored
     * selections, then reports an empty string through inputResultListener if one is set. Button
     * backgrounds are left as they are; only the stored references are dropped. inputText is not
     * touched.
     */
    public void goBack() {
        Log.d("PeopleDetailInputFragme", "뒤로 가기");
        idleTimer.cancel();               // 타이머 중단
        // Zero also makes any tick that runs after this skip the idle check instead of posting
        // another timeout.
        lastInputTime = 0;            // 입력 시간 초기화
        peopleCount = 0;                  // 성인 수 초기화
        childCount = 0;                   // 아동 수 초기화
        lastAdultButton = null;           // 성인 버튼 선택 상태 초기화
        lastChildButton = null;           // 아동 버튼 선택 상태 초기화
        if (inputResultListener != null) {
            inputResultListener.onInputResult("");      // 빈 결과 전달
        }
    }

    /**
     * Inflates the layout, looks up each required child by id, builds the binding, then attaches
     * listeners. One shared listener serves each count row, and the tags tell the buttons apart.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_detail_input, container, false);

        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // one of these ids fails when the view is created, not at the first click.
        LinearLayout backBtnView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.back_btn);
        if (backBtnView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.back_btn)));
        }

        Button btn1View = (Button) ViewBindings.findChildViewById(view, R.id.btn_1);
        if (btn1View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_1)));
        }

        Button btn10View = (Button) ViewBindings.findChildViewById(view, R.id.btn_10);
        if (btn10View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_10)));
        }

        Button btn2View = (Button) ViewBindings.findChildViewById(view, R.id.btn_2);
        if (btn2View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_2)));
        }

        Button btn3View = (Button) ViewBindings.findChildViewById(view, R.id.btn_3);
        if (btn3View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_3)));
        }

        Button btn4View = (Button) ViewBindings.findChildViewById(view, R.id.btn_4);
        if (btn4View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_4)));
        }

        Button btn5View = (Button) ViewBindings.findChildViewById(view, R.id.btn_5);
        if (btn5View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_5)));
        }

        Button btn6View = (Button) ViewBindings.findChildViewById(view, R.id.btn_6);
        if (btn6View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_6)));
        }

        Button btn7View = (Button) ViewBindings.findChildViewById(view, R.id.btn_7);
        if (btn7View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_7)));
        }

        Button btn8View = (Button) ViewBindings.findChildViewById(view, R.id.btn_8);
        if (btn8View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_8)));
        }

        Button btn9View = (Button) ViewBindings.findChildViewById(view, R.id.btn_9);
        if (btn9View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_9)));
        }

        Button childBtn1View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_1);
        if (childBtn1View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_1)));
        }

        Button childBtn10View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_10);
        if (childBtn10View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_10)));
        }

        Button childBtn2View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_2);
        if (childBtn2View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_2)));
        }

        Button childBtn3View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_3);
        if (childBtn3View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_3)));
        }

        Button childBtn4View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_4);
        if (childBtn4View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_4)));
        }

        Button childBtn5View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_5);
        if (childBtn5View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_5)));
        }

        Button childBtn6View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_6);
        if (childBtn6View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_6)));
        }

        Button childBtn7View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_7);
        if (childBtn7View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_7)));
        }

        Button childBtn8View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_8);
        if (childBtn8View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_8)));
        }

        Button childBtn9View = (Button) ViewBindings.findChildViewById(view, R.id.child_btn_9);
        if (childBtn9View == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.child_btn_9)));
        }

        LinearLayout sendBtnView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.send_btn);
        if (sendBtnView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.send_btn)));
        }
        // The arguments are positional: root, back button, adult buttons as btn1, btn10, btn2 to
        // btn9, child buttons in the same pattern, then the send button. Most of them share the
        // Button type, so a misordered call still compiles. The root cast requires the layout's
        // top view to be a LinearLayout.
        this.binding = new PeopleDetailInputBinding((LinearLayout) view,
                backBtnView, btn1View, btn10View, btn2View,
                btn3View, btn4View, btn5View, btn6View,
                btn7View, btn8View, btn9View, childBtn1View,
                childBtn10View, childBtn2View, childBtn3View, childBtn4View,
                childBtn5View, childBtn6View, childBtn7View, childBtn8View,
                childBtn9View, sendBtnView
        );
        // The send handler needs nothing from the binding, because it reads counts from the
        // fragment at click time.
        sendBtnView.setOnClickListener(new DetailSendClickListener(this));

        AdultCountClickListener adultCountClickListener = new AdultCountClickListener(this);
        PeopleDetailInputBinding peopleDetailInputBinding = this.binding;
        // If binding is null, throwUninitializedPropertyAccessException always throws an error
        // naming binding, so the throw null after it is never reached. The same guard repeats
        // before every binding read below.
        if (peopleDetailInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding.btn1.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding2 = this.binding;
        if (peopleDetailInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding2.btn2.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding3 = this.binding;
        if (peopleDetailInputBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding3.btn3.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding4 = this.binding;
        if (peopleDetailInputBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding4.btn4.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding5 = this.binding;
        if (peopleDetailInputBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding5.btn5.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding6 = this.binding;
        if (peopleDetailInputBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding6.btn6.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding7 = this.binding;
        if (peopleDetailInputBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding7.btn7.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding8 = this.binding;
        if (peopleDetailInputBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding8.btn8.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding9 = this.binding;
        if (peopleDetailInputBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding9.btn9.setOnClickListener(adultCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding10 = this.binding;
        if (peopleDetailInputBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding10.btn10.setOnClickListener(adultCountClickListener);

        // One child listener serves all ten child buttons in the same way, and it refuses picks
        // until an adult count is set.
        ChildCountClickListener childCountClickListener = new ChildCountClickListener(this);
        PeopleDetailInputBinding peopleDetailInputBinding11 = this.binding;
        if (peopleDetailInputBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding11.childBtn1.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding12 = this.binding;
        if (peopleDetailInputBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding12.childBtn2.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding13 = this.binding;
        if (peopleDetailInputBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding13.childBtn3.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding14 = this.binding;
        if (peopleDetailInputBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding14.childBtn4.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding15 = this.binding;
        if (peopleDetailInputBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding15.childBtn5.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding16 = this.binding;
        if (peopleDetailInputBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding16.childBtn6.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding17 = this.binding;
        if (peopleDetailInputBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding17.childBtn7.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding18 = this.binding;
        if (peopleDetailInputBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding18.childBtn8.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding19 = this.binding;
        if (peopleDetailInputBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding19.childBtn9.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding20 = this.binding;
        if (peopleDetailInputBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding20.childBtn10.setOnClickListener(childCountClickListener);

        PeopleDetailInputBinding peopleDetailInputBinding21 = this.binding;
        if (peopleDetailInputBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        peopleDetailInputBinding21.backBtn.setOnClickListener(new BackClickListener(this));

        PeopleDetailInputBinding peopleDetailInputBinding22 = this.binding;
        if (peopleDetailInputBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Returns the root the binding was built from, which is the view inflated above.
        LinearLayout linearLayout = peopleDetailInputBinding22.root;

        return linearLayout;
    }
}
