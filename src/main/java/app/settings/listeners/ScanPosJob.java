/*
 * A coroutine body that checks one IP address for a POS device on the given port. It tries a TCP
 * connection, then on the main thread counts the attempt in RefCounter. If the address answered,
 * it raises the activity's scan index and starts a task that loads store info for that address and
 * POS id. The shared count and scan index let the per-address jobs decide together when a
 * 255-address scan found nothing, and at that point the screen switches to the POS list.
 */
package app.settings.listeners;

import androidx.lifecycle.LifecycleOwnerKt;

import app.update.RefCounter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.norretix.upwaiting.activity.InstallSettingActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norretix.upwaiting.activity.InstallSettingActivity$scanPos$1", f = "InstallSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanPosJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String ip;
    public final int port;
    public final InstallSettingActivity activity;
    public final String posId;

    // Arity 2 matches invoke(scope, continuation).
    public ScanPosJob(String str, int i4, InstallSettingActivity installSettingActivity, String str2, Continuation<? super ScanPosJob> continuation) {
        super(2, (Continuation) continuation);
        this.ip = str;
        this.port = i4;
        this.activity = installSettingActivity;
        this.posId = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all four fields into a fresh instance, so each run starts from its own state.
        return (Continuation<Unit>) (Continuation) new ScanPosJob(this.ip, this.port, this.activity, this.posId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy straight through. invokeSuspend never suspends, so the result is
        // always Unit.
        return ((ScanPosJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with holds a failure.
        ResultKt.throwOnFailure(obj);
        RefCounter.Lock counter = RefCounter.lock;
        String ip = this.ip;
        Intrinsics.checkNotNullParameter(ip, "ip");
        String reachableIp;
        // An address is reachable when a TCP connection opens within 3 seconds; every attempt is counted.
        try {
            InetSocketAddress address = new InetSocketAddress(ip, this.port);
            try (Socket socket = new Socket()) {
                // Blocks the calling thread for up to 3000 ms. try-with-resources closes the
                // socket whether or not the connection succeeds.
                socket.connect(address, 3000);
            }
            reachableIp = ip;
        } catch (Exception e) {
            // Any failure, such as a bad host string, a refused connection or a timeout, becomes
            // the empty string, which means unreachable.
            reachableIp = "";
        }
        InstallSettingActivity activity = this.activity;
        String reached = reachableIp;
        // The count, scanIndex and the screen change are handled on the main thread, one probe
        // after another; every attempt is counted, so the total reaches 255 even when probes fail.
        activity.runOnUiThread(() -> {
        counter.increment();
        if (!Intrinsics.areEqual(reached, "")) {
            activity.setScanIndex(activity.getScanIndex() + 1);
            // Store info loads in the activity's lifecycle scope, so the load is cancelled if the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InstallSettingStoreInfoTask(activity, ip, this.posId).invoke(continuation));
        }
        // Read after this probe's increment, on the main thread.
        int scannedCount = RefCounter.count;
        // All 255 addresses were tried and none answered
        if (activity.getScanIndex() == 0 && scannedCount == 255) {
            // If any address answered, scanIndex is above 0 and the switch to the POS list is
            // skipped.
            activity.switchFragment(activity.getPosListKey());
        }
        });
        return Unit.INSTANCE;
    }
}
