package app.brilavik;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import state.AppState;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread. A fetch starts only when a POS address exists and store info is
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
        if (AppState.posIp != null && (AppState.posIp.length() == 0 ? 1 : 0) == 0 && AppState.storeInfo != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WaitingInfoContinuationKt.getWaitingInfo(this.owner, continuation));
        }
    }
}
