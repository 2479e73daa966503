/*
 * Click handler that starts one of five coroutine tasks in the stored CoroutineScope, chosen by
 * index. Each invocation builds a new task object with the arguments 2 and null. It hands that
 * object to Y3.B_2.w together with the scope and the constant 3, so no task instance is shared
 * between calls.
 */
package app.torvetro.ui;

import app.byd.ui.AccountLogoutTask;
import app.byd.ui.ReloadErrorReporter;
import app.byd.ui.ResetSession;
import app.byd.ui.ShowCloudScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    public final int index;
    public final CoroutineScope scope;

    public LaunchAction(CoroutineScope coroutineScope, int i) {
        this.index = i;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 pick their own task; any other value, negatives included, starts an
        // AccountLogoutTask.
        switch (index) {
            case 0:
                DelayedStartJob job = new DelayedStartJob(2, null);
                Y3.B_2.w(scope, null, null, job, 3);
                return Unit.INSTANCE;
            case 1:
                ResetSession resetSession = new ResetSession(2, null);
                Y3.B_2.w(scope, null, null, resetSession, 3);
                return Unit.INSTANCE;
            case 2:
                ShowCloudScreen showCloudScreen = new ShowCloudScreen(2, null);
                Y3.B_2.w(scope, null, null, showCloudScreen, 3);
                return Unit.INSTANCE;
            case 3:
                ReloadErrorReporter reloadErrorReporter = new ReloadErrorReporter(2, null);
                Y3.B_2.w(scope, null, null, reloadErrorReporter, 3);
                return Unit.INSTANCE;
            default:
                AccountLogoutTask logoutTask = new AccountLogoutTask(2, null);
                Y3.B_2.w(scope, null, null, logoutTask, 3);
                return Unit.INSTANCE;
        }
    }
}
