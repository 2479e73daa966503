/*
 * Callback that, when invoked, writes its two constructor flags into DriveModeState.flagThree and
 * then flagFour, replacing what those shared states held.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultLists implements Function0 {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DefaultLists(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke() {
        DriveModeState.flagThree.setValue(this.firstFlag);
        DriveModeState.flagFour.setValue(this.secondFlag);
        return Unit.INSTANCE;
    }
}
