package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SessionState {
    /** CaptureKeys of the current and the pending request. */
    public Object current;
    public Object pending;
    public Object surfaceMap;
    public Map options = new HashMap();
    public int builderKind;
    public StreamConfig streamConfig;
    public Runnable listener;

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public void notifyStateChanged() {
        listener.run();
    }

    /** A builder of builderKind whose params start as a copy of the keys. */
    public RequestBuilder createBuilder(Object keys) {
        return new RequestBuilderImpl(builderKind, new ParameterMap(((CaptureKeys) keys).values));
    }

    /** Pending's values with the parameters, then the options, laid over them. */
    public Object createConfig(Map parameters, Object surfaceMap, Map options) {
        Map values = new HashMap(((CaptureKeys) pending).values);
        values.putAll(parameters);
        values.putAll(options);
        return new CaptureKeys(values);
    }
}
