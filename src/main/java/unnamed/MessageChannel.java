/*
 * A sink that accepts one untyped message per send call.
 */
package unnamed;

public interface MessageChannel {
    void send(Object message);
}
