package unnamed;

/** A status that is not ready. */
public class SessionStatus {
}
