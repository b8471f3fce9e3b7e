/*
 * Checks the left pane's store name, team count and wait time, first as MainActivity draws them
 * and then as RefreshTask updates them from the POS server. A lifecycle callback registered before
 * setup captures the pane's text when its view is created, before any data arrives. After the
 * first refresh the periodic refreshTimer is cancelled, so each later RefreshTask run is started
 * by the test. AppState.posIp and AppState.storeInfo are cleared in turn to show that a missing
 * value skips the fetch. setData is then called directly to check the seconds-to-minutes display.
 */
package app.brilavik;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.MainActivity;
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingData;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import com.norretix.upwaiting.api.pos.model.WaitingInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pos.PosStubServer;
import state.AppState;
import testutil.TestEnv;

/** The left pane's store name and waiting figures, refreshed from the POS. */
@RunWith(RobolectricTestRunner.class)
public class WaitInfoTest {
    private PosStubServer pos;

    @After
    public void tearDown() {
        pos.stop();
    }

    private static String figures(WaitInfoFragment pane) {
        return pane.binding.storeNameText.getText() + " " + pane.binding.waitCountText.getText()
                + "/" + pane.binding.waitTimeText.getText();
    }

    /**
     * Numbers end in the loop index, so separate calls reuse the same numbers. The figures below
     * count list entries: 1, then 3, then 4.
     */
    private void addTeams(int n) {
        synchronized (pos) {
            for (int i = 0; i < n; i++) pos.waitingList.add(new PostSaveWaitingData("0101234567" + i, 1, 0));
        }
    }

    @Test
    public void showsStoreAndFiguresRefreshedBehindTheGate() throws Exception {
        pos = TestEnv.startPos();
        addTeams(1);
        TestEnv.setWifiIp("127.0.0.2");
        TestEnv.savePosIp("127.0.0.1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        String[] first = new String[1];
        // Registered before setup so that the very first view creation is seen. first[0] keeps
        // only that first snapshot.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle b) {
                if (f instanceof WaitInfoFragment && first[0] == null) first[0] = figures((WaitInfoFragment) f);
            }
        }, false);
        controller.setup();
        TestEnv.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.left_container) instanceof WaitInfoFragment);
        WaitInfoFragment pane = (WaitInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.left_container);
        assertEquals("Test Store 0/0", first[0]);
        // the first refresh: 1 team, 5 minutes each (the POS sends seconds)
        TestEnv.waitUntil(() -> figures(pane).equals("Test Store 1/5"));
        assertEquals(View.VISIBLE, pane.binding.waitCountAnim.getVisibility());
        pane.refreshTimer.cancel(); // the ticks below are run by hand

        addTeams(2);
        new RefreshTask(pane).run();
        // Worked example: 3 teams at 5 minutes each reads 3/15.
        TestEnv.waitUntil(() -> figures(pane).equals("Test Store 3/15"));

        // refresh gate: no POS address, or no store info, fetches nothing
        AppState.posIp = "";
        // This team shows up only at the run after both values are restored, giving 4 teams and 20
        // minutes.
        addTeams(1);
        new RefreshTask(pane).run();
        StoreInfo storeInfo = AppState.storeInfo;
        AppState.storeInfo = null;
        AppState.posIp = "127.0.0.1";
        new RefreshTask(pane).run();
        // Gives any fetch started by the two gated runs time to reach the pane before asserting
        // that the figures stayed at 3/15.
        Thread.sleep(500);
        TestEnv.idleFor(100);
        assertEquals("Test Store 3/15", figures(pane));
        AppState.storeInfo = storeInfo;
        new RefreshTask(pane).run();
        TestEnv.waitUntil(() -> figures(pane).equals("Test Store 4/20"));

        // minute conversion truncates the seconds; no data shows "-"
        pane.setData(new WaitingInfo(2, 150));
        TestEnv.idleFor(10);
        assertEquals("Test Store 2/2", figures(pane));
        pane.setData(new WaitingInfo(1, 59));
        TestEnv.idleFor(10);
        assertEquals("Test Store 1/0", figures(pane));
        pane.setData(null);
        TestEnv.idleFor(10);
        assertEquals("Test Store -/-", figures(pane));
    }
}
