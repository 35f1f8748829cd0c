/*
 * Accepts a ResultWrapper through resumeWith and returns nothing.
 */
package unnamed;

public interface ResumeHandle {
    void resumeWith(ResultWrapper result);
}
