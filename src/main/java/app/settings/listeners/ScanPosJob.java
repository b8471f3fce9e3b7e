package app.settings.listeners;

import androidx.lifecycle.LifecycleOwnerKt;

import app.update.RefCounter;

import builders.CoroutineBuilders;

import com.norretix.upwaiting.activity.InstallSettingActivity;

import continuation.Continuation;

import core.Unit;

import coroutine.DebugMetadata;
import coroutine.SuspendLambda;

import functions.Function2;

import intrinsics.Intrinsics;

import java.net.InetSocketAddress;
import java.net.Socket;

import result.CoroutineResultUtils;

import scope.CoroutineScope;

/**
 * Coroutine body that probes one ip:port for a POS; the scan runs one of these per candidate
 * address.
 */
@DebugMetadata(c = "com.norretix.upwaiting.activity.InstallSettingActivity$scanPos$1", f = "InstallSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanPosJob extends SuspendLambda implements Function2 {
    public final String ip;
    public final int port;
    public final InstallSettingActivity activity;
    public final String posId;

    public ScanPosJob(String str, int i4, InstallSettingActivity installSettingActivity, String str2, Continuation<? super ScanPosJob> continuation) {
        super(continuation);
        this.ip = str;
        this.port = i4;
        this.activity = installSettingActivity;
        this.posId = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanPosJob(this.ip, this.port, this.activity, this.posId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanPosJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any probing starts.
        CoroutineResultUtils.throwOnFailure(obj);
        RefCounter.Companion counter = RefCounter.Companion;
        String ip = this.ip;
        Intrinsics.checkNotNullParameter("ip", ip);
        String reachableIp;
        // An address is reachable when a TCP connection opens within 3 seconds; every attempt is counted.
        try {
            InetSocketAddress address = new InetSocketAddress(ip, this.port);
            try (Socket socket = new Socket()) {
                // Waits at most 3000 ms; an unresolved host or a refused or timed-out connection
                // lands in the catch as unreachable.
                socket.connect(address, 3000);
            }
            reachableIp = ip;
        } catch (Exception e) {
            reachableIp = "";
        } finally {
            // Counted in finally so the total reaches 255 even when the probe fails, which the
            // end-of-scan check needs.
            counter.increment();
        }
        InstallSettingActivity activity = this.activity;
        // An empty string marks failure, so only a successful connection starts loading store info
        // for this ip.
        if (!Intrinsics.areEqual(reachableIp, "")) {
            activity.scanIndex++;
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new InstallSettingStoreInfoTask(activity, ip, this.posId, null), 3);
        }
        int scannedCount = RefCounter.count;
        // All 255 addresses were tried and none answered
        if (activity.scanIndex == 0 && scannedCount == 255) {
            activity.switchFragment(activity.posListFragment);
        }
        return Unit.INSTANCE;
    }
}
