/*
 * Exercises small player helpers under Robolectric. Binder objects each call one PlayerListener
 * method with stored values. Decoders rebuild AudioSettings and Caption from a Bundle, with
 * defaults for missing keys. The test also covers FlagValidator's id check and parameter check,
 * the codec score and the extractor factory. The listener test records every argument into one
 * list, so a single comparison checks which methods ran, in what order and with which values.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.audio.AudioSettings;
import app.codec.CodecInfo;
import app.decoder.DecoderStats;
import app.extractor.ContainerExtractor;
import app.source.LoadInfo;
import app.stream.StreamExtractor;
import app.text.Caption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerPiecesTest {
    @Test
    public void eventsReachTheListenerWithTheirValues() {
        List<Object> calls = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            public void onDecoderStats(DecoderStats stats) { calls.add(stats); }
            public void onLoadInfo(EventInfo info, LoadInfo load) { calls.addAll(Arrays.asList(info, load)); }
            public void onSample(EventInfo info, int count, long timeMs) { calls.addAll(Arrays.asList(info, count, timeMs)); }
        };
        PlayerListener.EventInfo info = new PlayerListener.EventInfo();
        DecoderStats stats = new DecoderStats();
        LoadInfo load = new LoadInfo();
        new EventBinder(info, stats).invoke(listener);
        new ListenerBinder(info, load).invoke(listener);
        // TimedBinder is given four values, but the listener's onSample receives only the info,
        // the count 3 and 250; 999 does not appear among the recorded calls.
        new TimedBinder(info, 3, 250L, 999L).invoke(listener);
        assertEquals(Arrays.asList(stats, info, load, info, 3, 250L), calls);
    }

    @Test
    public void audioSettingsAndCaptionsRestoreFromBundleWithDefaults() {
        Bundle audio = new Bundle();
        audio.putInt(AudioSettings.KEY_CONTENT_TYPE, 2);
        audio.putInt(AudioSettings.KEY_USAGE, 5);
        // Only content type and usage are set; flags, capture policy and spatialization come out
        // as the defaults 0, 1 and 0.
        AudioSettings settings = (AudioSettings) new BundleDecoder().fromBundle(audio);
        assertEquals(Arrays.asList(2, 0, 5, 1, 0), Arrays.asList(settings.contentType, settings.flags,
                settings.usage, settings.capturePolicy, settings.spatialization));

        Bundle bundle = new Bundle();
        bundle.putCharSequence(Caption.KEY_TEXT, "Hi");
        bundle.putFloat(Caption.KEY_LINE, 0.5f);
        bundle.putInt(Caption.KEY_LINE_TYPE, 0);
        bundle.putFloat(Caption.KEY_TEXT_SIZE, 12f); // without its type: skipped
        bundle.putInt(Caption.KEY_WINDOW_COLOR, 0xFF00FF00); // without the set flag: not set
        Caption caption = (Caption) new CaptionBundleDecoder().fromBundle(bundle);
        assertEquals("Hi", caption.text.toString());
        // The text size stays DIMEN_UNSET, and the window color keeps the given value while
        // windowColorSet stays false.
        assertEquals(Arrays.asList(0.5f, 0, Caption.DIMEN_UNSET, 0xFF00FF00, false), Arrays.asList(caption.line,
                caption.lineType, caption.textSize, caption.windowColor, caption.windowColorSet));
        // An empty bundle gives a null text and the unset line and line type.
        Caption empty = (Caption) new CaptionBundleDecoder().fromBundle(new Bundle());
        assertNull(empty.text);
        assertEquals(Arrays.asList(Caption.DIMEN_UNSET, Caption.TYPE_UNSET), Arrays.asList(empty.line, empty.lineType));
    }

    @Test
    public void id3PredicateAndParameterCheck() {
        FlagValidator validator = new FlagValidator();
        // The first argument selects the rule. Under 3 or 4 a four-character id such as COMM or
        // MLLT passes. Under 2 a three-character id followed by 0 passes, while the same id under
        // 3 fails, and TIT2 under 3 fails too.
        assertTrue(validator.evaluate(3, 'C', 'O', 'M', 'M') && validator.evaluate(4, 'M', 'L', 'L', 'T'));
        assertTrue(validator.evaluate(2, 'C', 'O', 'M', 0));
        assertFalse(validator.evaluate(3, 'C', 'O', 'M', 0) || validator.evaluate(3, 'T', 'I', 'T', '2'));
        // Accepts 1, and for 0 throws an IllegalArgumentException whose message ends with the
        // parameter name.
        FlagValidator.ensureValid("which", 1);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> FlagValidator.ensureValid("which", 0));
        assertTrue(e.getMessage(), e.getMessage().endsWith(", parameter which"));
    }

    @Test
    public void codecScoreAndExtractorFactory() {
        // A name starting with OMX.google scores 1, and one starting with c2.android scores 0.
        assertEquals(1, new CodecFilter().score(new CodecInfo("OMX.google.aac.decoder")));
        assertEquals(0, new CodecFilter().score(new CodecInfo("c2.android.aac.decoder")));
        // The factory returns exactly one extractor, and it is a StreamExtractor.
        ContainerExtractor[] extractors = new DecoderProvider(new PlayerListener.EventInfo()).create();
        assertEquals(1, extractors.length);
        assertTrue(extractors[0] instanceof StreamExtractor);
    }
}
