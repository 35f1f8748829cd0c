/*
 * Maps one untyped result to another.
 */
package unnamed;

public interface ResultMapper {
    Object mapResult(Object obj);
}
