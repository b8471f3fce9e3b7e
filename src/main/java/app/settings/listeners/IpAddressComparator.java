/*
 * Lets PosItem lists be sorted with the standard sort calls. Items arrive as plain objects and are
 * cast to PosItem.
 */
package app.settings.listeners;

import com.norretix.upwaiting.data.PosItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders POS entries by their IP address text.
public final class IpAddressComparator<T> implements Comparator {
    @Override
    public final int compare(Object t4, Object t5) {
        return ComparisonsKt.compareValues(((PosItem) t4).getIpAddress(), ((PosItem) t5).getIpAddress());
    }
}
