/*
 * Subscribes a CreateCompletable on the given scheduler instead of the calling thread.
 * subscribeActual hands a SubscribeOnObserver to the downstream at once and then schedules it; its
 * run subscribes the source with itself. Signals then pass straight through on whichever thread
 * the source emits. The observer keeps the source's disposable in its own reference and the
 * scheduled task in task, and dispose clears both.
 */
package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnCompletable extends Completable {
    public final Completable upstream;
    public final Scheduler scheduler;

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        public final Completable source;
        public final SequentialDisposable task;

        public SubscribeOnObserver(Completable source, CompletableObserver observer) {
            this.downstream = observer;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            // Disposing task cancels the scheduled subscription if it has not run yet.
            DisposableHelper.dispose(this.task);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void run() {
            this.source.subscribe(this);
        }
    }

    public SubscribeOnCompletable(CreateCompletable createCompletable, Scheduler scheduler) {
        this.upstream = createCompletable;
        this.scheduler = scheduler;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(this.upstream, observer);
        // Downstream gets the observer before scheduling, so it can dispose while the subscription
        // is still pending.
        observer.onSubscribe(subscribeOnObserver);
        Disposable disposable = this.scheduler.scheduleDirect(subscribeOnObserver);
        // If dispose already happened, replace finds task disposed and disposes the scheduled task
        // at once.
        DisposableHelper.replace(subscribeOnObserver.task, disposable);
    }
}
