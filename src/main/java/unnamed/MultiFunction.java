/*
 * A single callback class whose behavior is chosen by kind, with payload holding the object the
 * chosen branch acts on. invoke casts payload and argument to the types its branch expects, so a
 * mismatched kind and payload fails with ClassCastException. Branches complete results and
 * handles, post requests to executors, queue items, match capture metadata, create camera graphs
 * and update a session's rotation and buffer size. The constructor taking a PendingResult fixes
 * kind 8.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.util.Size;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class MultiFunction implements CameraDisposer {
    /**
     * Selects the invoke branch. Values 0 to 17 have their own cases, and any other value disposes
     * each item of payload as a list.
     */
    public final int kind;
    public final Object payload;

    /**
     * The marker is not stored; kind 8 makes invoke complete this result with null.
     */
    public MultiFunction(PendingResult pendingResult, Marker marker) {
        this.kind = 8;
        this.payload = pendingResult;
    }

    @Override // unnamed.CameraDisposer
    public final Object invoke(Object obj) {
        // Only kind 7 sets this, after passing its rotation check, and it then triggers a
        // state-change notification.
        boolean changed = false;
        switch (this.kind) {
            case 0:
                // When a collection prints itself, this keeps it from recursing into itself by
                // printing a placeholder for it.
                return obj == ((Container) this.payload) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                Throwable error = (Throwable) obj;
                ResultCompleter resultCompleter = (ResultCompleter) this.payload;
                // A null error means success. A CancellationException is reported as cancellation
                // rather than failure, so the completer can tell the two apart.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        resultCompleter.onCancelled();
                    } else {
                        resultCompleter.onFailure(error);
                    }
                } else {
                    resultCompleter.onSuccess(null);
                }
                return Unit.INSTANCE;
            case 2:
                CameraPipeline cameraPipeline = (CameraPipeline) this.payload;
                Request request = (Request) obj;
                request.getClass();
                // The request is not handled on the calling thread; it is posted as a task to the
                // pipeline's executor.
                cameraPipeline.getExecutor().execute(new PipelineTask(cameraPipeline, request, 1));
                return Unit.INSTANCE;
            case 3:
                CameraGraphHolder cameraGraphHolder = (CameraGraphHolder) this.payload;
                Request graphRequest = (Request) obj;
                graphRequest.getClass();
                // As in kind 2, the request is posted to the holder's executor instead of being
                // run inline.
                cameraGraphHolder.getExecutor().execute(new GraphTask(cameraGraphHolder, graphRequest, 2));
                return Unit.INSTANCE;
            case 4:
                Void ignored = (Void) obj;
                ResumeHandle resumeHandle = (ResumeHandle) this.payload;
                // Resumes the waiting handle with a Unit result; the Void argument carries
                // nothing.
                resumeHandle.resumeWith(new ResultWrapper(Unit.INSTANCE));
                return Unit.INSTANCE;
            case 5:
                Void ignoredToo = (Void) obj;
                ResumeHandle otherResumeHandle = (ResumeHandle) this.payload;
                otherResumeHandle.resumeWith(new ResultWrapper(Unit.INSTANCE));
                return Unit.INSTANCE;
            case 6:
                Void ignoredMode = (Void) obj;
                return ((ModeHolder) this.payload).mode;
            case 7:
                // Kind 7 applies a rotation value to the session. Nothing is done when the session
                // has no state yet.
                int intValue = ((Integer) obj).intValue();
                CameraSession cameraSession = (CameraSession) this.payload;
                SessionState sessionState = cameraSession.state;
                if (sessionState != null) {
                    CaptureKeys captureKeys = (CaptureKeys) sessionState.current;
                    int currentRotation = captureKeys.getInt(-1);
                    // Work is done only when the current rotation is -1 or differs from the new
                    // value. For example, current 1 and request 1 skip straight to the return with
                    // no notification.
                    if (currentRotation == -1 || currentRotation != intValue) {
                        RequestBuilder builder = sessionState.createBuilder(sessionState.pending);
                        CaptureKeys pendingKeys = (CaptureKeys) builder.build();
                        int pendingRotation = pendingKeys.getInt(-1);
                        // The pending request is checked as well, so the orientation keys are
                        // written only when pending also lacks the value or differs from it.
                        if (pendingRotation == -1 || pendingRotation != intValue) {
                            RequestBuilderImpl requestBuilderImpl = (RequestBuilderImpl) builder;
                            // Builder kinds 0 and 1 set only ORIENTATION; any other builder kind
                            // also sets ORIENTATION_ALT.
                            switch (requestBuilderImpl.kind) {
                                case 0:
                                    requestBuilderImpl.params.set(CaptureKeys.ORIENTATION, intValue);
                                    break;
                                case 1:
                                    requestBuilderImpl.params.set(CaptureKeys.ORIENTATION, intValue);
                                    break;
                                default:
                                    ParameterMap parameterMap = requestBuilderImpl.params;
                                    parameterMap.set(CaptureKeys.ORIENTATION, intValue);
                                    parameterMap.set(CaptureKeys.ORIENTATION_ALT, intValue);
                                    break;
                            }
                        }
                        // The swap compares the pending rotation from before this update with the
                        // new one, so both must be set and different.
                        if (pendingRotation != -1 && intValue != -1 && pendingRotation != intValue) {
                            int pendingDegrees = RotationUtil.toDegrees(pendingRotation);
                            // A quarter turn swaps the buffer's width and height
                            if (Math.abs(RotationUtil.toDegrees(intValue) - pendingDegrees) % 180 == 90) {
                                // For example, going from 0 to 90 degrees gives |90 - 0| % 180 =
                                // 90, so 1920x1080 becomes 1080x1920. Going from 0 to 180 gives 0
                                // and leaves the size alone. A missing size skips the swap.
                                Size size = (Size) pendingKeys.get(CaptureKeys.BUFFER_SIZE, null);
                                if (size != null) {
                                    RequestBuilderImpl builderImpl = (RequestBuilderImpl) builder;
                                    Size swappedSize = new Size(size.getHeight(), size.getWidth());
                                    switch (builderImpl.kind) {
                                        case 0:
                                            builderImpl.params.set(CaptureKeys.BUFFER_SIZE, swappedSize);
                                            break;
                                        case 1:
                                            builderImpl.params.set(CaptureKeys.BUFFER_SIZE, swappedSize);
                                            break;
                                        default:
                                            builderImpl.params.set(CaptureKeys.BUFFER_SIZE, swappedSize);
                                            break;
                                    }
                                }
                            }
                        }
                        // Building again after the edits makes pending hold the updated keys.
                        sessionState.pending = builder.build();
                        StreamConfig streamConfig = sessionState.getStreamConfig();
                        // Without a stream config, the pending request becomes current directly.
                        // Otherwise current is rebuilt from the config's parameters, the surface
                        // map and the options.
                        if (streamConfig == null) {
                            sessionState.current = sessionState.pending;
                        } else {
                            sessionState.current = sessionState.createConfig(streamConfig.getParameters(), sessionState.surfaceMap, sessionState.options);
                        }
                        // This is set whenever the outer check passed, even if the pending keys
                        // already matched and nothing was written.
                        changed = true;
                    }
                    if (changed) {
                        sessionState.notifyStateChanged();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ((PendingResult) this.payload).complete(null);
                return Unit.INSTANCE;
            case 9:
                ((CameraCloser) this.payload).queue.addLast(obj);
                return Unit.INSTANCE;
            case 10:
                // The throwable is ignored, so the handle is completed whether or not there was an
                // error.
                Throwable closeError = (Throwable) obj;
                ((DeferredHandle) this.payload).complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                Throwable ownerError = (Throwable) obj;
                ((JobOwner) this.payload).deferred.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ChannelOwner channelOwner = (ChannelOwner) this.payload;
                CancelCause cancelCause = (CancelCause) obj;
                cancelCause.getClass();
                ChannelPair pair = channelOwner.pair;
                // The cancel cause is wrapped in a task and sent down the owner's channel.
                ChannelTask channelTask = new ChannelTask(cancelCause);
                pair.channel.send(channelTask);
                return Unit.INSTANCE;
            case 13:
                ((ChannelPair) this.payload).deque.addLast(obj);
                return Unit.INSTANCE;
            case 14:
                // Kind 14 acts as a predicate. It returns true only if every key in payload maps
                // to a list that ListMatcher finds equal to the holder's metadata for that key.
                // The first mismatch returns false, and an empty map returns true.
                Map map = (Map) this.payload;
                CaptureRequestHolder holder = (CaptureRequestHolder) obj;
                holder.getClass();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List list = (List) entry.getValue();
                    key.getClass();
                    if (!ListMatcher.areEqual(list, holder.metadata.get(key))) {
                        return false;
                    }
                }
                return true;
            case 15:
                ValueProvider valueProvider = (ValueProvider) this.payload;
                // Only the argument is null-checked; the value returned comes from the provider.
                obj.getClass();
                return valueProvider.get();
            case 16:
                Throwable completionError = (Throwable) obj;
                ((CompletionHolder) this.payload).completion = null;
                return Unit.INSTANCE;
            case 17:
                GraphHolder graphHolder = (GraphHolder) this.payload;
                GraphKey graphKey = (GraphKey) obj;
                graphKey.getClass();
                GraphContext graphContext = graphHolder.context;
                GraphInstance graphInstance;
                // The closed check, id assignment and graph creation all happen under the context
                // lock, so a close cannot interleave with them. A closed context throws instead.
                synchronized (graphContext.lock) {
                    if (graphContext.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    GraphIdCounter counter = GraphNodeId.COUNTER;
                    counter.getClass();
                    // The counter is incremented atomically, so successive graphs get increasing
                    // numbers in names such as "CameraGraph-3".
                    String name = "CameraGraph-" + GraphIdCounter.NEXT_ID.incrementAndGet(counter);
                    graphInstance = graphContext.createGraph(graphKey, new GraphNodeId(name));
                }
                return graphInstance;
            default:
                // Any kind not matched above treats payload as a list of Disposable and disposes
                // each one in list order.
                for (Disposable disposable : (List<Disposable>) this.payload) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
        }
    }

    public MultiFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
