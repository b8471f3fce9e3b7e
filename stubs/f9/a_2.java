// Stand-in for RxJava 2's CompletableEmitter, the emitter a created Completable hands its source
// (CreateCompletable.Emitter, whose signals are carried out here): each signal reaches the observer at
// most once, never after disposal, and disposes what the emitter holds.
package f9;

import app.reactive.CreateCompletable;

public interface a_2 {
    default void onComplete() {
        CreateCompletable.Emitter emitter = (CreateCompletable.Emitter) this;
        h9.b_2 previous;
        if (emitter.get() != k9.b_2.DISPOSED && (previous = emitter.getAndSet(k9.b_2.DISPOSED)) != k9.b_2.DISPOSED) {
            try {
                emitter.downstream.b();
            } finally {
                if (previous != null) {
                    previous.c();
                }
            }
        }
    }

    /** An error after completion or disposal goes to the global error hook. */
    default void onError(Throwable error) {
        CreateCompletable.Emitter emitter = (CreateCompletable.Emitter) this;
        h9.b_2 previous;
        if (emitter.get() != k9.b_2.DISPOSED && (previous = emitter.getAndSet(k9.b_2.DISPOSED)) != k9.b_2.DISPOSED) {
            try {
                emitter.downstream.onError(error);
            } finally {
                if (previous != null) {
                    previous.c();
                }
            }
        } else {
            v9.a_2.b(error);
        }
    }
}
