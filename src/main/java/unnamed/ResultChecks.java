package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    /** Rethrows the failure that a Kotlin Result holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
