/*
 * Four composable bodies for image-processing settings, chosen by kind, each reading one
 * ProcessingResult and handing an edited copy to onChange. Kind 0 draws a TextIconButton whose
 * click runs a SettingsCallbackAction. Kinds 1, 2 and 3 draw switch rows for fishEye, mirror and
 * verticalFlip, backed by SettingsUpdater2 kinds 3, 4 and 5. Every branch remembers its callback
 * in the Composer and rebuilds it only when onChange or the settings change, so recompositions
 * with the same inputs reuse one instance.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import app.recording.ProcessingResult;
import androidx.compose.runtime.Composer;

public final class SettingsPanel implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ProcessingResult settings;
    public final kotlin.jvm.functions.Function1 onChange;

    /**
     * The two-argument form always builds kind 0, the TextIconButton branch.
     */
    public SettingsPanel(kotlin.jvm.functions.Function1 onChange, ProcessingResult processingResult) {
        this.kind = 0;
        this.onChange = onChange;
        this.settings = processingResult;
    }

    /**
     * The caller picks the kind. Kind 3, or any value other than 0, 1 and 2, takes the
     * verticalFlip branch.
     */
    public SettingsPanel(int i, ProcessingResult processingResult, kotlin.jvm.functions.Function1 onChange) {
        this.kind = i;
        this.settings = processingResult;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the Integer decide skipping. When they equal 2 and the
                // composer reports it can skip, nothing is drawn and the group is skipped. For
                // example, 6 & 3 is 2, so with skipping on the body is skipped, while 7 & 3 is 3
                // and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is looked up by key through MediaUtilsKt.localize on every
                    // composition that is not skipped.
                    String localize = MediaUtilsKt.localize("sk.uygula");
                    // This start must stay paired with endReplaceGroup around the remembered read.
                    // Moving either one would misalign the Composer's slot table.
                    composer.startReplaceGroup(-1520559894);
                    kotlin.jvm.functions.Function1 onChange = this.onChange;
                    boolean changedOnChange = composer.changed(onChange);
                    ProcessingResult settings = this.settings;
                    // Uses the non-short-circuit | so both changed calls run each time. Each
                    // changed call records its value in the Composer, so skipping one would shift
                    // later slots.
                    boolean changed = changedOnChange | composer.changed(settings);
                    Object value = composer.rememberedValue();
                    // A new action is made when either input differs from the last composition, or
                    // when nothing was remembered yet, as on first composition.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new SettingsCallbackAction(onChange, 18, settings);
                        composer.updateRememberedValue(value);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) value;
                    composer.endReplaceGroup();
                    // The label and the remembered action are the only values taken from this
                    // panel; the other arguments are literals.
                    DashboardComponents.TextIconButton(localize, false, null, null, false, false, action, composer, 0, 62);
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The switch shows the current fishEye value. Toggling it calls
                    // SettingsUpdater2 kind 3, which passes a copy with the new Boolean to
                    // onChange. The switch therefore changes only when the caller recomposes with
                    // the new settings.
                    ProcessingResult processingResult = this.settings;
                    boolean fishEye = processingResult.fishEye;
                    String localize2 = MediaUtilsKt.localize("sk.balikGozu");
                    composer2.startReplaceGroup(-1520546931);
                    kotlin.jvm.functions.Function1 onChange2 = this.onChange;
                    // A new callback is needed when either onChange or the settings object
                    // differs, because the callback captures both.
                    boolean changed2 = composer2.changed(onChange2) | composer2.changed(processingResult);
                    Object value2 = composer2.rememberedValue();
                    if (changed2 || value2 == Composer.Companion.getEmpty()) {
                        value2 = new SettingsUpdater2(3, processingResult, onChange2);
                        composer2.updateRememberedValue(value2);
                    }
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) value2;
                    composer2.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(fishEye, localize2, false, callback, composer2, 0, 4);
                }
                return kotlin.Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ProcessingResult processingResult2 = this.settings;
                    // Mirror switch, whose toggle is handled by SettingsUpdater2 kind 4 in the
                    // same way.
                    boolean mirror = processingResult2.mirror;
                    String localize3 = MediaUtilsKt.localize("sk.ayna");
                    composer3.startReplaceGroup(-1520525592);
                    kotlin.jvm.functions.Function1 onChange3 = this.onChange;
                    boolean changed3 = composer3.changed(onChange3) | composer3.changed(processingResult2);
                    Object value3 = composer3.rememberedValue();
                    if (changed3 || value3 == Composer.Companion.getEmpty()) {
                        value3 = new SettingsUpdater2(4, processingResult2, onChange3);
                        composer3.updateRememberedValue(value3);
                    }
                    kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) value3;
                    composer3.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(mirror, localize3, false, callback2, composer3, 0, 4);
                }
                return kotlin.Unit.INSTANCE;

            // Also taken for kinds outside 0 to 3.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ProcessingResult processingResult3 = this.settings;
                    // Vertical flip switch, whose toggle is handled by SettingsUpdater2 kind 5.
                    boolean verticalFlip = processingResult3.verticalFlip;
                    String localize4 = MediaUtilsKt.localize("sk.dikeyCevir");
                    composer4.startReplaceGroup(-1520521522);
                    kotlin.jvm.functions.Function1 onChange4 = this.onChange;
                    boolean changed4 = composer4.changed(onChange4) | composer4.changed(processingResult3);
                    Object value4 = composer4.rememberedValue();
                    if (changed4 || value4 == Composer.Companion.getEmpty()) {
                        value4 = new SettingsUpdater2(5, processingResult3, onChange4);
                        composer4.updateRememberedValue(value4);
                    }
                    kotlin.jvm.functions.Function1 callback3 = (kotlin.jvm.functions.Function1) value4;
                    composer4.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(verticalFlip, localize4, false, callback3, composer4, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
