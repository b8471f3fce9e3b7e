/*
 * Robolectric tests that build SettingActivity after saving a chosen number of background images,
 * drive its controls with clicks, and check the outcome in SharedPreferences, views, toasts,
 * dialogs and started activities. The cases cover the interval picker, copying and deleting picked
 * images, the ten-image cap, the auto-start switch against a boot broadcast, the POS address
 * dialog against a local stub server, and the unlock and close buttons. AppState.posIp is cleared
 * before each test, and a started stub is stopped after it.
 */
package com.norretix.upwaiting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.settings.listeners.ImageListTypeToken;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.gson.Gson;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.ImageItem;

import config.BgIntervals;

import dialog.IpAddressDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pos.PosStubServer;

import settings.adapter.ImagePickCallback;
import settings.adapter.ImageSettingAdapter;

import state.AppState;

import testutil.TestEnv;

/** The settings screen, opened directly. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set only by the POS dialog test, which is why stopPos checks for null.
     */
    private PosStubServer pos;

    @Before
    public void resetState() {
        // AppState.posIp is static, so it is cleared here to keep an address from one test out of
        // the next.
        AppState.posIp = "";
    }

    @After
    public void stopPos() {
        if (pos != null) pos.stop();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getPreferences().sharedPreferences;
    }

    private static List<ImageItem> savedImages() {
        // With no list saved, the default "[]" decodes to an empty list.
        return new Gson().fromJson(prefs().getString("bgImageList", "[]"), new ImageListTypeToken().getType());
    }

    /**
     * Images are saved before the build so that setup loads them; count 2, for example, stores
     * type "1" items at /sdcard/img0.jpg and /sdcard/img1.jpg.
     */
    private static SettingActivity openWithImages(int count) {
        List<ImageItem> saved = new ArrayList<>();
        for (int i = 0; i < count; i++) saved.add(new ImageItem("1", "/sdcard/img" + i + ".jpg"));
        MyApplication.getPreferences().putString("bgImageList", new Gson().toJson(saved));
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void click(RecyclerView list, int position) {
        // Runs pending main-thread work so that changes posted by earlier clicks reach the list
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out explicitly so that holders exist; a position with no laid-out holder
        // in the 5000 by at most 800 pixel area gives null, and the click line then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 5000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickedIntervalIsSavedAndShown() {
        SettingActivity activity = openWithImages(0);
        activity.binding.bgIntervalLayout.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks the third entry; index 2 is expected to store 15 seconds and show the label at the
        // same index.
        click(DialogListExtKt.getRecyclerView(dialog), 2);
        assertEquals(15, prefs().getInt("bgImageInterval", 0));
        assertEquals(activity.getResources().getStringArray(R.array.bgImageIntervalData)[2],
                activity.binding.bgIntervalText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void intervalTableAndLabelsAreInStep() {
        int[] seconds = BgIntervals.values;
        // binarySearch is only meaningful on a sorted table, which the next loop checks as
        // strictly increasing.
        assertTrue(Arrays.binarySearch(seconds, 10) >= 0);
        for (int i = 1; i < seconds.length; i++) assertTrue(seconds[i - 1] < seconds[i]);
        for (String lang : new String[] {"ko", "en", "ja", "zh"}) {
            RuntimeEnvironment.setQualifiers(lang);
            String[] labels = app.getResources().getStringArray(R.array.bgImageIntervalData);
            assertEquals(lang, seconds.length, labels.length);
            for (int i = 0; i < labels.length; i++) {
                // replaceAll drops everything from the first non-digit on, so a label like "15
                // sec" becomes "15" and must equal seconds[i]; a label starting with a non-digit
                // becomes "" and fails.
                assertEquals(labels[i], String.valueOf(seconds[i]), labels[i].replaceAll("\\D.*", ""));
            }
        }
    }

    @Test
    public void pickedImagesAreCopiedAndSavedAndATapDeletesOne() throws Exception {
        SettingActivity activity = openWithImages(0);
        ImageSettingAdapter adapter = (ImageSettingAdapter) activity.binding.imageRecycler.getAdapter();
        List<Uri> picked = new ArrayList<>();
        // Each file holds its own name, so the copies can be compared byte for byte; the .mp4 is
        // expected to be saved with type "1", like the image.
        for (String name : new String[] {"a.jpg", "b.mp4"}) {
            File file = new File(app.getCacheDir(), name);
            Files.write(file.toPath(), name.getBytes());
            picked.add(Uri.fromFile(file));
        }
        new ImagePickCallback(adapter).onSelected(picked);
        // The copy runs asynchronously; requiring a non-null progressDialog keeps the wait from
        // ending before the dialog is first shown.
        TestEnv.waitUntil(() -> adapter.progressDialog != null && !adapter.progressDialog.isShowing());

        List<ImageItem> saved = savedImages();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(Arrays.asList(new ImageItem("1", dir.getPath() + "/a.jpg"),
                new ImageItem("1", dir.getPath() + "/b.mp4")), saved);
        assertEquals("b.mp4", new String(Files.readAllBytes(new File(dir, "b.mp4").toPath())));
        // shown as saved (the JSON round trip), then the "add" cell
        assertEquals(saved, adapter.items.subList(0, 2));
        assertEquals("0", adapter.items.get(2).getType());

        // Tapping a saved image deletes it, leaving b.mp4 saved and two cells: that image and the
        // add cell.
        click(activity.binding.imageRecycler, 0);
        assertEquals(saved.subList(1, 2), savedImages());
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void tenImagesAreTheLimit() {
        SettingActivity activity = openWithImages(10);
        // Ten images plus the add cell make 11 items, so position 10 is the add cell.
        assertEquals(11, activity.binding.imageRecycler.getAdapter().getItemCount());
        click(activity.binding.imageRecycler, 10);
        assertEquals(app.getString(R.string.image_pick_max_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // under the limit the picker starts (with its permission request first)
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // With nine images the add cell sits at position 9.
        activity = openWithImages(9);
        click(activity.binding.imageRecycler, 9);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().contains("gun0912"));
    }

    @Test
    public void autoStartSwitchDecidesTheBootStart() {
        SettingActivity activity = openWithImages(0);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the check.
        activity.binding.autoStartSwitch.performClick();
        assertTrue(prefs().getBoolean("isAutoStart", false));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver's work is queued on the main looper, so the looper is idled before reading
        // the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        activity.binding.autoStartSwitch.performClick();
        assertFalse(prefs().getBoolean("isAutoStart", true));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void posAddressDialogFailsOnAWrongAddressThenConnectsSavesAndShows() throws Exception {
        pos = TestEnv.startPos();
        SettingActivity activity = openWithImages(0);
        activity.binding.posIpLayout.performClick();
        IpAddressDialog dialog = (IpAddressDialog) ShadowDialog.getLatestDialog();

        dialog.ipAddressEdit.setText("127.0.0.3");
        dialog.findViewById(R.id.ip_connect_btn).performClick();
        // The connect finishes off the main thread, so the test waits for the failure toast rather
        // than asserting at once.
        TestEnv.waitUntil(() -> app.getString(R.string.connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals("", MyApplication.getPreferences().getPosIp());

        dialog.ipAddressEdit.setText("127.0.0.1");
        dialog.storeCodeEdit.setText(pos.storeCode);
        dialog.findViewById(R.id.ip_connect_btn).performClick();
        // Success closes the dialog, saves and shows the address, and puts the stub's store info
        // into AppState.
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(app.getString(R.string.connect_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", MyApplication.getPreferences().getPosIp());
        assertEquals("127.0.0.1", activity.binding.posIpText.getText().toString());
        assertEquals(pos.storeName, AppState.storeInfo.getStoreName());
    }

    @Test
    public void unlockLeavesLockTaskModeAndCloseFinishes() {
        SettingActivity activity = openWithImages(0);
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Lock task mode is expected to be on right after setup.
        assertNotEquals(ActivityManager.LOCK_TASK_MODE_NONE, manager.getLockTaskModeState());
        activity.binding.unlockBtn.performClick();
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, manager.getLockTaskModeState());
        activity.binding.closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
