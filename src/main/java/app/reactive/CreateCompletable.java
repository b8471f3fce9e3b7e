package app.reactive;

import app.player.EmitterSource;

import b7.f_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateCompletable extends f_2 {
    public final EmitterSource source;

    public CreateCompletable(EmitterSource emitterSource) {
        this.source = emitterSource;
    }

    @Override
    public final void d(f9.b_2 observer) {
        h9.b_2 previous;
        Emitter emitter = new Emitter(observer);
        observer.a(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            a0.a_2.e(th);
            Object obj = emitter.get();
            k9.b_2 disposed = k9.b_2.DISPOSED;
            boolean delivered = true;
            if (obj == disposed || (previous = emitter.getAndSet(disposed)) == disposed) {
                delivered = false;
            } else {
                try {
                    emitter.downstream.onError(th);
                } finally {
                    if (previous != null) {
                        previous.c();
                    }
                }
            }
            // already disposed: hand the error to the global handler
            if (!delivered) {
                v9.a_2.b(th);
            }
        }
    }

    public static final class Emitter extends AtomicReference<h9.b_2> implements f9.a_2, h9.b_2 {
        public final f9.b_2 downstream;

        public Emitter(f9.b_2 observer) {
            this.downstream = observer;
        }

        @Override
        public final void c() {
            k9.b_2.a(this);
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", new Object[]{Emitter.class.getSimpleName(), super.toString()});
        }
    }
}
