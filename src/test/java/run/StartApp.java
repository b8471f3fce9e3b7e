/*
 * Walks a fresh install end to end. MainActivity starts InstallSettingActivity for result, and the
 * wizard is built from that intent and stepped through its POS list, waiting options and
 * completion buttons. Its result code is then handed back to MainActivity. The stub, overlay
 * permission and Wi-Fi address are all set before MainActivity is built. print walks each screen's
 * view tree and prints the text of visible TextViews.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.InstallSettingActivity;
import com.norretix.upwaiting.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import pos.PosStubServer;
import state.AppState;
import testutil.TestEnv;

/**
 * Starts the app as a user would, under Robolectric (its host here), with the POS stand-in on
 * 127.0.0.1 and the tablet at 127.0.0.2, and prints what each screen it reaches shows.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PosStubServer pos = TestEnv.startPos();
        ShadowSettings.setCanDrawOverlays(true);
        TestEnv.setWifiIp("127.0.0.2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wizard is built from this same intent so that its result can be returned against it.
        Intent wizardIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity wizard = Robolectric.buildActivity(InstallSettingActivity.class, wizardIntent).setup().get();
        print("Fresh install: setup wizard", wizard);
        TestEnv.waitUntil(() -> wizard.findViewById(R.id.list_confirm_btn) != null
                && wizard.findViewById(R.id.refresh_pos_list_btn).getVisibility() == View.VISIBLE);
        // Advances the looper clock by 1100 ms so that delayed work queued after the list appears
        // runs before printing.
        TestEnv.idleFor(1100);
        print("Wizard: POS found and selected", wizard);
        wizard.findViewById(R.id.list_confirm_btn).performClick();
        TestEnv.waitUntil(() -> wizard.findViewById(R.id.waiting_setting_btn) != null);
        print("Wizard: waiting options", wizard);
        wizard.findViewById(R.id.waiting_setting_btn).performClick();
        TestEnv.waitUntil(() -> wizard.findViewById(R.id.complete_setting_btn) != null);
        print("Wizard: done", wizard);
        wizard.findViewById(R.id.complete_setting_btn).performClick();

        // Activities built separately do not pass results to each other, so the wizard's result
        // code is delivered to MainActivity by hand.
        shadowOf(main).receiveResult(wizardIntent, shadowOf(wizard).getResultCode(), null);
        TestEnv.waitUntil(() -> AppState.storeInfo != null);
        TestEnv.idleFor(1000);
        print("Main screen", main);
        pos.stop();
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree; children are printed at
        // the same indent, so the output is flat.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields extend TextView, so their text is printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
