package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ParameterMap {
    public final Map values;

    /** Starts as a copy of the values. */
    public ParameterMap(Map values) {
        this.values = new HashMap(values);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
