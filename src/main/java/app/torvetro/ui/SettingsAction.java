package app.torvetro.ui;

import app.automation.KeyEventTracker;
import app.torvetro.arac.byd.OkumaPlani;
import app.torvetro.arac.gosterge.GaugeAssistController;

public final class SettingsAction implements O3.a_2 {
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
                // Runs only while HomeState.reservedFlagS holds true. A null value there fails on
                // unboxing.
                if ((Boolean) HomeState.reservedFlagS.getValue()) {
                    OkumaPlani.INSTANCE.setAnaEkranOnde(!this.$v);
                }
                return A3.o_2.a;
            case 1:
                // Reapplies the current mode only when v is false; when v is true nothing happens.
                if (!this.$v) {
                    GaugeAssistController.instance.reapplyKip();
                    return A3.o_2.a;
                }
                return A3.o_2.a;
            case 2:
                // v picks the mode: true sets "kapat" and false sets "yansit".
                if (this.$v) {
                    GaugeAssistController.instance.setKip("kapat", null);
                    return A3.o_2.a;
                }
                GaugeAssistController.instance.setKip("yansit", null);
                return A3.o_2.a;
            default:
                if (this.$v) {
                    // When v is true, timeState is reset to 0 and pressedState is left untouched.
                    KeyEventTracker.timeState.k(null, 0L);
                    KeyEventTracker.onUpdate.invoke();
                } else {
                    W3.h_2 keyCodePattern = KeyEventTracker.keyCodePattern;
                    long currentTimeMillis = System.currentTimeMillis();
                    app.state.N_2 stateHolder = KeyEventTracker.pressedState;
                    B3.x_2 p = B3.x_2.g;
                    stateHolder.k(null, p);
                    // Stores a deadline one minute ahead. At 1,000,000 ms, timeState becomes
                    // 1,060,000.
                    KeyEventTracker.timeState.k(null, Long.valueOf(60000 + currentTimeMillis));
                    KeyEventTracker.onUpdate.invoke();
                }
                return A3.o_2.a;
        }
    }
}
