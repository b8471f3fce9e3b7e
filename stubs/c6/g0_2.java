// Stand-in for ExoPlayer's util.ParsableByteArray: a packet buffer with its read position (b) and limit (c).
package c6;

public final class g0_2 {
    public final byte[] a;
    public int b;
    public int c;

    public g0_2(byte[] data) {
        this.a = data;
        this.c = data.length;
    }
}
