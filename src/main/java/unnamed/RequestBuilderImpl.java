/*
 * Builds CaptureKeys from a ParameterMap, keeping the builder kind alongside.
 */
package unnamed;

import java.util.HashMap;

public final class RequestBuilderImpl implements RequestBuilder {
    public final int kind;
    public final ParameterMap params;

    public RequestBuilderImpl(int kind, ParameterMap params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public Object build() {
        // Copies the params on each call, so later set calls do not change keys already built.
        return new CaptureKeys(new HashMap(params.values));
    }
}
