/*
 * Drives several library types as a caller would and prints what they return. It compares two
 * FeatureRollout values whose version comes from the int or the long argument. It prints the
 * StatePredicateLambda result for each state value and kind, walks an IteratorWrapper, creates a
 * graph through MultiFunction kind 17 and lists the field tags of the registered encoder configs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/** Uses the library as a caller would and prints what comes back. */
public final class Example {
    public static void main(String[] args) {
        FeatureRollout byInt = new FeatureRollout("dark_mode", 5, -1, true);
        FeatureRollout byLong = new FeatureRollout("dark_mode", 0, 5, true);
        // Both rollouts have version 5, byInt from its int with the long at -1 and byLong from its
        // long, so equals is expected to be true.
        System.out.println(byInt + " equals " + byLong + ": " + byInt.equals(byLong));

        Object[] values = {new CameraStateOpening(), new CameraStateError(), CameraStateUnknown.INSTANCE,
                new SessionStatus(), new SessionReady(), StreamCommand.START, StreamCommand.STOP};
        // Every CameraState value is tried with each of these kinds. Other values get a single
        // kind: 3 for SessionStatus and 5 for the rest.
        int[] kinds = {0, 1, 2, 4};
        for (Object value : values) {
            String name = value.getClass().getSimpleName();
            if (value instanceof CameraState) {
                for (int kind : kinds) {
                    System.out.println("kind " + kind + " on " + name + ": " + new StatePredicateLambda(2, null, kind).invoke(value, null));
                }
            } else {
                int kind = value instanceof SessionStatus ? 3 : 5;
                System.out.println("kind " + kind + " on " + name + ": " + new StatePredicateLambda(2, null, kind).invoke(value, null));
            }
        }

        for (Object item : new IteratorWrapper(Arrays.asList("first", "second", "third").iterator())) {
            System.out.println("walked " + item);
        }

        MultiFunction createGraph = new MultiFunction(17, new GraphHolder(new GraphContext()));
        System.out.println("created graph " + ((GraphInstance) createGraph.invoke(new GraphKey())).id);

        Object[] encoders = {FiveFieldMessageEncoder.INSTANCE, SingleFieldBundleEncoder.INSTANCE, SixFieldBundleEncoder.INSTANCE};
        for (Map.Entry<Class<?>, Object> entry : EncoderSupport.REGISTERED) {
            Object config = entry.getValue();
            // Any value that is not a MessageConfig is cast to BundleConfig, so a config of a
            // third type would throw ClassCastException here.
            int tag = config instanceof MessageConfig ? ((MessageConfig) config).tag : ((BundleConfig) config).tag;
            System.out.println("registered " + entry.getKey().getSimpleName() + " field " + tag);
        }
    }
}
