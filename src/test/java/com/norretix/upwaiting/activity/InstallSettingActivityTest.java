package com.norretix.upwaiting.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.api.pos.model.WaitingOption;
import com.norretix.upwaiting.data.PosItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pos.ui.CompleteSettingFragment;
import app.pos.ui.NetworkErrorFragment;
import app.pos.ui.PosListFragment;
import app.pos.ui.SetWaitingFragment;
import app.update.RefCounter;
import dialog.ConfirmDialog;
import pos.PosStubServer;
import testutil.TestEnv;

/** The setup wizard from InstallSettingActivity, with the POS stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class InstallSettingActivityTest {
    /**
     * Null in tests that need no POS, so tearDown stops it only when it was set.
     */
    private PosStubServer pos;
    private InstallSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        // Sets the device's Wi-Fi address inside 127.0.0.x, the range where the POS server
        // listens.
        TestEnv.setWifiIp("127.0.0.2");
    }

    @After
    public void tearDown() {
        if (pos != null) pos.stop();
        // Probes of a scan still running would count into the next test's scan (RefCounter is static).
        if (activity != null && !(activity.getCurrentFragment() instanceof NetworkErrorFragment)) {
            // No scan runs while the error screen shows, so the wait is skipped there.
            TestEnv.waitUntil(() -> RefCounter.count == 255);
        }
    }

    @Test
    public void offlineShowsTheErrorScreenAndComingOnlineStartsTheScan() throws Exception {
        // Starts offline, so the activity opens on the error screen.
        network().setDefaultNetworkActive(false);
        launch();
        assertTrue(activity.getCurrentFragment() instanceof NetworkErrorFragment);
        click(R.id.install_setting_btn);
        // The error screen's button opens the system Wi-Fi settings.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // The callback comes on the connectivity thread; the screen switches on the main thread.
        Thread connectivity = new Thread(() -> network().setDefaultNetworkActive(true));
        connectivity.start();
        connectivity.join();
        // join only guarantees that the callback ran; the screen is still the error screen until
        // the posted switch runs, which the idle below allows.
        assertTrue(activity.getCurrentFragment() instanceof NetworkErrorFragment);
        idle();
        // the scan has started (with no POS here it may already have ended in the list)
        assertFalse(activity.getCurrentFragment() instanceof NetworkErrorFragment);
    }

    @Test
    public void theScanListsThePosSelectsItAndConfirmOpensTheOptions() throws Exception {
        pos = TestEnv.startPos();
        scanToSelection();
        RecyclerView list = view(R.id.registered_recycler);
        // A row's title shows the POS name followed by its address in parentheses.
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_pos_title);
        assertEquals("POS-1 (127.0.0.1)", row.getText().toString());
        // After scanToSelection's wait, the only listed POS is the selected one.
        assertEquals("127.0.0.1", activity.getSelectedPos().getIpAddress());
        click(R.id.list_confirm_btn);
        assertTrue(activity.getCurrentFragment() instanceof SetWaitingFragment);
    }

    @Test
    public void withoutAPosTheListIsEmptyAndARefreshScansToTheEndAgain() {
        launch();
        // view() returns null until the list screen exists, so the null check must come first.
        TestEnv.waitUntil(() -> view(R.id.empty_pos_list_text) != null
                && view(R.id.empty_pos_list_text).getVisibility() == VISIBLE);
        assertAsksToExit(R.id.list_cancel_btn);
        // Refresh hides its own button and shows the loading image until the scan ends; after that
        // the reverse holds, and the list is still empty.
        view(R.id.refresh_pos_list_btn).performClick();
        assertEquals(VISIBLE, view(R.id.scan_pos_loading_image).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.refresh_pos_list_btn).getVisibility());
        TestEnv.waitUntil(() -> view(R.id.refresh_pos_list_btn).getVisibility() == VISIBLE);
        assertEquals(GONE, view(R.id.scan_pos_loading_image).getVisibility());
        assertEquals(VISIBLE, view(R.id.empty_pos_list_text).getVisibility());
        assertEquals(0, ((PosListFragment) activity.getCurrentFragment()).posSettingAdapter.getItemCount());
    }

    @Test
    public void confirmingAnIncompletePosAsksToSelectOne() throws Exception {
        pos = TestEnv.startPos();
        // An empty companyId leaves the scanned POS incomplete; confirming it keeps the list and
        // shows the select prompt.
        pos.companyId = "";
        scanToSelection();
        click(R.id.list_confirm_btn);
        assertEquals(activity.getString(R.string.scan_list_select_pos), dialogText());
        assertTrue(activity.getCurrentFragment() instanceof PosListFragment);
    }

    @Test
    public void theOptionsShowThePosValuesAndSavePostsThemAndCompletes() throws Exception {
        pos = TestEnv.startPos();
        // The first number is shown divided by 60, so 600 shows as 10, and after one plus step of
        // 5 the value 15 is saved back as 900. The string "1" checks user_default and "2" checks
        // user_floor, and the last flag chooses between the smart order radios.
        pos.option = new WaitingOption(true, "1", 600, 3, 2, false);
        openOptions();
        assertEquals(Arrays.asList("10", "3", "2"), texts());
        assertChecked(R.id.user_default, R.id.smart_order_none);
        assertAsksToExit(R.id.waiting_cancel_btn);
        tap(R.id.waiting_time_plus);
        tap(R.id.entry_info_minus);
        // Typing sets the value directly, so the call count goes from 2 to 7.
        this.<EditText>view(R.id.call_count_minute).setText("7");
        click(R.id.user_floor);
        click(R.id.smart_order_use);
        assertEquals(Arrays.asList("15", "2", "7"), texts());
        assertChecked(R.id.user_floor, R.id.smart_order_use);
        click(R.id.waiting_setting_btn);
        TestEnv.waitUntil(() -> activity.getCurrentFragment() instanceof CompleteSettingFragment);
        // Saving posts the edited options to the POS and stores its address in the preferences.
        assertEquals(new WaitingOption(true, "2", 900, 2, 7, true), pos.option);
        assertEquals("127.0.0.1", MyApplication.getPreferences().getPosIp());
        click(R.id.complete_setting_btn);
        // The completion button ends the wizard with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedSaveShowsTheFailureMessage() throws Exception {
        pos = TestEnv.startPos();
        openOptions();
        // Changing companyId after the options screen has opened makes the save fail, so the
        // wizard stays on the options screen and no address is stored.
        pos.companyId = "another store";
        click(R.id.waiting_setting_btn);
        TestEnv.waitUntil(() -> activity.getString(R.string.notify_set_waiting_fail).equals(dialogText()));
        assertTrue(activity.getCurrentFragment() instanceof SetWaitingFragment);
        assertEquals("", MyApplication.getPreferences().getPosIp());
    }

    @Test
    public void cancelAsksFirstThenConfirmEndsTheApp() {
        network().setDefaultNetworkActive(false);
        launch();
        assertAsksToExit(R.id.install_cancel_btn);
        click(R.id.install_cancel_btn);
        // An array, so that the anonymous manager can write the exit status.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into an exception and records the status, so the test JVM
        // keeps running; checkPermission is emptied so that restoring the old manager is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // The confirm click calls System.exit, which shows up here as the SecurityException
            // thrown by checkExit.
            dialog().getBinding().confirmButton.performClick();
        } catch (SecurityException expected) {
        } finally {
            // The previous manager comes back even if the click throws something else.
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
    }

    /** Rules of the options screen: step sizes, clamping (typed too), tap versus hold, radios. */
    @Test
    public void optionValuesStepClampAndRepeatWhileHeld() throws Exception {
        pos = TestEnv.startPos();
        // Start values: waiting 0, entry 0 and call count 98, one below the clamp of 99.
        pos.option = new WaitingOption(true, "0", 0, 0, 98, false);
        openOptions();
        tap(R.id.waiting_time_plus);
        tap(R.id.entry_info_plus);
        tap(R.id.call_count_plus);
        tap(R.id.call_count_plus);
        // Waiting steps by 5 and entry by 1; the call count goes from 98 to 99 and stays at 99 on
        // the second tap.
        assertEquals(Arrays.asList("5", "1", "99"), texts());
        tap(R.id.waiting_time_minus);
        tap(R.id.waiting_time_minus);
        // Two minus taps bring waiting from 5 down to 0, and the typed 150 clamps to 99 for entry
        // info once idle runs the posted check.
        this.<EditText>view(R.id.entry_info_minute).setText("150");
        idle();
        assertEquals(Arrays.asList("0", "99", "99"), texts());
        this.<EditText>view(R.id.waiting_time_minute).setText("150");
        idle();
        // Waiting time clamps at 100 instead, and a plus tap at 100 keeps it at 100.
        assertEquals("100", texts().get(0));
        tap(R.id.waiting_time_plus);
        assertEquals("100", texts().get(0));
        View minus = view(R.id.entry_info_minus);
        // A 900 ms hold on minus has to repeat the step, so entry info must drop at least two
        // below 99.
        minus.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        Thread.sleep(900);
        minus.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle();
        int held = Integer.parseInt(texts().get(1));
        assertTrue("held: " + held, held <= 97);
        // A cancelled press (a parent took the gesture) neither steps nor keeps repeating.
        for (int id : new int[]{R.id.entry_info_plus, R.id.entry_info_minus}) {
            view(id).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
            view(id).dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL));
            Thread.sleep(600);
            idle();
            // After the sleep and idle the value must still equal held, so a cancelled press
            // neither stepped nor scheduled a repeat.
            assertEquals(String.valueOf(held), texts().get(1));
        }
        // Checking user_none unchecks user_default; the smart order radio stays at none.
        click(R.id.user_none);
        assertChecked(R.id.user_none, R.id.smart_order_none);
        assertFalse(this.<RadioButton>view(R.id.user_default).isChecked());
    }

    @Test
    public void bothComparatorsOrderThePosListByAddressText() {
        List<PosItem> items = new ArrayList<>();
        WaitingOption option = new WaitingOption(true, "0", 0, 0, 0, false);
        for (String ip : new String[]{"127.0.0.9", "127.0.0.10", "127.0.0.1"}) {
            items.add(new PosItem("c", "s", "n", ip, option));
        }
        List<PosItem> other = new ArrayList<>(items);
        items.sort(new settings.adapter.IpAddressComparator<PosItem>());
        other.sort(new app.settings.listeners.IpAddressComparator<PosItem>());
        assertEquals(items, other);
        assertEquals("127.0.0.1", items.get(0).getIpAddress());
        assertEquals("127.0.0.10", items.get(1).getIpAddress());
        assertEquals("127.0.0.9", items.get(2).getIpAddress());
    }

    /**
     * Robolectric's connectivity shadow, whose default-network flag the tests switch between
     * offline and online.
     */
    private static org.robolectric.shadows.ShadowConnectivityManager network() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private void launch() {
        // setup() drives the activity to resumed; idle then runs the work posted at start.
        activity = Robolectric.buildActivity(InstallSettingActivity.class).setup().get();
        idle();
    }

    /**
     * Waits for the list screen with exactly one POS in its adapter, then runs 1100 ms of looper
     * time before checking that a POS is selected.
     */
    private void scanToSelection() {
        launch();
        TestEnv.waitUntil(() -> activity.getCurrentFragment() instanceof PosListFragment
                && view(R.id.registered_recycler) != null
                && ((PosListFragment) activity.getCurrentFragment()).posSettingAdapter.getItemCount() == 1);
        TestEnv.idleFor(1100);
        assertNotNull(activity.getSelectedPos());
    }

    private void openOptions() {
        scanToSelection();
        click(R.id.list_confirm_btn);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast is unchecked: the caller picks the view type, and a wrong type fails where the
     * caller uses it.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 0f, 0f, 0);
    }

    /**
     * Sends raw down and up events instead of performClick, because the step buttons react to
     * touches and repeat while held.
     */
    private void tap(int id) {
        View button = view(id);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle();
    }

    /**
     * The order is waiting time, entry info and call count, matching every expected list above.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.waiting_time_minute, R.id.entry_info_minute, R.id.call_count_minute}) {
            texts.add(this.<EditText>view(id).getText().toString());
        }
        return texts;
    }

    private void assertChecked(int user, int smartOrder) {
        assertTrue(this.<RadioButton>view(user).isChecked());
        assertTrue(this.<RadioButton>view(smartOrder).isChecked());
    }

    private static ConfirmDialog dialog() {
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns null when no dialog is showing, so waitUntil loops can poll it before the dialog
     * appears.
     */
    private static String dialogText() {
        ConfirmDialog dialog = dialog();
        return dialog != null && dialog.isShowing() ? dialog.getBinding().textView.getText().toString() : null;
    }

    /** The cancel button asks the exit question; its cancel keeps the wizard open. */
    private void assertAsksToExit(int cancelButton) {
        click(cancelButton);
        assertEquals(activity.getString(R.string.ask_again_cancel), dialogText());
        // The exit question offers a visible confirm button as well as cancel.
        assertEquals(VISIBLE, dialog().getBinding().confirmButton.getVisibility());
        dialog().getBinding().cancelButton.performClick();
        idle();
        // Cancelling closes the dialog and leaves the activity running.
        assertFalse(dialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
