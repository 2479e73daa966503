/*
 * Click action that starts one coroutine in the stored scope each time it is invoked. classId
 * picks the job. With 0, the state is first set to false and then ShowKartCleanToast is launched
 * with the Context. With 1, CacheClearJob is launched, and any other value launches
 * ConnectionTestCoroutine. Both of those jobs receive the state and the Context. Delay.launch
 * always gets null for its second and third parameters and 3 as its last argument.
 */
package app.torvetro.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.panel.CacheClearJob;
import app.automation2.ConnectionTestCoroutine;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Delay;

public final class CoroutineLauncher implements Function0<Object> {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState state;
    public final int classId;

    public CoroutineLauncher(CoroutineScope scope, Context context, MutableState state, int classId) {
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.classId = classId;
    }

    /**
     * This three-argument form always gives classId 0, the branch that clears the state before
     * launching.
     */
    public CoroutineLauncher(CoroutineScope scope, MutableState state, Context context) {
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.classId = 0;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The state is set before the launch, so it already reads false even if the
                // launched job has not started yet.
                this.state.setValue(Boolean.FALSE);
                Delay.launch(this.scope, null, null, new ShowKartCleanToast(this.context, null), 3);
                return Unit.INSTANCE;
            case 1:
                Delay.launch(this.scope, null, null, new CacheClearJob(null, this.state, this.context), 3);
                return Unit.INSTANCE;
            default:
                Delay.launch(this.scope, null, null, new ConnectionTestCoroutine(null, this.state, this.context), 3);
                return Unit.INSTANCE;
        }
    }
}
