// Stand-in for kotlinx.coroutines' COMPLETING_WAITING_CHILDREN (Kotlin-internal): what completing a
// coroutine returns while its children still run.
package b9;

public final class a_2 {
    public static final Object b = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };
}
