/*
 * Checks two helpers around a Material Chip built with a MaterialComponents light theme.
 * ChipOutlineProvider takes its outline from the chip's drawable. ChipCheckedListener passes
 * checked changes on to whatever is in its replaceable onCheckedChangeListener field.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.chip.Chip;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChipPiecesTest {
    /**
     * Material chips need a MaterialComponents theme, hence the themed wrapper around the
     * application context.
     */
    private final Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light));

    @Test
    public void outlineComesFromTheChipDrawable() {
        // Bounds are set first so the drawable has a 120 by 32 outline. The provider's outline
        // must match both the rect and the corner radius.
        chip.getChipDrawable().setBounds(0, 0, 120, 32);
        Outline expected = new Outline();
        chip.getChipDrawable().getOutline(expected);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertFalse(outline.isEmpty());
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 120, 32), rect);
        assertEquals(expected.getRadius(), outline.getRadius(), 0f);
    }

    @Test
    public void checkedListenerForwardsTheCheckedState() {
        List<Boolean> seen = new ArrayList<>();
        ChipCheckedListener listener = new ChipCheckedListener(chip);
        chip.setCheckable(true);
        chip.setOnCheckedChangeListener(listener);
        // This change happens before the callback field is set, so only the next two changes are
        // recorded, false then true.
        chip.setChecked(true);
        // Records true only when the chip itself is the button and it is checked.
        listener.onCheckedChangeListener = (button, isChecked) -> seen.add(button == chip && isChecked);
        chip.setChecked(false);
        chip.setChecked(true);
        assertEquals(List.of(false, true), seen);
    }
}
