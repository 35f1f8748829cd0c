/*
 * An annotation type with no members, and the language's default retention and targets.
 */
package unnamed;

public @interface BundleField {
}
