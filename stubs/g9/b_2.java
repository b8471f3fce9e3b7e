// Stand-in for RxAndroid's HandlerScheduler (package-private there): runs tasks on a Handler's thread.
package g9;

import android.os.Handler;

public final class b_2 extends f9.f_2 {
    private final Handler handler;

    public b_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public h9.b_2 b(Runnable run) {
        Runnable scheduled = () -> run.run();
        handler.post(scheduled);
        return () -> handler.removeCallbacks(scheduled);
    }
}
