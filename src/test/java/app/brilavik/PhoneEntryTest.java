/*
 * Drives the phone-number keypad of MainActivity under Robolectric against the local POS server,
 * for store options "0", "1" and "2", which decide whether a party size is asked before
 * registering. Each test calls start, which sets the option on the server and the network
 * addresses before MainActivity is built. Helpers tap views, let the looper run and wait for
 * fragments or dialogs by their text. Registration is checked on the server through its
 * waitingList. The idle reset is exercised by moving the fragments' lastInputTime backwards rather
 * than waiting out the full timeout.
 */
package app.brilavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.MainActivity;
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialog.InputAlertDialog;
import dialog.PeopleCheckDialog;
import dialog.SuccessDialog;
import pos.PosStubServer;
import testutil.TestEnv;

/** Phone entry and registration with each store option, through MainActivity and the POS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneEntryTest {
    /**
     * The valid number used throughout. Its 11 digits are the most the box takes, as
     * typingMasksDeletesAndIdleResets checks.
     */
    private static final String PHONE = "01012345678";
    private PosStubServer pos;
    private MainActivity act;

    @After
    public void tearDown() {
        pos.stop();
    }

    /**
     * Server, option and addresses are all in place before the activity is built, and the returned
     * fragment is the one phoneScreen waited for.
     */
    private PhoneInputFragment start(String option) throws Exception {
        pos = TestEnv.startPos();
        pos.option.setWaitingCustomerCntOption(option);
        TestEnv.setWifiIp("127.0.0.2");
        TestEnv.savePosIp("127.0.0.1");
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        return phoneScreen();
    }

    private Fragment pane(int id) {
        return act.getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Waits until the content pane holds a resumed PhoneInputFragment whose binding is set.
     * Callers read binding straight away, so a fragment without its views must not be returned.
     */
    private PhoneInputFragment phoneScreen() {
        TestEnv.waitUntil(() -> pane(R.id.content_layout) instanceof PhoneInputFragment
                && pane(R.id.content_layout).isResumed() && ((PhoneInputFragment) pane(R.id.content_layout)).binding != null);
        return (PhoneInputFragment) pane(R.id.content_layout);
    }

    /**
     * Lets TestEnv run pending work after each click, so updates posted by the click have happened
     * before the caller asserts.
     */
    private static void tap(View v) {
        v.performClick();
        TestEnv.idleFor(0);
    }

    /**
     * Joins the three display fields with "|", so "010||" means the prefix with both other fields
     * empty.
     */
    private static String shown(PhoneInputFragment f) {
        return f.binding.phoneInputText1.getText() + "|" + f.binding.phoneInputText2.getText() + "|" + f.binding.phoneInputText3.getText();
    }

    /** Clears the box, types the number, ticks consent if asked and presses Next. */
    private static void enter(PhoneInputFragment f, String number, boolean consent) {
        while (!f.inputText.isEmpty()) tap(f.binding.deleteBtn);
        // Digit keys are looked up by a tag equal to the digit as a one-character string.
        for (char c : number.toCharArray()) tap(f.binding.root.findViewWithTag(String.valueOf(c)));
        // The checkbox is toggled through termsLayout only when its state differs from the one the
        // caller asked for.
        if (consent != f.binding.checkBox.isChecked()) tap(f.binding.termsLayout);
        tap(f.binding.nextBtn);
        // Gives the dialog or screen change that Next sets off 300 ms of looper time.
        TestEnv.idleFor(300);
    }

    /**
     * Depth-first search of a view tree for any TextView whose text contains the given string.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The dialog on top, once it shows text. */
    private static Dialog dialogWith(String text) {
        // Only the latest dialog is tested. An older dialog that is still open with the same text
        // cannot satisfy the wait.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    private Dialog dialogWith(int res) {
        return dialogWith(act.getString(res));
    }

    /**
     * Also asserts that the button closes the dialog, so every press doubles as a check.
     */
    private static void press(Dialog d, int buttonId) {
        tap(d.findViewById(buttonId));
        assertFalse(d.isShowing());
    }

    /**
     * contains matches by PostSaveWaitingData's equals against phone, adults and children. The
     * wait allows for the request reaching the server some time after the tap.
     */
    private void registered(String phone, int adults, int children) {
        PostSaveWaitingData team = new PostSaveWaitingData(phone, adults, children);
        TestEnv.waitUntil(() -> pos.waitingList.contains(team));
    }

    /**
     * A real sleep followed by a looper pass, so checks based on elapsed time can see the time
     * pass and their posted work can run.
     */
    private void sleep(long ms) throws InterruptedException {
        Thread.sleep(ms);
        TestEnv.idleFor(0);
    }

    @Test
    public void typingMasksDeletesAndIdleResets() throws Exception {
        PhoneInputFragment f = start("0");
        // Before any typing, only the fixed prefix 010 fills the first field.
        assertEquals("010||", shown(f));
        // the mask at each length: only the digit just typed shows
        String[] masks = {"010|1|", "010|*2|", "010|**3|", "010|***4|", "010|****|5", "010|****|*6", "010|****|**7", "010|****|***8"};
        // Worked example: after "1234" the middle field shows "***4". The fifth digit moves to the
        // last field, and the middle field stays "****".
        for (int i = 0; i < 8; i++) {
            tap(f.binding.root.findViewWithTag(String.valueOf("12345678".charAt(i))));
            assertEquals(masks[i], shown(f));
        }
        // The prefix plus 8 digits is already 11, so this twelfth digit is dropped.
        tap(f.binding.btn9);
        assertEquals(PHONE, f.inputText); // 11 digits at most

        // One delete takes the number from 11 to 10 digits, and the last field drops to three
        // stars.
        tap(f.binding.deleteBtn);
        assertEquals("0101234567 010|****|***", f.inputText + " " + shown(f));
        // long press: a digit every 100 ms after 500 ms, until the finger lifts
        f.binding.deleteBtn.performLongClick();
        TestEnv.idleFor(800);
        // The ACTION_UP ends the repeat; the further 1000 ms idle shows that no more digits are
        // removed.
        f.binding.deleteBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestEnv.idleFor(1000);
        assertEquals("010123 010|***|", f.inputText + " " + shown(f));

        // 15 s without input: back to "010" and consent unticked
        tap(f.binding.termsLayout);
        assertTrue(f.binding.checkBox.isChecked());
        // Worked example: 12 s shifted back plus the 1.5 s sleep is 13.5 s, under the 15 s limit,
        // so nothing resets yet. Adding 4 s more at the next shift makes 17.5 s, which is past it.
        f.lastInputTime -= 12000;
        sleep(1500);
        assertEquals("010123", f.inputText);
        f.lastInputTime -= 4000;
        TestEnv.waitUntil(() -> shown(f).equals("010||"));
        assertEquals("010", f.inputText);
        assertFalse(f.binding.checkBox.isChecked());
    }

    @Test
    public void nextChecksTheNumberThenAsksConsent() throws Exception {
        PhoneInputFragment f = start("0");
        // An empty entry is refused with the enter-your-number message before any consent or
        // pattern check.
        enter(f, "", false);
        press(dialogWith(R.string.phone_number_input_plz), R.id.confirm_button);
        // the phone pattern: 11 digits, 010/011/016-019
        for (String bad : new String[]{"0101234567", "01212345678", "01512345678"}) {
            // Consent is ticked for these, so only the number check can raise the dialog: a
            // 10-digit number, a 012 prefix and a 015 prefix are each refused.
            enter(f, bad, true);
            press(dialogWith(R.string.phone_number_check_plz), R.id.confirm_button);
        }
        for (String good : new String[]{"01112345678", "01612345678", "01912345678", PHONE}) {
            // With consent unticked, every valid prefix opens the PeopleCheckDialog instead of the
            // confirmation. Closing it leaves the box unticked.
            enter(f, good, false);
            Dialog consent = dialogWith(R.string.main_terms_text);
            assertTrue(consent instanceof PeopleCheckDialog);
            press(consent, R.id.people_check_close_btn);
            assertFalse(f.binding.checkBox.isChecked());
        }
        // the detail link: agreeing ticks the box
        tap(f.binding.termsDetailBtn);
        press(dialogWith(R.string.main_terms_text), R.id.people_check_agree_btn);
        assertTrue(f.binding.checkBox.isChecked());
        // unticked: agreeing in the consent dialog goes on to the number check
        enter(f, PHONE, false);
        press(dialogWith(R.string.main_terms_text), R.id.people_check_agree_btn);
        TestEnv.idleFor(300);
        // After consent, the number confirmation is an InputAlertDialog that shows the entered
        // number.
        assertTrue(dialogWith(PHONE) instanceof InputAlertDialog);
    }

    @Test
    public void optionZeroRegistersTheNumberAndReportsTheResult() throws Exception {
        PhoneInputFragment f = start("0");
        // With option 0 the button reads as send, since no party-size screen follows.
        assertEquals(act.getString(R.string.send), f.binding.nextBtn.getText().toString());
        // Waits for the left pane's first refresh, which reads 0 teams before anything is
        // registered.
        TestEnv.waitUntil(() -> ((WaitInfoFragment) pane(R.id.left_container)).binding.waitCountText.getText().toString().equals("0"));
        // cancel keeps the number and restarts the idle timer
        enter(f, PHONE, true);
        press(dialogWith(PHONE), R.id.input_alert_cancel_btn);
        assertEquals(0, pos.waitingList.size());
        // A team added straight into the server's list, so the answer after registering carries 2
        // teams.
        pos.waitingList.add(new PostSaveWaitingData("01099999999", 2, 0));

        enter(f, PHONE, true);
        press(dialogWith(PHONE), R.id.input_alert_confirm_btn);
        // Option 0 sends the number with zero adults and zero children.
        registered(PHONE, 0, 0);
        assertTrue(dialogWith(R.string.main_success_msg) instanceof SuccessDialog);
        // the figures from the answer: 2 teams, 2 x 5 minutes
        TestEnv.waitUntil(() -> ((WaitInfoFragment) pane(R.id.left_container)).binding.waitCountText.getText().toString().equals("2"));
        // Worked example: 2 teams at 5 minutes each shows 10.
        assertEquals("10", ((WaitInfoFragment) pane(R.id.left_container)).binding.waitTimeText.getText().toString());
        assertEquals("010||", shown(phoneScreen()));

        // With the server stopped, confirming ends in the connect_fail message, and the progress
        // dialog must be closed again.
        pos.stop();
        enter(phoneScreen(), PHONE, true);
        press(dialogWith(PHONE), R.id.input_alert_confirm_btn);
        dialogWith(R.string.connect_fail);
        assertFalse(act.progressDialog.isShowing());
    }

    @Test
    public void optionOneTakesAPartySize() throws Exception {
        PhoneInputFragment f = start("1");
        // With option 1 the button reads next, because a party-size step follows.
        assertEquals(act.getString(R.string.next), f.binding.nextBtn.getText().toString());
        enter(f, PHONE, true);
        // The party-size keypad replaces the phone screen in the content pane, and the left pane
        // switches to PeopleNumFragment with the store name.
        TestEnv.waitUntil(() -> pane(R.id.content_layout) instanceof BrilaVikFragment && ((BrilaVikFragment) pane(R.id.content_layout)).binding != null);
        BrilaVikFragment keys = (BrilaVikFragment) pane(R.id.content_layout);
        TextView size = ((PeopleNumFragment) pane(R.id.left_container)).binding.peopleNumText;
        assertEquals("Test Store", ((PeopleNumFragment) pane(R.id.left_container)).binding.storeNameText.getText().toString());

        tap(keys.binding.nextBtn);
        press(dialogWith(R.string.people_count_input_plz), R.id.confirm_button); // empty refused
        tap(keys.binding.btn0); // no leading 0
        assertEquals("0", size.getText().toString() + keys.inputText);
        tap(keys.binding.btn1);
        tap(keys.binding.btn2);
        // Worked example: 1 then 2 shows 12, and 3 is ignored because the size takes two digits at
        // most.
        tap(keys.binding.btn3); // a third digit is ignored
        assertEquals("12", size.getText().toString());
        tap(keys.binding.deleteBtn);
        assertEquals("1", size.getText().toString());
        tap(keys.binding.deleteBtn);
        // Deleting the last digit shows 0 rather than an empty field.
        assertEquals("0", size.getText().toString());
        tap(keys.binding.btn1);
        tap(keys.binding.btn2);
        tap(keys.binding.nextBtn);
        press(dialogWith(PHONE), R.id.input_alert_confirm_btn);
        // A party of 12 is sent as 12 adults and no children.
        registered(PHONE, 12, 0);
        dialogWith(R.string.main_success_msg);
        phoneScreen();

        // back, and 15 s idle, return to the phone entry
        enter(phoneScreen(), PHONE, true);
        // The check is by identity, so the same BrilaVikFragment instance comes back for the
        // second entry.
        TestEnv.waitUntil(() -> pane(R.id.content_layout) == keys && keys.isResumed());
        tap(keys.binding.backBtn);
        assertEquals("010||", shown(phoneScreen()));
        enter(phoneScreen(), PHONE, true);
        TestEnv.waitUntil(() -> pane(R.id.content_layout) == keys && keys.isResumed());
        // 16 s is past the 15 s idle limit, so the keypad returns to the phone screen without any
        // tap.
        keys.lastInputTime -= 16000;
        phoneScreen();
    }

    @Test
    public void optionTwoTakesAdultsAndChildren() throws Exception {
        PhoneInputFragment f = start("2");
        enter(f, PHONE, true);
        TestEnv.waitUntil(() -> pane(R.id.content_layout) instanceof PeopleDetailInputFragment && pane(R.id.content_layout).isResumed());
        PeopleDetailInputFragment d = (PeopleDetailInputFragment) pane(R.id.content_layout);
        View left = act.findViewById(R.id.left_container);
        // Option 2 hides the left pane for the adults and children screen, and each way back must
        // make it visible again.
        assertEquals(View.GONE, left.getVisibility());

        // Picking children before adults is refused and leaves childCount at 0.
        tap(d.binding.childBtn2);
        press(dialogWith(R.string.adult_input_plz), R.id.confirm_button); // children need adults first
        assertEquals(0, d.childCount);
        tap(d.binding.sendBtn);
        press(dialogWith(R.string.adult_input_plz), R.id.confirm_button);
        // btn10 sets the adult count to 10, and btn3 then replaces it with 3 rather than adding to
        // it, as the later registration with 3 adults shows.
        tap(d.binding.btn10);
        assertEquals(10, d.peopleCount);
        tap(d.binding.btn3);
        tap(d.binding.childBtn2);
        tap(d.binding.sendBtn);
        Dialog confirm = dialogWith(R.string.confirm_send);
        // The confirmation lists the adult count, the people_count label and the child count, each
        // followed by a line break.
        assertTrue(has(confirm.getWindow().getDecorView(), "3\n" + act.getString(R.string.people_count) + "\n2\n"));
        // no idle timeout while the confirmation is open
        d.lastInputTime -= 16000;
        sleep(1500);
        assertTrue(confirm.isShowing() && d.isResumed());
        press(confirm, R.id.confirm_button);
        // Registration carries the 3 adults and 2 children picked above.
        registered(PHONE, 3, 2);
        phoneScreen();
        assertEquals(View.VISIBLE, left.getVisibility());

        // back, and 15 s idle, return to the default screen
        enter(phoneScreen(), PHONE, true);
        TestEnv.waitUntil(() -> pane(R.id.content_layout) == d && d.isResumed());
        tap(d.binding.backBtn);
        phoneScreen();
        assertEquals(View.VISIBLE, left.getVisibility());
        enter(phoneScreen(), PHONE, true);
        TestEnv.waitUntil(() -> pane(R.id.content_layout) == d && d.isResumed());
        // Same 16 s shift as above, this time with no dialog open, so the screen returns to phone
        // entry on its own.
        d.lastInputTime -= 16000;
        phoneScreen();
        assertEquals(View.VISIBLE, left.getVisibility());
    }
}
