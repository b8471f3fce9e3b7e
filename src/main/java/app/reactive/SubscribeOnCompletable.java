package app.reactive;

import b7.f_2;

import java.util.concurrent.atomic.AtomicReference;

import k9.e_2;

public final class SubscribeOnCompletable extends f_2 {
    public final f_2 upstream;
    public final f9.f_2 scheduler;

    public static final class SubscribeOnObserver extends AtomicReference<h9.b_2> implements f9.b_2, h9.b_2, Runnable {
        public final f9.b_2 downstream;
        public final f_2 source;
        public final e_2 task;

        public SubscribeOnObserver(f_2 source, f9.b_2 observer) {
            this.downstream = observer;
            this.source = source;
            this.task = new e_2();
        }

        @Override
        public final void a(h9.b_2 disposable) {
            k9.b_2.f(this, disposable);
        }

        @Override
        public final void b() {
            this.downstream.b();
        }

        @Override
        public final void c() {
            k9.b_2.a(this);
            e_2 task = this.task;
            k9.b_2.a(task);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void run() {
            this.source.c(this);
        }
    }

    public SubscribeOnCompletable(CreateCompletable createCompletable, f9.f_2 scheduler) {
        this.upstream = createCompletable;
        this.scheduler = scheduler;
    }

    @Override
    public final void d(f9.b_2 observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(this.upstream, observer);
        observer.a(subscribeOnObserver);
        h9.b_2 disposable = this.scheduler.b(subscribeOnObserver);
        e_2 task = subscribeOnObserver.task;
        k9.b_2.b(task, disposable);
    }
}
