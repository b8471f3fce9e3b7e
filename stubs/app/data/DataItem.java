// Stand-in for the value type MessageMapper.apply casts to.
package app.data;

public final class DataItem {
}
