// Stand-in for OkHttp's http2.Settings: a (which settings are set, one bit per id), b (their values).
package db;

public final class v_2 {
    public int a;
    public final int[] b = new int[10];

    /** Sets one setting; ids outside 0..9 are ignored. */
    public v_2 b(int id, int value) {
        if (id >= 0 && id < b.length) {
            a |= 1 << id;
            b[id] = value;
        }
        return this;
    }

    /** The initial window size (setting 7), 65535 when not set. */
    public int a() {
        return (a & (1 << 7)) != 0 ? b[7] : 65535;
    }
}
