/*
 * A suspend lambda that holds one of six predicates over a state value, chosen by kind. invoke
 * calls create to make a fresh instance of the same kind with the value stored in state, then runs
 * invokeSuspend on that copy, so each call tests its own value. Each branch rethrows a failed
 * result through ResultChecks before testing the stored state and returning a boolean.
 */
package unnamed;

import kotlin.Unit;

public final class StatePredicateLambda extends SuspendingLambda implements TwoArgFunction {
    /**
     * The value tested by invokeSuspend; create sets it on the new instance.
     */
    public Object state;
    /**
     * Predicate selector from 0 to 5. Any other value behaves as 5 in invoke, create and
     * invokeSuspend.
     */
    public final int kind;

    public StatePredicateLambda(int arity, Completion completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 2 and 4 expect a CameraState, kind 3 a SessionStatus and the rest a
                // StreamCommand. A value of the wrong type fails with ClassCastException.
                return ((StatePredicateLambda) create((Completion) completion, (CameraState) value)).invokeSuspend(unit);
            case 1:
                return ((StatePredicateLambda) create((Completion) completion, (CameraState) value)).invokeSuspend(unit);
            case 2:
                return ((StatePredicateLambda) create((Completion) completion, (CameraState) value)).invokeSuspend(unit);
            case 3:
                return ((StatePredicateLambda) create((Completion) completion, (SessionStatus) value)).invokeSuspend(unit);
            case 4:
                return ((StatePredicateLambda) create((Completion) completion, (CameraState) value)).invokeSuspend(unit);
            default:
                return ((StatePredicateLambda) create((Completion) completion, (StreamCommand) value)).invokeSuspend(unit);
        }
    }

    @Override
    public final Completion create(Completion completion, Object obj) {
        switch (this.kind) {
            case 0: {
                StatePredicateLambda created = new StatePredicateLambda(2, completion, 0);
                created.state = obj;
                return created;
            }
            case 1: {
                StatePredicateLambda created = new StatePredicateLambda(2, completion, 1);
                created.state = obj;
                return created;
            }
            case 2: {
                StatePredicateLambda created = new StatePredicateLambda(2, completion, 2);
                created.state = obj;
                return created;
            }
            case 3: {
                StatePredicateLambda created = new StatePredicateLambda(2, completion, 3);
                created.state = obj;
                return created;
            }
            case 4: {
                StatePredicateLambda created = new StatePredicateLambda(2, completion, 4);
                created.state = obj;
                return created;
            }
            default: {
                // An unmatched kind is normalized to 5 in the copy.
                StatePredicateLambda created = new StatePredicateLambda(2, completion, 5);
                created.state = obj;
                return created;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean result = true;
        switch (this.kind) {
            case 0: {
                ResultChecks.throwOnFailure(obj);
                CameraState cameraState = (CameraState) this.state;
                // Kind 0 is true when the camera is opening or in error, and false otherwise.
                if (!(cameraState instanceof CameraStateOpening) && !(cameraState instanceof CameraStateError)) {
                    result = false;
                }
                return result;
            }
            case 1: {
                ResultChecks.throwOnFailure(obj);
                CameraState cameraState = (CameraState) this.state;
                // Kind 1 is true only for the error state.
                if (!(cameraState instanceof CameraStateError)) {
                    result = false;
                }
                return result;
            }
            case 2:
                ResultChecks.throwOnFailure(obj);
                // Kind 2 is true for any state whose type is not CameraStateUnknown.
                return !((CameraState) this.state instanceof CameraStateUnknown);
            case 3:
                ResultChecks.throwOnFailure(obj);
                // Kind 3 stays true until the session status is SessionReady.
                return !((SessionStatus) this.state instanceof SessionReady);
            case 4:
                ResultChecks.throwOnFailure(obj);
                // Kind 4 compares against the CameraStateUnknown instance through StateEquality
                // rather than by type.
                return !StateEquality.matches((CameraState) this.state, CameraStateUnknown.INSTANCE);
            default: {
                StreamCommand streamCommand = (StreamCommand) this.state;
                ResultChecks.throwOnFailure(obj);
                // True for every stream command except START, including a null state.
                if (streamCommand == StreamCommand.START) {
                    result = false;
                }
                return result;
            }
        }
    }
}
