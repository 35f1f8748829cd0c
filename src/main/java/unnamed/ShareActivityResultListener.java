/*
 * Handles the activity result for one request code and reports the static string field a of
 * SharePlusPendingIntent to the stored callback at most once. handled flips atomically, so a
 * repeated result delivers nothing, and the callback is cleared after use.
 */
package unnamed;

import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareActivityResultListener implements ActivityResultHandler {
    public ShareCallback callback;
    public AtomicBoolean handled = new AtomicBoolean();

    @Override // unnamed.ActivityResultHandler
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returning false leaves results with other request codes to other handlers.
        if (requestCode != 22643) {
            return false;
        }
        String result = SharePlusPendingIntent.a;
        if (this.handled.compareAndSet(false, true)) {
            ShareCallback shareCallback = this.callback;
            if (shareCallback != null) {
                shareCallback.onResult(result);
                this.callback = null;
            }
        }
        return true;
    }
}
