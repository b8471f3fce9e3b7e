/*
 * Filters metadata frames by their four identifier values, and a static check throws
 * IllegalArgumentException when its integer argument is zero; also acts as a listener event that
 * only type-checks its target.
 */
package app.player;

import app.checks.ParameterChecks;
import app.metadata.TagDecoder;
import app.util.ListenerGroup;

public final class FlagValidator implements ListenerGroup.Event, TagDecoder.FramePredicate {
    public static void ensureValid(String str, int i) {
        if (i == 0) {
            // The message comes from ParameterChecks.buildMessage with the given name, and the
            // ParameterChecks class name is passed to sanitizeStackTrace before the throw.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(ParameterChecks.buildMessage(str));
            ParameterChecks.sanitizeStackTrace(ParameterChecks.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    public FlagValidator() {
    }

    // Accepts "COMM" and "MLLT" frames; for version 2 only the first three characters are compared.
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        boolean accepted = true;
        // With version 2 the id3 term is false, so 67, 79, 77 followed by any id3 passes; with
        // version 3, id3 must also match.
        if (id0 != 67 || id1 != 79 || id2 != 77 || (id3 != 77 && version != 2)) {
            if (id0 != 77 || id1 != 76 || id2 != 76 || (id3 != 84 && version != 2)) {
                accepted = false;
            }
        }
        return accepted;
    }

    public FlagValidator(PlayerListener.EventInfo eventInfo, String str, long timeMs, long durationMs) {
    }
}
