/*
 * Produces an untyped result from build, which takes no arguments.
 */
package unnamed;

public interface RequestBuilder {
    Object build();
}
