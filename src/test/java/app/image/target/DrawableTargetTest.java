/*
 * Checks that DrawableTarget runs its callback once on a successful load and once on a failed one,
 * and returns false from both onResourceReady and onLoadFailed.
 */
package app.image.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.Unit;
import org.junit.Test;

public class DrawableTargetTest {
    @Test
    public void callsBackOnceOnLoadAndOnceOnFailure() {
        int[] calls = {0};
        DrawableTarget target = new DrawableTarget(() -> { calls[0]++; return Unit.INSTANCE; });
        assertFalse(target.onResourceReady(null, "a.jpg", null, DataSource.LOCAL, true));
        assertEquals(1, calls[0]);
        assertFalse(target.onLoadFailed(new GlideException("missing"), "b.jpg", null, true));
        assertEquals(2, calls[0]);
    }
}
