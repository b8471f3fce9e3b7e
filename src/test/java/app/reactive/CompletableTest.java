/*
 * Checks a completable chain built from CreateCompletable, SubscribeOnCompletable and
 * ObserveOnCompletable. The source runs on a single-thread executor that is wrapped as a
 * scheduler, and completion or error arrives on the main looper's thread. The run helper
 * subscribes a Recorder, waits for the executor to drain, optionally disposes, and then runs the
 * main looper, so each outcome is read after both threads have done their work.
 */
package app.reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletableTest {
    /**
     * The executor has a single thread, so a task submitted later runs only after the work that
     * subscribeOn already queued.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Scheduler ioScheduler = Schedulers.from(io);
    /**
     * Volatile because the executor thread writes it and the test thread reads it.
     */
    private volatile Thread sourceThread;

    /**
     * Keeps the last terminal signal: event is "complete" or the error message, and stays null if
     * nothing was delivered; thread records where that signal arrived.
     */
    static final class Recorder implements CompletableObserver {
        Disposable disposable;
        Thread thread;
        String event;
        public void onSubscribe(Disposable d) { disposable = d; }
        public void onComplete() { thread = Thread.currentThread(); event = "complete"; }
        public void onError(Throwable e) { thread = Thread.currentThread(); event = e.getMessage(); }
    }

    private Recorder run(CompletableOnSubscribe source, boolean disposeBeforeDelivery) throws Exception {
        Recorder recorder = new Recorder();
        new ObserveOnCompletable(new SubscribeOnCompletable(new CreateCompletable(source), ioScheduler),
                AndroidSchedulers.from(Looper.getMainLooper())).subscribe(recorder);
        // The empty task queues behind the subscription work on the same thread, so the source has
        // emitted before the main looper runs.
        io.submit(() -> { }).get();
        // Disposing here falls between the emission on the executor and the delivery on the main
        // looper, which is the gap the disposal test needs.
        if (disposeBeforeDelivery) recorder.disposable.dispose();
        // Delivery is posted to the main looper and runs only when Robolectric idles it.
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
        // The error is delivered on the same main-looper thread as the completion.
        assertSame(completed.thread, failed.thread);

        // A source that throws instead of calling the emitter must still reach onError, carrying
        // the exception's message.
        assertEquals("thrown", run(emitter -> { throw new IOException("thrown"); }, false).event);
    }

    @Test
    public void disposingStopsDelivery() throws Exception {
        assertNull(run(emitter -> emitter.onComplete(), true).event);
    }
}
