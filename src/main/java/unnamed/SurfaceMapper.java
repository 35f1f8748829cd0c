package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurfaceMapper {
    /** Copies the map, keeping its order. */
    public static OutputMap map(Map map, SessionDelegate delegate) {
        return new OutputMap(new LinkedHashMap(map), delegate);
    }
}
