/*
 * Drives a phone-number keypad screen whose input starts at the prefix "010" and is shown across
 * three boxes, with all but the first three digits masked by asterisks. onCreateView looks up
 * every view by ID, builds the binding, labels the next button from the store's waiting option and
 * attaches listener objects to the keys, delete, next, terms and language controls. While the
 * fragment is resumed, a Timer checks once per second how long it has been since lastInputTime.
 * Past 15 seconds, it hands off to a main-thread handler that calls initData. initData restores
 * the prefix and zeroes the timestamp at once, then a lifecycle-scoped coroutine unchecks the
 * terms box and redraws the boxes. deleteDigit and updateDisplay both read inputText and write
 * through binding, so the view must exist before either runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.MainActivity;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import com.norretix.upwaiting.api.pos.model.WaitingOption;

import java.util.Timer;
import java.util.TimerTask;

import base.BaseFragment;
import state.AppState;
import databinding.PhoneInputBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 전화번호 입력 화면
 */
public final class PhoneInputFragment extends BaseFragment {
    public static final int NO_OPTION = 0;

    /**
     * Set only in onCreateView; updateDisplay dereferences it directly and InitDataSuspend throws
     * if it is still null.
     */
    public PhoneInputBinding binding;
    /**
     * A cancelled Timer cannot be rescheduled, so startTimer cancels the old instance and creates
     * a new one on every call.
     */
    public Timer timer;
    /**
     * Milliseconds from System.currentTimeMillis of the latest input. A value of 0 means no
     * countdown is pending, and the timer task returns early on 0.
     */
    public long lastInputTime;
    /**
     * Digits typed so far; initData restores this prefix, but deleteDigit can shorten it past the
     * prefix down to an empty string.
     */
    public String inputText = "010";
    public MainActivity.InitCallback mainCallback;
    public boolean running;
    // 15초 이상 입력이 없으면 타이머가 보내는 메시지로 초기화
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The Timer thread must not touch views, so it sends what=1 here and initData runs on
            // the main looper; any other message code is ignored.
            if (msg.what == 1) {
                Log.d("PhoneInputFragment", "handleMessage: \ucd08\uae30\ud654");
                initData();
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * pollRunnable's 100 ms steps run there.
     */
    public final Handler handler = new Handler();
    // running 동안 100ms마다 한 자리씩 삭제
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                deleteDigit();
                // Rescheduling only after the running check means clearing running ends the loop
                // at its next tick without a removeCallbacks call.
                handler.postDelayed(this, 100);
            }
        }
    };

    public final void initData() {
        // Zeroing the timestamp makes the timer task skip its check, so one timeout resets the
        // screen once instead of every second until new input arrives.
        lastInputTime = 0;
        inputText = "010";

        // View work is deferred to a main-dispatcher coroutine in the fragment's lifecycle scope,
        // so it is dropped if that lifecycle is destroyed before it runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
            Dispatchers.getMain(),
            CoroutineStart.DEFAULT,
            new InitDataSuspend(null)
        );
    }

    /**
     * Same reset as the idle timeout, callable from outside the fragment.
     */
    public void refresh() { initData(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_phone_input, container, false);

        // Holds the ID of the view currently being looked up, so the failure path after the block
        // can name the view that was missing.
        int id;
        // Any null lookup breaks out of this block, skipping binding and listener setup and
        // falling through to the throw. Reaching the return means every view was found.
        missing:
        {
            id = R.id.btn_0;
            Button b0 = (Button) ViewBindings.findChildViewById(view, R.id.btn_0);
            if (b0 == null)
                break missing;
            id = R.id.btn_1;
            Button b1 = (Button) ViewBindings.findChildViewById(view, R.id.btn_1);
            if (b1 == null)
                break missing;
            id = R.id.btn_2;
            Button b2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_2);
            if (b2 == null)
                break missing;
            id = R.id.btn_3;
            Button b3 = (Button) ViewBindings.findChildViewById(view, R.id.btn_3);
            if (b3 == null)
                break missing;
            id = R.id.btn_4;
            Button b4 = (Button) ViewBindings.findChildViewById(view, R.id.btn_4);
            if (b4 == null)
                break missing;
            id = R.id.btn_5;
            Button b5 = (Button) ViewBindings.findChildViewById(view, R.id.btn_5);
            if (b5 == null)
                break missing;
            id = R.id.btn_6;
            Button b6 = (Button) ViewBindings.findChildViewById(view, R.id.btn_6);
            if (b6 == null)
                break missing;
            id = R.id.btn_7;
            Button b7 = (Button) ViewBindings.findChildViewById(view, R.id.btn_7);
            if (b7 == null)
                break missing;
            id = R.id.btn_8;
            Button b8 = (Button) ViewBindings.findChildViewById(view, R.id.btn_8);
            if (b8 == null)
                break missing;
            id = R.id.btn_9;
            Button b9 = (Button) ViewBindings.findChildViewById(view, R.id.btn_9);
            if (b9 == null)
                break missing;
            id = R.id.delete_btn;
            LinearLayout del = (LinearLayout) ViewBindings.findChildViewById(view, R.id.delete_btn);
            if (del == null)
                break missing;
            id = R.id.lang_en_btn;
            ImageView langEn = (ImageView) ViewBindings.findChildViewById(view, R.id.lang_en_btn);
            if (langEn == null)
                break missing;
            id = R.id.lang_ja_btn;
            ImageView langJa = (ImageView) ViewBindings.findChildViewById(view, R.id.lang_ja_btn);
            if (langJa == null)
                break missing;
            id = R.id.lang_ko_btn;
            ImageView langKo = (ImageView) ViewBindings.findChildViewById(view, R.id.lang_ko_btn);
            if (langKo == null)
                break missing;
            id = R.id.lang_zh_btn;
            ImageView langZh = (ImageView) ViewBindings.findChildViewById(view, R.id.lang_zh_btn);
            if (langZh == null)
                break missing;
            id = R.id.next_btn;
            Button next = (Button) ViewBindings.findChildViewById(view, R.id.next_btn);
            if (next == null)
                break missing;
            id = R.id.phone_input_text_1;
            TextView pt1 = (TextView) ViewBindings.findChildViewById(view, R.id.phone_input_text_1);
            if (pt1 == null)
                break missing;
            id = R.id.phone_input_text_2;
            TextView pt2 = (TextView) ViewBindings.findChildViewById(view, R.id.phone_input_text_2);
            if (pt2 == null)
                break missing;
            id = R.id.phone_input_text_3;
            TextView pt3 = (TextView) ViewBindings.findChildViewById(view, R.id.phone_input_text_3);
            if (pt3 == null)
                break missing;
            id = R.id.terms_check;
            MaterialCheckBox termsCheck = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.terms_check);
            if (termsCheck == null)
                break missing;
            id = R.id.terms_detail_btn;
            TextView termsBtn = (TextView) ViewBindings.findChildViewById(view, R.id.terms_detail_btn);
            if (termsBtn == null)
                break missing;
            id = R.id.terms_layout;
            LinearLayout termsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.terms_layout);
            if (termsLayout == null)
                break missing;
            id = R.id.terms_title_text;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.terms_title_text);
            if (title == null)
                break missing;

            // The inflated root is cast to LinearLayout, so the layout's top-level view must be
            // one.
            binding = new PhoneInputBinding((LinearLayout) view,
                b0, b1, b2, b3, b4, b5, b6, b7, b8, b9,
                del, langEn, langJa, langKo, langZh,
                next,
                pt1, pt2, pt3,
                termsCheck, termsBtn, termsLayout
            );

            WaitingOption waCntOpt;
            String opt;

            // The store's waiting-customer count option picks the next button label: "1" or "2"
            // gives R.string.next and "0" gives R.string.send. A missing store info, option or
            // value, or any other string, leaves the layout's own text.
            StoreInfo si = AppState.storeInfo;
            if (si != null && (waCntOpt = si.getOption()) != null) {
                opt = waCntOpt.getWaitingCustomerCntOption();
            } else {
                opt = null;
            }
            if (opt != null) {
                int n;
                switch (opt) {
                    default:
                        break;
                    case "1":
                    case "2":
                        n = R.string.next;
                        binding.nextBtn.setText(getString(n));
                        break;
                    case "0":
                        n = R.string.send;
                        binding.nextBtn.setText(getString(n));
                        break;
                }
            }

            NumberClickListener numberClick = new NumberClickListener(this);
            binding.btn0.setOnClickListener(numberClick);
            binding.btn1.setOnClickListener(numberClick);
            binding.btn2.setOnClickListener(numberClick);
            binding.btn3.setOnClickListener(numberClick);
            binding.btn4.setOnClickListener(numberClick);
            binding.btn5.setOnClickListener(numberClick);
            binding.btn6.setOnClickListener(numberClick);
            binding.btn7.setOnClickListener(numberClick);
            binding.btn8.setOnClickListener(numberClick);
            binding.btn9.setOnClickListener(numberClick);
            binding.deleteBtn.setOnClickListener(new ResetClickListener(this));
            binding.deleteBtn.setOnLongClickListener(
                new LongPressStartListener(this));
            // Android offers each touch on the delete button to its OnTouchListener first; the
            // click and long-click listeners above fire only if that call returns false.
            binding.deleteBtn.setOnTouchListener(
                new TouchReleaseListener(this));
            binding.nextBtn.setOnClickListener(new NextClickListener(this));

            binding.termsLayout.setOnClickListener(new CheckToggleListener(this));
            binding.termsDetailBtn.setOnClickListener(new ShowDialogClickListener(this));

            LanguageClickListener langClick = new LanguageClickListener(this);
            binding.langEnBtn.setOnClickListener(langClick);
            binding.langJaBtn.setOnClickListener(langClick);
            binding.langKoBtn.setOnClickListener(langClick);
            binding.langZhBtn.setOnClickListener(langClick);

            LinearLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only through a break; getResourceName turns the recorded numeric ID into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The timer runs only between onResume and onPause, so no timeout fires while the screen is
     * not in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * Stamps the input time first so the 15-second window starts now. It then cancels any earlier
     * Timer and schedules a check immediately and every 1000 ms after that.
     */
    public final void startTimer() {
        Log.i("PhoneInputFragment", "startTimer is called.");

        updateLastInputTime();

        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A zero timestamp means the screen was just reset; returning here keeps a reset,
                // idle screen from timing out again.
                if (lastInputTime == 0) return;

                Log.d("PhoneInputFragment",
                    "run \ub300\uae30 \uc2dc\uac04 : "  +
                        ((System.currentTimeMillis() - lastInputTime) / 1000));

                // This runs on the Timer's background thread, hence the message to timeoutHandler.
                // With one-second ticks, the timeout lands up to about a second after 15 seconds
                // have passed.
                if (System.currentTimeMillis() - lastInputTime > 15000){
                    timeoutHandler.sendEmptyMessage(1);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Cancels but keeps the reference; a later startTimer cancels it again, which Timer.cancel
     * allows with no effect.
     */
    public final void stopTimer() {
        Log.i("PhoneInputFragment","stopTimer is called.");

        if (timer != null)
            timer.cancel();
    }

    /**
     * Drops the last character and redraws with "*" as the trailing mark; empty input is left
     * unchanged. For example, "01012" becomes "0101", which shows as "010" and "*".
     */
    public final void deleteDigit() {
        if (inputText.isEmpty())
            return;

        String sub = inputText.substring(0, inputText.length() - 1);
        Intrinsics.checkNotNullExpressionValue(sub, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        inputText = sub;

        updateDisplay("*");
    }

    public final void updateLastInputTime() {
        lastInputTime = System.currentTimeMillis();
    }

    /**
     * The secondary string is appended as the final mark of the active group: initData passes ""
     * and deleteDigit passes "*". Inputs of 0 to 3 digits appear raw in box 1 and ignore it. For
     * example, "0101234" (7 digits) gives "010" in box 1, "***" plus the suffix in box 2, and box
     * 3 empty.
     */
    public final void updateDisplay(String secondary) {
        Log.d("PhoneInputFragment", "setText: inputText = " + inputText);

        // Display groups: the first 3 digits are shown; with more than 7 digits the middle group
        // is masked as "****" and the rest go in the third box. For 11 digits, box 3 gets "***"
        // followed by the suffix.
        if (inputText.length() > 7) {
            String pt1 = inputText.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(pt1, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            binding.phoneInputText1.setText(pt1);
            binding.phoneInputText2.setText("****");
            String sub = StringsKt.repeat("*", inputText.length() - 8) + secondary;
            binding.phoneInputText3.setText(sub);
        } else if (inputText.length() > 3) {
            String pt1 = inputText.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(pt1, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            binding.phoneInputText1.setText(pt1);
            // Between 4 and 7 digits, the second box gets (length − 4) asterisks followed by the suffix;
            // for 6 digits that is "**".
            String sub = StringsKt.repeat("*", inputText.length() - 4) + secondary;
            binding.phoneInputText2.setText(sub);
            binding.phoneInputText3.setText("");
        } else {
            binding.phoneInputText1.setText(inputText);
            binding.phoneInputText2.setText("");
            binding.phoneInputText3.setText("");
        }
    }

    /**
     * Coroutine body for initData's view reset. create makes a fresh instance per launch, and
     * invokeSuspend finishes in one step with no suspension points.
     */
    private final class InitDataSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Object invoke(Object o1, Object o2) {
            return ((InitDataSuspend) (Continuation) create((CoroutineScope) o1, (Continuation<?>) o2))
                .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if the coroutine was resumed with a failure, before any view is touched.
            ResultKt.throwOnFailure($result);

            PhoneInputBinding it = binding;

            // Fails with an uninitialized-property error if the view was never created.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // After the reset inputText is "010", so the empty suffix redraws it as "010" in box 1
            // with boxes 2 and 3 blank.
            it.checkBox.setChecked(false);
            updateDisplay("");

            return Unit.INSTANCE;
        }

        private InitDataSuspend(Continuation<? super InitDataSuspend> completion) {
            // Arity 2 matches Function2's two arguments, the scope and the continuation.
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) (new InitDataSuspend((Continuation<? super InitDataSuspend>) completion));
        }
    }
}
