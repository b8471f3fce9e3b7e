/*
 * Starts MainActivity against a POS server from TestEnv and checks what startup does. With no
 * saved POS address it opens InstallSettingActivity for a result and either continues or finishes
 * depending on that result. With a saved address it loads the store info into AppState and the
 * preferences and shows the phone input pane. An unreachable POS brings a failure toast and a
 * dialog whose button retries, and the language buttons save the choice and rebuild the pane.
 */
package com.norretix.upwaiting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.brilavik.PhoneInputFragment;
import dialog.ConfirmDialog;
import pos.PosStubServer;
import state.AppState;
import testutil.TestEnv;

/** App start and the language switch, through MainActivity with the POS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    private PosStubServer pos;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // AppState is static and outlives a single test, so startup state is cleared first.
        AppState.storeInfo = null;
        AppState.posIp = "";
        ShadowSettings.setCanDrawOverlays(true);
        // Puts the device's Wi-Fi address inside 127.0.0.x, next to the POS server's address.
        TestEnv.setWifiIp("127.0.0.2");
    }

    @After
    public void tearDown() {
        // Only the activity made through launch() is torn down here; the second activity in the
        // fresh-install test is not tracked.
        if (controller != null) controller.pause().stop().destroy();
        if (pos != null) pos.stop();
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private PhoneInputFragment phonePane(MainActivity activity) {
        // Null until the main screen places its fragment in content_layout; the waits poll for
        // that.
        return (PhoneInputFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    @Test
    public void freshInstallOpensWizardAndItsResultDecides() throws Exception {
        pos = TestEnv.startPos();
        MainActivity activity = launch();
        // A fresh install has no saved address, so the first thing started is the wizard, for a
        // result.
        Intent wizard = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(InstallSettingActivity.class.getName(), wizard.getComponent().getClassName());

        // The wizard saved the POS address: the store loads and the main screen shows.
        TestEnv.savePosIp("127.0.0.1");
        // The address is saved before RESULT_OK is delivered, so the activity finds it when the
        // result arrives.
        shadowOf(activity).receiveResult(wizard, Activity.RESULT_OK, null);
        TestEnv.waitUntil(() -> AppState.storeInfo != null && phonePane(activity) != null);
        assertEquals("127.0.0.1", AppState.posIp);

        // A cancelled wizard (no address saved) closes the app.
        MyApplication.getPreferences().putString("posIp", "");
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent again = shadowOf(second).getNextStartedActivityForResult().intent;
        shadowOf(second).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void savedAddressLoadsStoreAndShowsPanes() throws Exception {
        pos = TestEnv.startPos();
        // The store name must appear in AppState, in the saved storeInfo preference and in the
        // header text.
        pos.storeName = "Harbor Noodles";
        TestEnv.savePosIp("127.0.0.1");
        MainActivity activity = launch();
        TestEnv.waitUntil(() -> AppState.storeInfo != null && phonePane(activity) != null);
        assertEquals("Harbor Noodles", AppState.storeInfo.getStoreName());
        assertTrue(MyApplication.getPreferences().getString("storeInfo", "").contains("Harbor Noodles"));
        TestEnv.waitUntil(() -> "Harbor Noodles".contentEquals(
                ((TextView) activity.findViewById(R.id.store_name_text)).getText()));
        assertTrue(AppState.startupChecked);
    }

    @Test
    public void aLoadOverAnotherLeavesNoProgressDialogShowing() throws Exception {
        pos = TestEnv.startPos();
        TestEnv.savePosIp("127.0.0.1");
        MainActivity activity = launch();
        // Two loads back to back; once both finish, no shown dialog may still be open, including
        // any progress dialog from the first load.
        activity.loadStoreInfo();
        activity.loadStoreInfo();
        TestEnv.waitUntil(() -> AppState.storeInfo != null && !activity.progressDialog.isShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void unreachablePosShowsFailureAndRetryLoads() throws Exception {
        // No server is running yet, so the first load fails.
        TestEnv.savePosIp("127.0.0.1");
        MainActivity activity = launch();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(activity.getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast());
        assertNull(AppState.storeInfo);

        // The server starts only now, so the retry from the dialog's cancel_button succeeds.
        pos = TestEnv.startPos();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(R.id.cancel_button)).performClick();
        TestEnv.waitUntil(() -> AppState.storeInfo != null && phonePane(activity) != null);
    }

    @Test
    public void languageButtonsSaveAndRebuildPanes() throws Exception {
        pos = TestEnv.startPos();
        pos.option.setWaitingCustomerCntOption("1");
        TestEnv.savePosIp("127.0.0.1");
        MainActivity activity = launch();
        TestEnv.waitUntil(() -> AppState.storeInfo != null && phonePane(activity) != null);
        // Each pair holds a language tag, which is also the tag of its button on the phone pane,
        // and the next button's expected text in that language.
        String[][] expected = {{"ja", "次へ"}, {"en", "Next"}, {"zh", "下一步"}, {"ko", "다음"}};
        for (String[] lang : expected) {
            PhoneInputFragment old = phonePane(activity);
            old.getView().findViewWithTag(lang[0]).performClick();
            // A language switch replaces the fragment, so the wait ends on a new instance whose
            // view has been built.
            TestEnv.waitUntil(() -> phonePane(activity) != old && phonePane(activity).getView() != null);
            assertEquals(lang[0], MyApplication.getPreferences().getLanguage());
            Button next = phonePane(activity).getView().findViewById(R.id.next_btn);
            assertEquals(lang[1], next.getText().toString());
            assertNotNull(activity.findViewById(R.id.store_name_text));
        }
    }
}
