// Stand-in for OkHttp's http2.Http2Stream: d is how many bytes it may still write (writeBytesMaximum);
// a writer waiting for window waits on the stream.
package db;

public final class q_2 {
    public long d;
}
