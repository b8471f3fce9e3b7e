/*
 * Sends real HTTP requests to the server that MainActivity starts, then checks status codes and
 * what happens afterwards. Before each test the static PosController.instance left by an earlier
 * test is released and cleared, the activity is built, and its own activity starts are drained. A
 * GET to /api/pos/restart answers 200 with ResultCode 0, then relaunches MainActivity as a new
 * cleared task and kills the process. A wrong path or a wrong method gets an error status and
 * relaunches nothing.
 */
package app.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import com.norretix.upwaiting.activity.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;

import testutil.TestEnv;

/** The tablet's HTTP server, started by MainActivity on 127.0.0.2:15959. */
@RunWith(RobolectricTestRunner.class)
public class PosControllerTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<MainActivity> main;
    private int status;

    @Before
    public void startMain() throws Exception {
        // Set before the activity is built; it is the same host the requests go to.
        TestEnv.setWifiIp("127.0.0.2");
        // Done before setup so that the new activity does not find an earlier test's controller in
        // the static field.
        if (PosController.instance != null) PosController.instance.release();
        PosController.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication shadowApp = shadowOf(app);
        // Draining here means that later reads of getNextStartedActivity see only starts caused by
        // the requests.
        while (shadowApp.getNextStartedActivity() != null) {
            // drop what MainActivity itself started (setup wizard, overlay permission)
        }
    }

    @After
    public void stopMain() {
        main.destroy();
    }

    /**
     * Returns the body as text and stores the code in status. Codes of 400 and up are read from
     * the error stream, and a null stream gives an empty string.
     */
    private String request(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.2:15959" + path).openConnection();
        c.setRequestMethod(method);
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes());
        }
    }

    @Test
    public void restartAnswersOkThenRelaunchesMainActivity() throws Exception {
        String body = request("GET", "/api/pos/restart");
        assertEquals(200, status);
        assertTrue(body, body.startsWith("{\"ResultCode\":0"));

        // Lets work posted after the reply run before looking for the relaunch.
        TestEnv.idleFor(1000);
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // Only the two task flags are masked, so any other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                relaunch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void otherPathIsBadRequestAndOtherMethodAnError() throws Exception {
        request("GET", "/other");
        assertEquals(400, status);
        request("POST", "/api/pos/restart");
        assertEquals(405, status);

        // Same idle as in the restart test, so a relaunch following an error reply would be caught
        // here.
        TestEnv.idleFor(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
