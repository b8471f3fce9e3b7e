package app.brilavik;

import androidx.lifecycle.LifecycleOwnerKt;

import builders.CoroutineBuilders;
import state.AppState;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread. A fetch starts only when a token exists and store info is
 * loaded; otherwise the tick does nothing.
 */
public final class RefreshTask extends TimerTask {
    public final WaitInfoFragment owner;

    public RefreshTask(WaitInfoFragment waitInfoFragment) {
        this.owner = waitInfoFragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = WaitInfoFragment.DEFAULT_INDEX;
        this.owner.getClass();
        if ((AppState.token.length() == 0 ? 1 : 0) == 0 && AppState.storeInfo != null) {
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), null, new WaitingInfoContinuation(this.owner, null), 3);
        }
    }
}
