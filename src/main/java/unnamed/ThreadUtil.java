package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadUtil {
    /** Runs each task at once on the calling thread. */
    public static Executor executor() {
        return Runnable::run;
    }

    /** Posts each task to the calling thread's looper. */
    public static Executor getCurrent() {
        Handler handler = new Handler(Looper.myLooper());
        return handler::post;
    }
}
