/*
 * Drives the settings screen's version check from start to finish. The test starts a server over a
 * temp folder, puts its base URL into the updateServer preference, writes versioned apk or zip
 * files into the folder, and clicks the version button. For a newer file the test does
 * DownloadManager's job by hand: it copies the requested URL into the request's destination and
 * sends the completion broadcast, then reads the installer intent the activity started. Other
 * tests cover the toasts for an up-to-date or a failed check, version comparison, extension
 * parsing and unzipping.
 */
package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import testutil.TestEnv;
import update.UpdateStubServer;
import zip.ZipUtils;

/** The version button in settings against the update stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The same bytes are used for every served apk, including the one packed in a zip, so the file
     * handed to the installer can be compared byte for byte.
     */
    private static final byte[] APK = "apk bytes".getBytes();
    private final Application app = ApplicationProvider.getApplicationContext();
    private File folder;
    private UpdateStubServer server;

    @Before
    public void startServer() throws Exception {
        folder = Files.createTempDirectory("update").toFile();
        server = new UpdateStubServer(0, folder);
        server.start(5000, false);
        // Points the app's update check at this test's server; the failure test later overwrites
        // it with an empty string.
        MyApplication.getPreferences().putString("updateServer", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SettingActivity clickVersionButton() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.version_check_btn).performClick();
        return activity;
    }

    /** Clicks the button, plays DownloadManager (fetch into the destination, then the broadcast), returns the installer intent. */
    private Intent update(String fileName, byte[] content, long id) throws Exception {
        // The file goes into the served folder before the click, so the check can find it.
        Files.write(new File(folder, fileName).toPath(), content);
        SettingActivity activity = clickVersionButton();
        ShadowDownloadManager shadowDm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Request ids keep counting within one test, so the second update waits for a second
        // request (id 1) rather than finding the first one again.
        TestEnv.waitUntil(() -> shadowDm.getRequestCount() == id + 1);
        DownloadManager.Request request = shadowDm.getRequest(id); // the shadow numbers requests from 0
        Uri destination = shadowOf(request).getDestination();
        // Robolectric's DownloadManager fetches nothing, so the test reads the request URL itself
        // and writes the bytes where the app asked.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(new File(destination.getPath()).toPath(), in.readAllBytes());
        }
        // This is the completion broadcast DownloadManager would send, carrying this request's id.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestEnv.idleFor(100);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer receives a content URI from the app's provider, not a file path; its last
        // segment names the file under the external Downloads folder.
        assertEquals("com.norretix.upwaiting.provider", installer.getData().getAuthority());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), installer.getData().getLastPathSegment());
        // For the zip case this shows that the apk inside was extracted, rather than the zip being
        // handed over.
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        return installer;
    }

    /** One test: FileProvider caches its roots statically, and each Robolectric test has its own folders. */
    @Test
    public void newerApkOrZipIsDownloadedAndItsApkHandedToTheInstaller() throws Exception {
        // First update, request id 0: a plain apk whose version is far above the installed one.
        Intent installer = update("UPWaiting_99.0.0.apk", APK, 0);
        assertTrue(installer.getData().getPath().endsWith("/UPWaiting_99.0.0.apk"));
        // Second update, request id 1: a zip, where the installer must point at the apk named
        // inside it.
        installer = update("UPWaiting_99.0.1.zip", zipOf("UPWaiting_99.0.1.apk"), 1);
        assertTrue(installer.getData().getPath().endsWith("/UPWaiting_99.0.1.apk"));
    }

    @Test
    public void sameVersionSaysCurrentAndNoServerSaysFailed() throws Exception {
        // Reads the installed versionName, so the served file matches it exactly whatever the
        // build's version is.
        String installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        Files.write(new File(folder, "UPWaiting_" + installed + ".apk").toPath(), APK);
        clickVersionButton();
        TestEnv.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast so that the wait below can only end on the failure toast.
        ShadowToast.reset();
        MyApplication.getPreferences().putString("updateServer", "");
        clickVersionButton();
        TestEnv.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.update_check_fail), ShadowToast.getTextOfLatestToast());
        // No download request was made after the failed check.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void versionComparison() {
        // "1.0.10" beats "1.0.9", so the parts compare as numbers and not as text; "1.0" against
        // "1.0.0" is not newer.
        assertTrue(CheckAppVersionCoroutine.isNewer("1.0.10", "1.0.9"));
        assertTrue(CheckAppVersionCoroutine.isNewer("1.1", "1.0.5"));
        assertFalse(CheckAppVersionCoroutine.isNewer("1.0", "1.0.0"));
        assertFalse(CheckAppVersionCoroutine.isNewer("0.9.9", "1.0.0"));
    }

    @Test
    public void extensionAndUnzip() throws Exception {
        // getFileNameFromPath returns the text after the last dot in the file name; a dot in a
        // folder name does not count, and a name with no dot gives "".
        assertEquals("zip", Utils.AndroidUtils.getFileNameFromPath("/a.b/UPWaiting_1.2.zip"));
        assertEquals("", Utils.AndroidUtils.getFileNameFromPath("/a.b/UPWaiting"));
        File zip = new File(folder, "u.zip");
        Files.write(zip.toPath(), zipOf("sub/x.apk"));
        // The destination ends in a slash and the entry sits in a subfolder, so unzip has to
        // create out/sub before it writes x.apk.
        ZipUtils.unzip(zip.getPath(), folder.getPath() + "/out/");
        assertArrayEquals(APK, Files.readAllBytes(new File(folder, "out/sub/x.apk").toPath()));
    }

    /**
     * Writes a one-entry archive holding APK under the given entry name to a temp file and returns
     * the archive's bytes.
     */
    private static byte[] zipOf(String entry) throws Exception {
        File f = File.createTempFile("update", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(APK);
        }
        return Files.readAllBytes(f.toPath());
    }
}
