/*
 * No-argument action that applies one boolean setting, chosen by classId, to shared singletons;
 * every branch returns Unit.
 */
package app.torvetro.ui;

import app.automation.KeyEventTracker;
import app.torvetro.arac.byd.OkumaPlani;
import app.torvetro.arac.gosterge.GaugeAssistController;

public final class SettingsAction implements kotlin.jvm.functions.Function0<Object> {
    public final int classId;
    public final boolean $v;

    public SettingsAction(boolean v, int i) {
        this.classId = i;
        this.$v = v;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Case 0 acts only while HomeState.reservedFlagS holds true, and then passes the
                // inverse of $v, so v = true sets false.
                if ((Boolean) HomeState.reservedFlagS.getValue()) {
                    OkumaPlani.INSTANCE.setAnaEkranOnde(!this.$v);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Case 1 reapplies the gauge mode only when $v is false; true does nothing.
                if (!this.$v) {
                    GaugeAssistController.INSTANCE.reapplyMode();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Case 2 picks one of two mode strings by $v, passing null as the second argument
                // either way.
                if (this.$v) {
                    GaugeAssistController.INSTANCE.selectMode("kapat", null);
                    return kotlin.Unit.INSTANCE;
                }
                GaugeAssistController.INSTANCE.selectMode("yansit", null);
                return kotlin.Unit.INSTANCE;
            default:
                // Default case: true sets timeState to 0, while false empties pressedState and
                // sets timeState to now plus 60000 ms, e.g. 1000 becomes 61000. Both paths then
                // call onUpdate.
                if (this.$v) {
                    KeyEventTracker.timeState.setValue(0L);
                    KeyEventTracker.onUpdate.invoke();
                } else {
                    kotlin.text.Regex keyCodePattern = KeyEventTracker.keyCodePattern;
                    long currentTimeMillis = System.currentTimeMillis();
                    kotlinx.coroutines.flow.MutableStateFlow stateHolder = KeyEventTracker.pressedState;
                    kotlin.collections.EmptyList p = kotlin.collections.EmptyList.INSTANCE;
                    stateHolder.setValue(p);
                    KeyEventTracker.timeState.setValue(Long.valueOf(60000 + currentTimeMillis));
                    KeyEventTracker.onUpdate.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
