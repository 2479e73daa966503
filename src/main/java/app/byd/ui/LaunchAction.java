/*
 * Zero-argument action, such as a click handler, that builds a coroutine block around the two
 * shared MutableState objects and passes it, together with the scope, to Y3.B_2.w. classId 0
 * selects LaunchStateUpdate, and any other value selects LaunchStateRefresh.
 */
package app.byd.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

// Launches one of two coroutines on the scope, chosen by classId.
public final class LaunchAction implements Function0 {
    public final int classId;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;

    public LaunchAction(CoroutineScope scope, MutableState firstState, MutableState secondState, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // A new block is built on every invoke, so repeated calls share only the two
                // states and none of the block's own fields.
                LaunchStateUpdate block = new LaunchStateUpdate(this.firstState, this.secondState, null);
                Y3.B_2.w(this.scope, null, null, block, 3);
                return Unit.INSTANCE;
            }
            default: {
                LaunchStateRefresh block2 = new LaunchStateRefresh(this.firstState, this.secondState, null);
                Y3.B_2.w(this.scope, null, null, block2, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
