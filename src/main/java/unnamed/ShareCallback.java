/*
 * Receives one string result.
 */
package unnamed;

public interface ShareCallback {
    void onResult(String result);
}
