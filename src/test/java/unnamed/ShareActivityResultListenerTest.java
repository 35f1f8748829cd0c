/*
 * Checks how ShareActivityResultListener handles activity results. A request code other than 22643
 * is declined, and the stored callback stays in place. Code 22643 is claimed: the listener passes
 * the static result held in SharePlusPendingIntent.a to the callback, then clears the callback.
 * Each test sets the callback field directly before calling onActivityResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ShareActivityResultListenerTest {
    private final List<String> results = new ArrayList<>();
    private final ShareActivityResultListener listener = new ShareActivityResultListener();

    @Test
    public void otherRequestCodesAreLeftAlone() {
        ShareCallback callback = results::add;
        listener.callback = callback;
        // Request code 1 is not the listener's, so it returns false and nothing reaches the
        // results list.
        assertFalse(listener.onActivityResult(1, 0, null));
        assertEquals(callback, listener.callback);
        assertEquals(List.of(), results);
    }

    @Test
    public void theShareResultReachesTheCallbackOnce() {
        listener.callback = results::add;
        // The listener reads the shared result from this static field, so the field must be set
        // before the call.
        SharePlusPendingIntent.a = "shared";
        assertTrue(listener.onActivityResult(22643, 0, null));
        assertNull(listener.callback);
        // The second call is still claimed, but the callback is now null, so the list keeps just
        // one entry.
        assertTrue(listener.onActivityResult(22643, 0, null));
        assertEquals(List.of("shared"), results);
    }
}
