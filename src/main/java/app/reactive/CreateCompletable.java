/*
 * Adapts a callback-style source to a Completable: each subscriber gets its own Emitter, which the
 * source drives with onComplete, onError or tryOnError and to which it can attach a resource. The
 * Emitter's atomic reference holds that resource until the first terminal signal or dispose swaps
 * in the DISPOSED marker. So at most one signal reaches the observer, and the resource is disposed
 * on that swap.
 */
package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateCompletable extends Completable {
    public final CompletableOnSubscribe source;

    public CreateCompletable(CompletableOnSubscribe emitterSource) {
        this.source = emitterSource;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        Disposable previous;
        Emitter emitter = new Emitter(observer);
        // The observer receives the emitter before the source runs, so it can dispose it before
        // any signal, and a source that calls back synchronously finds the emitter already in
        // place.
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // Fatal throwables are rethrown as they are; any other is routed below the same way
            // tryOnError would route it.
            Exceptions.throwIfFatal(th);
            Object obj = emitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            boolean delivered = true;
            // The plain read skips the atomic write when the emitter is already disposed;
            // otherwise getAndSet marks it terminated and returns the held resource, and a
            // DISPOSED result means it was terminated or disposed in between.
            if (obj == disposed || (previous = emitter.getAndSet(disposed)) == disposed) {
                delivered = false;
            } else {
                try {
                    emitter.downstream.onError(th);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
            // already disposed: hand the error to the global handler
            if (!delivered) {
                RxJavaPlugins.onError(th);
            }
        }
    }

    public static final class Emitter extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {
        public final CompletableObserver downstream;

        public Emitter(CompletableObserver observer) {
            this.downstream = observer;
        }

        // Each signal reaches the observer at most once, never after disposal, and disposes what the
        // emitter holds.
        @Override
        public final void onComplete() {
            Disposable previous;
            if (get() != DisposableHelper.DISPOSED && (previous = getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    this.downstream.onComplete();
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }

        /** An error after completion or disposal goes to the global error hook. */
        @Override
        public final void onError(Throwable error) {
            if (!tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public final boolean tryOnError(Throwable error) {
            Disposable previous;
            // Returns true only for the call that performed the swap; a later call, or one after
            // dispose, leaves the observer untouched and returns false.
            if (get() != DisposableHelper.DISPOSED && (previous = getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    this.downstream.onError(error);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public final void setDisposable(Disposable disposable) {
            // DisposableHelper.set disposes any resource set earlier, and disposes the new one at
            // once if the emitter is already disposed or terminated.
            DisposableHelper.set(this, disposable);
        }

        @Override
        public final void setCancellable(Cancellable cancellable) {
            // The Cancellable is wrapped so that its cancel runs when the emitter disposes the
            // resource.
            setDisposable(new CancellableDisposable(cancellable));
        }

        @Override
        public final void dispose() {
            // Swaps in DISPOSED and disposes the held resource; after this the source's signals
            // are dropped, and errors go to RxJavaPlugins.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }
}
