/*
 * Checks ConstrainedSessionFactory.createSession with a support check that records the surface
 * list it receives and answers a fixed flag. A supported list yields a ConstrainedSession that
 * holds the named surfaces in insertion order, the default settings and the delegate. A rejected
 * list yields SessionResults.FAILED and closes the camera device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstrainedSessionFactoryTest {
    private final List<Object> calls = new ArrayList<>();
    private final CameraDeviceHandle device = () -> calls.add("device closed");
    private final SessionDelegate delegate = new SessionDelegate() {
    };
    private final ConstrainedSessionFactory factory = new ConstrainedSessionFactory(delegate, new SessionConfig());
    /**
     * LinkedHashMap keeps preview before record, so the order assertion on the session's outputs
     * is stable.
     */
    private final Map<String, Surface> surfaces = new LinkedHashMap<>();

    private CreatedSession create(boolean supported) {
        surfaces.put("preview", new Surface(new SurfaceTexture(0)));
        surfaces.put("record", new Surface(new SurfaceTexture(0)));
        // calls.add returns true for a list, so the check's answer equals supported. The surface
        // list is still recorded first.
        return factory.createSession((list, camera) -> calls.add(list) && supported, surfaces, device);
    }

    @Test
    public void supportedSurfacesGiveAConstrainedSession() {
        ConstrainedSession session = (ConstrainedSession) create(true);
        assertSame(SessionSettings.DEFAULT, session.settings);
        assertEquals(List.of("preview", "record"), new ArrayList<>(session.outputs.surfaces.keySet()));
        assertEquals(surfaces, session.outputs.surfaces);
        assertSame(delegate, session.outputs.delegate);
        assertEquals(List.of(new ArrayList<>(surfaces.values())), calls);
    }

    @Test
    public void rejectedSurfacesCloseTheDevice() {
        assertSame(SessionResults.FAILED, create(false));
        // Index 1 holds the close, because the support check recorded the surface list before the
        // device was closed.
        assertEquals("device closed", calls.get(1));
    }
}
