/*
 * Checks that the admin button in the left pane needs two taps close together before the admin
 * dialog opens, and that confirming the dialog starts SettingActivity. The test starts the local
 * POS server and sets the wifi and saved POS addresses through TestEnv. It then builds
 * MainActivity and waits until WaitInfoFragment fills the left container before it taps. tearDown
 * stops the server that the test assigned to pos.
 */
package app.brilavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.MainActivity;
import com.norretix.upwaiting.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialog.MessageDialog;
import pos.PosStubServer;
import testutil.TestEnv;

/** A double tap on the admin button opens the admin dialog, which leads to the settings. */
@RunWith(RobolectricTestRunner.class)
public class AdminAccessTest {
    private PosStubServer pos;

    @After
    public void tearDown() {
        pos.stop();
    }

    /**
     * Returns the first MessageDialog that Robolectric recorded as shown and that is still
     * showing, or null. The isShowing check leaves out dialogs that were shown earlier and have
     * since closed.
     */
    private static Dialog adminDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MessageDialog && d.isShowing()) return d;
        return null;
    }

    @Test
    public void doubleTapWithin300msOpensAdminDialogLeadingToSettings() throws Exception {
        pos = TestEnv.startPos();
        TestEnv.setWifiIp("127.0.0.2");
        TestEnv.savePosIp("127.0.0.1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.left_container) instanceof WaitInfoFragment);
        View admin = ((WaitInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.left_container)).binding.adminButton;

        // A single tap on its own must not open the dialog.
        admin.performClick();
        assertNull(adminDialog());
        // a second tap 300 ms or more later is a new single tap
        Thread.sleep(350);
        // After the pause this tap counts as a first tap again, so no dialog yet; the tap right
        // after it completes the double tap.
        admin.performClick();
        assertNull(adminDialog());
        admin.performClick();
        Dialog dialog = adminDialog();
        assertNotNull(dialog);

        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The empty loop above drains every activity start recorded so far. That way the next read
        // returns only what the confirm button starts.
        dialog.findViewById(R.id.admin_message_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
