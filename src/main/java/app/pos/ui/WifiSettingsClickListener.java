/*
 * Opens the system Wi-Fi settings screen when the network error screen's setting button is
 * clicked.
 */
package app.pos.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final NetworkErrorFragment fragment;

    public WifiSettingsClickListener(NetworkErrorFragment networkErrorFragment) {
        this.fragment = networkErrorFragment;
    }

    @Override
    public final void onClick(View view) {
        NetworkErrorFragment networkErrorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(networkErrorFragment, "this$0");
        // This action string is the platform's Wi-Fi settings action.
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        Object host = networkErrorFragment.getHost();
        // A detached fragment has no host to start an activity from, so the click fails with a
        // message naming the fragment.
        if (host == null) {
            throw new IllegalStateException("Fragment " + networkErrorFragment + " not attached to Activity");
        }
        // starts the settings screen from the host's context
        networkErrorFragment.startActivity(intent);
    }
}
