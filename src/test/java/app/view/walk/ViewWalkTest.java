/*
 * Checks the Kotlin sequence helpers on a small tree: allViews yields the root and then each
 * child's subtree in order, descendants yields the same without the root, and a leaf yields only
 * itself.
 */
package app.view.walk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewWalkTest {
    @Test
    public void treesAreWalkedDepthFirstWithTheRootFirst() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        FrameLayout group = new FrameLayout(context);
        View nested = new View(context);
        View last = new View(context);
        group.addView(nested);
        root.addView(group);
        root.addView(last);
        // The tree is root with children group and last, and group holds nested; depth-first order
        // visits nested before last because group's subtree is finished first.
        assertEquals(List.of(root, group, nested, last), SequencesKt.toList(AllViewsCoroutineKt.allViews(root)));
        assertEquals(List.of(group, nested, last), SequencesKt.toList(DescendantsCoroutineKt.descendants(root)));
        assertEquals(List.of(last), SequencesKt.toList(AllViewsCoroutineKt.allViews(last)));
    }
}
