/*
 * Orders PosItem objects by their IP address values using Kotlin's compareValues, where a null
 * address sorts before any non-null one.
 */
package settings.adapter;

import com.norretix.upwaiting.data.PosItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IpAddressComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((PosItem) obj).getIpAddress(), ((PosItem) obj2).getIpAddress());
    }
}
