package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norretix.upwaiting.MyApplication;

import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import pos.PosStubServer;

/** What the tests share: the POS stand-in, the tablet's address, and waiting for async work. */
public final class TestEnv {
    private TestEnv() {
    }

    /** The POS stand-in on 127.0.0.1:15959; stop it after the test. */
    public static PosStubServer startPos() throws Exception {
        PosStubServer pos = new PosStubServer(PosStubServer.DEFAULT_PORT);
        pos.start(5000, false);
        return pos;
    }

    /** The tablet's Wi-Fi address (a loopback one under Robolectric). */
    public static void setWifiIp(String ip) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Robolectric's WifiManager then reports this info as the current connection.
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    public static void savePosIp(String ip) {
        MyApplication.getPreferences().putString("posIp", ip);
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    public static void waitUntil(BooleanSupplier cond) {
        // Fails the test after 10 s of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs tasks posted to the main thread, such as callbacks posted from network threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                // Gives background threads time between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set, and the loop goes on until cond holds or the time
                // runs out.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    public static void idleFor(long ms) {
        // Advances the looper's fake clock, not real time, unlike waitUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
