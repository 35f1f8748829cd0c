/*
 * Gives an untyped map of stream parameters.
 */
package unnamed;

import java.util.Map;

public interface StreamConfig {
    Map getParameters();
}
