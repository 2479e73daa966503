/*
 * Starts one of five coroutine tasks from the captured scope: each invoke builds a fresh task
 * object for the chosen mode and hands it, together with the scope, to Y3.B_2.w.
 */
package app.torvetro.ui;

import app.camera.ShadowCameraDisplay;
import app.screens.SessionRefreshTask;
import app.screens.SessionStartTask;
import app.screens.TransferRequestTask;

// Launches one coroutine task, chosen by mode, in the captured scope.
public final class LaunchAction3 implements kotlin.jvm.functions.Function0<Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final int mode;

    public LaunchAction3(kotlinx.coroutines.CoroutineScope coroutineScope, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 pick ApprovalErrorLambda, ShadowCameraDisplay, SessionStartTask and
        // SessionRefreshTask; any other value, including a negative one, picks
        // TransferRequestTask.
        switch (this.mode) {
            case 0:
                // A new instance with a null completion is made on every call, so repeated calls
                // never reuse a task object.
                ApprovalErrorLambda lambda = new ApprovalErrorLambda(2, null);
                Y3.B_2.w(this.scope, null, null, lambda, 3);
                return kotlin.Unit.INSTANCE;
            case 1:
                ShadowCameraDisplay shadowCameraDisplay = new ShadowCameraDisplay(2, null);
                Y3.B_2.w(this.scope, null, null, shadowCameraDisplay, 3);
                return kotlin.Unit.INSTANCE;
            case 2:
                SessionStartTask sessionStartTask = new SessionStartTask(2, null);
                Y3.B_2.w(this.scope, null, null, sessionStartTask, 3);
                return kotlin.Unit.INSTANCE;
            case 3:
                SessionRefreshTask sessionRefreshTask = new SessionRefreshTask(2, null);
                Y3.B_2.w(this.scope, null, null, sessionRefreshTask, 3);
                return kotlin.Unit.INSTANCE;
            default:
                TransferRequestTask transferRequestTask = new TransferRequestTask(2, null);
                Y3.B_2.w(this.scope, null, null, transferRequestTask, 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
