// Stand-in for kotlinx.coroutines' IncompleteStateBox (package-private): boxes a result that is itself an
// incomplete state (a = the boxed result).
package qa;

public final class p0_2 {
    public final Object a;

    public p0_2(Object state) {
        this.a = state;
    }
}
