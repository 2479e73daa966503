package app.torvetro.ui;

import app.common.CommonUi;
import app.recording.ProcessingResult;

public final class ValueLabel implements O3.e_2 {
    public final int kind;
    public final ProcessingResult settings;

    public ValueLabel(ProcessingResult processingResult, int i) {
        this.kind = i;
        this.settings = processingResult;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // When the low two bits of the second argument equal 2 and composer.D() is true,
                // only composer.S() runs and no text is drawn. The argument may be any Number.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.S();
                } else {
                    // Kind 0 shows zoom widened to double through formatStatValue(0, ...). Kind 1
                    // shows angle and other kinds show contrast, both via String.valueOf.
                    ComposeScreens.showTitleText(CommonUi.formatStatValue(0, (double) this.settings.zoom), composer, 0);
                }
                return A3.o_2.a;

            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    ComposeScreens.showTitleText(String.valueOf(this.settings.angle), composer2, 0);
                }
                return A3.o_2.a;

            default:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.S();
                } else {
                    ComposeScreens.showTitleText(String.valueOf(this.settings.contrast), composer3, 0);
                }
                return A3.o_2.a;
        }
    }
}
