// Stand-in for the function interface (apply) that MessageMapper implements.
package app.functions;

public interface Mapper {
    Object apply(Object value);
}
