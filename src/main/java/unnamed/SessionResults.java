/*
 * An enum with one constant, FAILED, usable wherever a CreatedSession is expected.
 */
package unnamed;

public enum SessionResults implements CreatedSession {
    FAILED
}
