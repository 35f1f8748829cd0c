/*
 * A CreatedSession that holds session settings and an OutputMap, both fixed at construction.
 */
package unnamed;

public final class ConstrainedSession implements CreatedSession {
    public final SessionSettings settings;
    public final OutputMap outputs;

    public ConstrainedSession(SessionSettings settings, OutputMap outputs) {
        this.settings = settings;
        this.outputs = outputs;
    }
}
