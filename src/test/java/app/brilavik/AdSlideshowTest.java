/*
 * Runs the main screen under Robolectric against a local POS stub and checks the background
 * slideshow. It covers paging on a timer with wrap-around, dropping saved paths whose files are
 * missing, attaching no adapter to an empty list, and moving past a video page when its playback
 * ends. Each scenario writes the list and interval straight into the app preferences, then builds
 * a fresh AdFragment in the start container. Every test file is a tiny PNG; the video is a PNG
 * saved under an .mp4 name, since the slideshow tells pages apart by file extension.
 */
package app.brilavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import pos.PosStubServer;
import testutil.TestEnv;

/** The saved background images and videos page by themselves. */
@RunWith(RobolectricTestRunner.class)
public class AdSlideshowTest {
    private PosStubServer pos;
    private MainActivity activity;
    private File dir;

    @After
    public void tearDown() {
        // Stops the POS stub after each test so it does not keep serving into the next one.
        pos.stop();
    }

    private String file(String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static void save(int interval, String... paths) {
        StringBuilder json = new StringBuilder("[");
        // The comma check holds only the opening bracket before the first entry, so two paths give
        // [{"type":"1","path":"a"},{"type":"1","path":"b"}]. With no paths, the result is "[]".
        for (String p : paths) json.append(json.length() > 1 ? "," : "").append("{\"type\":\"1\",\"path\":\"").append(p).append("\"}");
        MyApplication.getPreferences().putString("bgImageList", json + "]");
        MyApplication.getPreferences().sharedPreferences.edit().putInt("bgImageInterval", interval).apply();
    }

    /** A new slideshow on the main screen, as the start container shows it. */
    private AdFragment show() {
        AdFragment ad = new AdFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.start_container, ad).commitNow();
        // Lets the fragment's startup posts run; 100 ms is far below one interval, so no page
        // change happens here.
        TestEnv.idleFor(100);
        return ad;
    }

    @Test
    public void pagesEveryIntervalAndWraps_skipsMissingFiles_followsVideos() throws Exception {
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        String first = file("a.png"), second = file("b.png"), video = file("v.mp4");
        // The middle path names a file that is never written, so only two pages remain.
        save(5, first, dir + "/gone.png", second);
        pos = TestEnv.startPos();
        TestEnv.setWifiIp("127.0.0.2");
        TestEnv.savePosIp("127.0.0.1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdFragment ad = (AdFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_container);
        ViewPager2 pager = ad.binding.pager;
        assertEquals(2, ad.bgImages.size());
        // An interval of 5 means about five seconds: the pager is still on page 0 at 4.8 s and on
        // page 1 by 5.2 s.
        TestEnv.idleFor(4800);
        assertEquals(0, pager.getCurrentItem());
        TestEnv.idleFor(400);
        assertEquals(1, pager.getCurrentItem());
        // Another five seconds moves past the last of the two pages and wraps back to page 0.
        TestEnv.idleFor(5000);
        assertEquals(0, pager.getCurrentItem());

        save(5);
        AdFragment none = show();
        // the replaced slideshow's scroll loop ends with its view
        assertFalse(ad.handler.hasCallbacks(ad.autoScrollTask));
        // Idling past two intervals shows that the empty slideshow never attaches an adapter, not
        // merely that it has not attached one yet.
        TestEnv.idleFor(11000);
        assertNull(none.adapter);
        assertNull(none.binding.pager.getAdapter());

        // a video page waits for its end, then the next page shows
        save(5, video, first);
        AdFragment mixed = show();
        // Six seconds exceed the five-second interval, yet the video page stays, so timed paging
        // does not move past a video.
        TestEnv.idleFor(6000);
        assertEquals(0, mixed.binding.pager.getCurrentItem());
        // Fires the end-of-playback callback directly, as the player would when the video
        // finishes.
        mixed.adapter.listener.onPlaybackStateChanged(Player.STATE_ENDED);
        TestEnv.idleFor(100);
        assertEquals(1, mixed.binding.pager.getCurrentItem());

        // a lone video plays again from its start
        save(5, video);
        AdFragment single = show();
        SimpleExoPlayer player = single.adapter.holders.get(0).player;
        // Pausing first means the later assertTrue proves that the end callback restarted
        // playback, not that the video simply kept playing.
        player.setPlayWhenReady(false);
        single.adapter.listener.onPlaybackStateChanged(Player.STATE_ENDED);
        TestEnv.idleFor(100);
        assertTrue(player.getPlayWhenReady());
        // With one page there is nowhere to move, so the pager stays on 0 and the same video
        // restarts.
        assertEquals(0, single.binding.pager.getCurrentItem());
    }
}
