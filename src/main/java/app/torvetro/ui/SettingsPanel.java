package app.torvetro.ui;

import app.input.MediaUtilsKt;
import app.recording.ProcessingResult;

/**
 * Kind 0 draws a TextIconButton labelled from "sk.uygula". Kinds 1, 2 and any other kind draw
 * switch rows bound to fishEye, mirror and verticalFlip.
 */
public final class SettingsPanel implements O3.e_2 {
    public final int kind;
    public final ProcessingResult settings;
    public final O3.c_2 onChange;

    /**
     * This constructor always sets kind 0; the other takes kind first.
     */
    public SettingsPanel(O3.c_2 onChange, ProcessingResult processingResult) {
        this.kind = 0;
        this.onChange = onChange;
        this.settings = processingResult;
    }

    public SettingsPanel(int i, ProcessingResult processingResult, O3.c_2 onChange) {
        this.kind = i;
        this.settings = processingResult;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // When the low two bits equal 2 and composer.D() is true, only composer.S() runs
                // and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.S();
                } else {
                    String localize = MediaUtilsKt.localize("sk.uygula");
                    // composer.Y and composer.q(false) are paired around the stored action. Each
                    // case passes its own int to Y.
                    composer.Y(-1520559894);
                    O3.c_2 onChange = this.onChange;
                    boolean changedOnChange = composer.g(onChange);
                    ProcessingResult settings = this.settings;
                    // The single | does not short-circuit, so composer.g runs for both onChange
                    // and settings. With ||, the second call would be skipped whenever the first
                    // returns true.
                    boolean changed = changedOnChange | composer.g(settings);
                    Object value = composer.N();
                    // A new action is built and stored with i0 only when a value changed or the
                    // slot holds K.l_2.a. Otherwise the stored one is reused.
                    if (changed || value == K.l_2.a) {
                        value = new SettingsCallbackAction(onChange, 18, settings);
                        composer.i0(value);
                    }
                    O3.a_2 action = (O3.a_2) value;
                    composer.q(false);
                    DashboardComponents.TextIconButton(localize, false, null, null, false, false, action, composer, 0, 62);
                }
                return A3.o_2.a;

            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    ProcessingResult processingResult = this.settings;
                    boolean fishEye = processingResult.fishEye;
                    String localize2 = MediaUtilsKt.localize("sk.balikGozu");
                    composer2.Y(-1520546931);
                    O3.c_2 onChange2 = this.onChange;
                    boolean changed2 = composer2.g(onChange2) | composer2.g(processingResult);
                    Object value2 = composer2.N();
                    if (changed2 || value2 == K.l_2.a) {
                        // SettingsUpdater2 kind 3 pairs with this fishEye row, while the mirror
                        // and vertical-flip rows use 4 and 5. Those numbers must stay in step with
                        // SettingsUpdater2's cases.
                        value2 = new SettingsUpdater2(3, processingResult, onChange2);
                        composer2.i0(value2);
                    }
                    O3.c_2 callback = (O3.c_2) value2;
                    composer2.q(false);
                    // The switch shows the value read from this.settings when this case runs.
                    DashboardComponents.settingSwitchRow(fishEye, localize2, false, callback, composer2, 0, 4);
                }
                return A3.o_2.a;

            case 2:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.S();
                } else {
                    ProcessingResult processingResult2 = this.settings;
                    boolean mirror = processingResult2.mirror;
                    String localize3 = MediaUtilsKt.localize("sk.ayna");
                    composer3.Y(-1520525592);
                    O3.c_2 onChange3 = this.onChange;
                    boolean changed3 = composer3.g(onChange3) | composer3.g(processingResult2);
                    Object value3 = composer3.N();
                    if (changed3 || value3 == K.l_2.a) {
                        value3 = new SettingsUpdater2(4, processingResult2, onChange3);
                        composer3.i0(value3);
                    }
                    O3.c_2 callback2 = (O3.c_2) value3;
                    composer3.q(false);
                    DashboardComponents.settingSwitchRow(mirror, localize3, false, callback2, composer3, 0, 4);
                }
                return A3.o_2.a;

            default:
                K.p_2 composer4 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.D()) {
                    composer4.S();
                } else {
                    ProcessingResult processingResult3 = this.settings;
                    boolean verticalFlip = processingResult3.verticalFlip;
                    String localize4 = MediaUtilsKt.localize("sk.dikeyCevir");
                    composer4.Y(-1520521522);
                    O3.c_2 onChange4 = this.onChange;
                    boolean changed4 = composer4.g(onChange4) | composer4.g(processingResult3);
                    Object value4 = composer4.N();
                    if (changed4 || value4 == K.l_2.a) {
                        value4 = new SettingsUpdater2(5, processingResult3, onChange4);
                        composer4.i0(value4);
                    }
                    O3.c_2 callback3 = (O3.c_2) value4;
                    composer4.q(false);
                    DashboardComponents.settingSwitchRow(verticalFlip, localize4, false, callback3, composer4, 0, 4);
                }
                return A3.o_2.a;
        }
    }
}
