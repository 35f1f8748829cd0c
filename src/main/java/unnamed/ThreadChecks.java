/*
 * Throws IllegalStateException unless called on the main looper's thread.
 */
package unnamed;

import android.os.Looper;

public final class ThreadChecks {
    public static void check() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
