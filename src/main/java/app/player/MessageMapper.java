/*
 * Acts as an identity mapper over DataItem values and as a listener event that only type-checks
 * its target; a helper appends two strings to a builder.
 */
package app.player;

import app.data.DataItem;
import app.functions.Mapper;
import app.util.ListenerGroup;

public final class MessageMapper implements ListenerGroup.Event, Mapper {
    /**
     * Returns the builder's whole content, so earlier text is included: "a" plus "b" and "c" gives
     * "abc".
     */
    public static String appendPair(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    public MessageMapper() {
    }

    public MessageMapper(int value, PlayerListener.EventInfo eventInfo, boolean flag) {
    }

    @Override
    public final Object apply(Object obj) {
        return (DataItem) obj;
    }
}
