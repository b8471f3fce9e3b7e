// Stand-in for ExoPlayer's Bundleable and its Creator: objects rebuilt from a Bundle.
package app.core;

import android.os.Bundle;

public interface Restorable {
    interface Factory {
        Restorable fromBundle(Bundle bundle);
    }
}
