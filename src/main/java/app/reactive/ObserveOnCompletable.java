/*
 * Delivers the terminal signal of a SubscribeOnCompletable on the given scheduler.
 * ObserveOnObserver subscribes upstream, and on onComplete or onError it schedules itself as a
 * Runnable whose run calls the downstream observer. Its atomic reference first holds the upstream
 * disposable and then the scheduled task, so disposing it cancels whichever is current.
 */
package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnCompletable extends Completable {
    public final Completable upstream;
    public final Scheduler scheduler;

    public static final class ObserveOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public Throwable error;
        public final CompletableObserver downstream;
        public final Scheduler scheduler;

        public ObserveOnObserver(CompletableObserver observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first disposable; the observer hands itself downstream, so
            // a downstream dispose reaches the upstream.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            // replace stores the task without disposing the finished upstream; if downstream
            // already disposed, replace disposes the new task, so run never fires.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onError(Throwable th) {
            // The error is stored before scheduling so that run can tell it from completion; a
            // null field means onComplete.
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            Throwable th = this.error;
            CompletableObserver observer = this.downstream;
            if (th != null) {
                this.error = null;
                observer.onError(th);
                return;
            }
            observer.onComplete();
        }
    }

    public ObserveOnCompletable(SubscribeOnCompletable subscribeOnCompletable, Scheduler scheduler) {
        this.upstream = subscribeOnCompletable;
        this.scheduler = scheduler;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        this.upstream.subscribe(new ObserveOnObserver(observer, this.scheduler));
    }
}
