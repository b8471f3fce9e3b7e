// Stand-in for OkHttp's "onSettings" task: tells the connection's listener about the peer's new settings.
package db;

import kotlin.jvm.internal.Ref;

public final class g_2 extends za.a_2 {
    private final f_2.d_2 reader;
    private final Ref.ObjectRef<v_2> settings;

    public g_2(String name, f_2.d_2 reader, Ref.ObjectRef<v_2> settings) {
        super(name, true);
        this.reader = reader;
        this.settings = settings;
    }

    @Override
    public long a() {
        reader.this$0.listener.onSettings(reader.this$0, settings.element);
        return -1L;
    }
}
