package app.reactive;

import b7.f_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnCompletable extends f_2 {
    public final f_2 upstream;
    public final f9.f_2 scheduler;

    public static final class ObserveOnObserver extends AtomicReference<h9.b_2> implements f9.b_2, h9.b_2, Runnable {
        public Throwable error;
        public final f9.b_2 downstream;
        public final f9.f_2 scheduler;

        public ObserveOnObserver(f9.b_2 observer, f9.f_2 scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public final void a(h9.b_2 disposable) {
            if (k9.b_2.f(this, disposable)) {
                this.downstream.a(this);
            }
        }

        @Override
        public final void b() {
            k9.b_2.b(this, this.scheduler.b(this));
        }

        @Override
        public final void c() {
            k9.b_2.a(this);
        }

        @Override
        public final void onError(Throwable th) {
            this.error = th;
            k9.b_2.b(this, this.scheduler.b(this));
        }

        @Override
        public final void run() {
            Throwable th = this.error;
            f9.b_2 observer = this.downstream;
            if (th != null) {
                this.error = null;
                observer.onError(th);
                return;
            }
            observer.b();
        }
    }

    public ObserveOnCompletable(SubscribeOnCompletable subscribeOnCompletable, g9.b_2 scheduler) {
        this.upstream = subscribeOnCompletable;
        this.scheduler = scheduler;
    }

    @Override
    public final void d(f9.b_2 observer) {
        this.upstream.c(new ObserveOnObserver(observer, this.scheduler));
    }
}
