/*
 * No-argument action that writes the captured part's name into a MutableState; every classId
 * performs that write and returns Unit.
 */
package app.torvetro.ui;

import app.recording.RecordedPart;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class TitleSyncAction implements kotlin.jvm.functions.Function0<Object> {
    public final int classId;
    public final MutableState $activeTitle$delegate;
    public final RecordedPart $p;

    /**
     * DrivingPlanSection builds ids 0 and 1 for its previous and current parts, with one state
     * shared between them.
     */
    public TitleSyncAction(RecordedPart recordedPart, MutableState mutableState, int i) {
        this.classId = i;
        this.$p = recordedPart;
        this.$activeTitle$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The state and the part are read on each call, so a name changed on the part is picked up
        // at the next invocation.
        MutableState mutableState = this.$activeTitle$delegate;
        RecordedPart recordedPart = this.$p;
        switch (this.classId) {
            case 0: {
                String name = recordedPart.name;
                List items = ListDefaults.items;
                mutableState.setValue(name);
                return unit;
            }
            case 1: {
                String name = recordedPart.name;
                List items = ListDefaults.items;
                mutableState.setValue(name);
                return unit;
            }
            case 2:
                mutableState.setValue(recordedPart.name);
                return unit;
            default:
                mutableState.setValue(recordedPart.name);
                return unit;
        }
    }
}
