/*
 * An enum with one constant, DEFAULT; ConstrainedSession holds one.
 */
package unnamed;

public enum SessionSettings {
    DEFAULT
}
