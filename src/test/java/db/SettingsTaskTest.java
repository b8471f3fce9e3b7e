/*
 * Runs one ApplySettingsTask directly and checks the effects of its a() call. The new settings
 * merge into connection.x, and the stream registered in h has d raised, which wakes a thread
 * waiting on it. The listener receives connection.x, and bytes reach the connection's writer. When
 * the writer throws, the IOException is stored in connection.failure instead.
 */
package db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SettingsTaskTest {
    @Test
    public void receivedSettingsMergeAndReachConnectionStreamsAndListener() throws Exception {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        CountDownLatch told = new CountDownLatch(1);
        v_2[] seen = new v_2[1];
        f_2 connection = new f_2("conn", new f_2.Writer(sink), (c, settings) -> {
            seen[0] = settings;
            told.countDown();
        });
        // Key 4 is set beforehand to show that the merge keeps keys the new settings do not carry.
        connection.x = new v_2().b(4, 100);
        q_2 stream = new q_2();
        stream.d = 65535;
        connection.h.put(3, stream);
        Thread writer = new Thread(() -> {
            synchronized (stream) {
                while (stream.d == 65535) {
                    try { stream.wait(); } catch (InterruptedException e) { return; }
                }
            }
        });
        writer.start();
        // Waits up to five seconds for the thread to block, so d changes only after it is waiting.
        for (int i = 0; i < 500 && writer.getState() != Thread.State.WAITING; i++) Thread.sleep(10);

        long next = new ApplySettingsTask("conn applyAndAckSettings", new f_2.d_2(connection), new v_2().b(7, 100000)).a();

        assertEquals(-1L, next);
        assertEquals(100, connection.x.b[4]);
        assertEquals(100000, connection.x.a());
        // 65535 + 34465 = 100000, the new value given under key 7.
        assertEquals(65535 + 34465, stream.d);
        writer.join(5000);
        // The thread ending shows that the change to d woke it.
        assertFalse(writer.isAlive());
        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertSame(connection.x, seen[0]);
        assertArrayEquals(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0}, sink.toByteArray());
    }

    @Test
    public void writerFailureFailsTheConnection() {
        IOException broken = new IOException("broken pipe");
        OutputStream failing = new OutputStream() {
            @Override
            public void write(int b) throws IOException { throw broken; }
        };
        f_2 connection = new f_2("conn", new f_2.Writer(failing), (c, settings) -> { });
        new ApplySettingsTask("conn applyAndAckSettings", new f_2.d_2(connection), new v_2().b(7, 1000)).a();
        assertSame(broken, connection.failure);
    }
}
