/*
 * Checks that toUnsignedShort keeps the low 16 bits, so 65536 becomes 0 and -1 becomes 65535, and
 * that the RoundingMode switch map gives UNNECESSARY 1 and HALF_EVEN 8.
 */
package app.math;

import static org.junit.Assert.assertEquals;

import java.math.RoundingMode;
import org.junit.Test;

public class MathPiecesTest {
    @Test
    public void unsignedShortWrapsAndRoundingModesAreNumberedInOrder() {
        assertEquals(0, UnsignedShorts.toUnsignedShort(65536));
        assertEquals(65535, UnsignedShorts.toUnsignedShort(-1));
        assertEquals(1, RoundingModeSwitch.$SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()]);
        assertEquals(8, RoundingModeSwitch.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()]);
    }
}
