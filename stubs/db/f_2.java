// Stand-in for OkHttp's http2.Http2Connection (the members ApplySettingsTask uses are private or internal there):
// i = connectionName, D = writer, x = peerSettings, h = streams, p = settingsListenerQueue,
// d(e) = failConnection; d_2 is its ReaderRunnable.
package db;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class f_2 {
    public final String i;
    public final Writer D;
    public final Listener listener;
    public v_2 x = new v_2();
    public final Map<Integer, q_2> h = new LinkedHashMap<>();
    public final Queue p = new Queue();
    public IOException failure;

    public f_2(String connectionName, Writer writer, Listener listener) {
        this.i = connectionName;
        this.D = writer;
        this.listener = listener;
    }

    /** Fails the connection: keeps the cause and drops every stream. */
    public synchronized void d(IOException e) {
        failure = e;
        h.clear();
    }

    public interface Listener {
        void onSettings(f_2 connection, v_2 settings);
    }

    public static final class d_2 {
        public final f_2 this$0;

        public d_2(f_2 connection) {
            this.this$0 = connection;
        }
    }

    public static final class Writer {
        private final OutputStream sink;

        public Writer(OutputStream sink) {
            this.sink = sink;
        }

        /** applyAndAckSettings: acknowledges the peer's settings with an empty SETTINGS frame flagged ACK. */
        public synchronized void a(v_2 peerSettings) throws IOException {
            sink.write(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0});
            sink.flush();
        }
    }

    /** A task queue with its own thread: c(task, delay) = schedule; a task runs again after the delay it returns. */
    public static final class Queue {
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "settings listener queue");
            thread.setDaemon(true);
            return thread;
        });

        public void c(za.a_2 task, long delayNanos) {
            executor.schedule(() -> {
                long next = task.a();
                if (next != -1L) {
                    c(task, next);
                }
            }, delayNanos, TimeUnit.NANOSECONDS);
        }
    }
}
