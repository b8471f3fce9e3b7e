/*
 * Serves as several callback kinds at once: a listener event that only type-checks its target, a
 * factory that rebuilds AudioSettings from a Bundle, and a frame predicate that rejects every
 * frame. A static helper supplies the service factories as an iterator.
 */
package app.player;

import android.os.Bundle;

import app.audio.AudioSettings;
import app.core.Restorable;
import app.metadata.TagDecoder;
import app.platform.PlatformServiceFactory;
import app.services.ServiceFactory;
import app.util.ListenerGroup;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class BundleDecoder implements ListenerGroup.Event, Restorable.Factory, TagDecoder.FramePredicate {
    public BundleDecoder() {
    }

    /**
     * Returns an iterator over exactly one PlatformServiceFactory; any Throwable thrown while
     * building it is rethrown as ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceFactory[]{new PlatformServiceFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    @Override
    public final Restorable fromBundle(Bundle bundle) {
        String contentTypeKey = AudioSettings.KEY_CONTENT_TYPE;
        // Each key missing from the bundle falls back to a default: content type 0, flags 0, usage
        // 1, capture policy 1, spatialization 0, so an empty bundle yields AudioSettings(0, 0, 1,
        // 1, 0).
        return new AudioSettings(bundle.containsKey(contentTypeKey) ? bundle.getInt(contentTypeKey) : 0, bundle.containsKey(AudioSettings.KEY_FLAGS) ? bundle.getInt(AudioSettings.KEY_FLAGS) : 0, bundle.containsKey(AudioSettings.KEY_USAGE) ? bundle.getInt(AudioSettings.KEY_USAGE) : 1, bundle.containsKey(AudioSettings.KEY_CAPTURE_POLICY) ? bundle.getInt(AudioSettings.KEY_CAPTURE_POLICY) : 1, bundle.containsKey(AudioSettings.KEY_SPATIALIZATION) ? bundle.getInt(AudioSettings.KEY_SPATIALIZATION) : 0);
    }

    public BundleDecoder(PlayerListener.EventInfo eventInfo, Exception exc) {
    }

    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        return false;
    }
}
