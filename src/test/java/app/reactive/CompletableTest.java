package app.reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.player.EmitterSource;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletableTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final f9.f_2 ioScheduler = new f9.f_2() {
        @Override
        public h9.b_2 b(Runnable run) {
            Future<?> task = io.submit(run);
            return () -> task.cancel(true);
        }
    };
    private volatile Thread sourceThread;

    static final class Recorder implements f9.b_2 {
        h9.b_2 disposable;
        Thread thread;
        String event;
        public void a(h9.b_2 d) { disposable = d; }
        public void b() { thread = Thread.currentThread(); event = "complete"; }
        public void onError(Throwable e) { thread = Thread.currentThread(); event = e.getMessage(); }
    }

    private Recorder run(EmitterSource source, boolean disposeBeforeDelivery) throws Exception {
        Recorder recorder = new Recorder();
        new ObserveOnCompletable(new SubscribeOnCompletable(new CreateCompletable(source), ioScheduler),
                new g9.b_2(new Handler(Looper.getMainLooper()))).c(recorder);
        io.submit(() -> { }).get();
        if (disposeBeforeDelivery) recorder.disposable.c();
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    @After
    public void stop() {
        io.shutdownNow();
    }

    @Test
    public void completesAndErrorsOnTheSchedulersThreads() throws Exception {
        Recorder completed = run(emitter -> { sourceThread = Thread.currentThread(); emitter.onComplete(); }, false);
        assertNotSame(Looper.getMainLooper().getThread(), sourceThread);
        assertEquals("complete", completed.event);
        assertSame(Looper.getMainLooper().getThread(), completed.thread);

        Recorder failed = run(emitter -> emitter.onError(new IOException("refused")), false);
        assertEquals("refused", failed.event);
        assertSame(completed.thread, failed.thread);

        assertEquals("thrown", run(emitter -> { throw new IOException("thrown"); }, false).event);
    }

    @Test
    public void disposingStopsDelivery() throws Exception {
        assertNull(run(emitter -> emitter.onComplete(), true).event);
    }
}
