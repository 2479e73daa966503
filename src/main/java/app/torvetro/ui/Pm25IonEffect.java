/*
 * Composable body for the ion switch row of a PM2.5 panel. It mirrors the auto clean row but uses
 * the key iyon, the device's getIyon value, the pm.iyon label and a TypeSelectionHandler with
 * selector 1. The result is drawn through DashboardComponents.settingSwitchRow, or skipped when
 * the changed bits and the composer allow it.
 */
package app.torvetro.ui;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.input.MediaUtilsKt;
import kotlin.Unit;
import app.torvetro.arac.byd.Pm25Komutlari;

import java.util.Map;

public final class Pm25IonEffect implements Function2<Object, Object, Object> {
    public final String message;
    public final ScreenState screenState;
    public final Context context;
    public final MutableState reading;
    public final MutableState pendingChanges;

    public Pm25IonEffect(String message, ScreenState screenState, Context context, MutableState reading, MutableState pendingChanges) {
        this.message = message;
        this.screenState = screenState;
        this.context = context;
        this.reading = reading;
        this.pendingChanges = pendingChanges;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Pm25Komutlari.Okuma okuma = (Pm25Komutlari.Okuma) reading.getValue();
            // A null reading sends null as the device value, so isRuleOn works from the pending
            // iyon entry and null.
            boolean isRuleOn = Pm25PanelKt.isRuleOn(pendingChanges, "iyon", okuma != null ? okuma.getIyon() : null);
            String localize = MediaUtilsKt.localize("pm.iyon");
            Pm25Komutlari.Okuma okuma2 = (Pm25Komutlari.Okuma) reading.getValue();
            // The row is disabled while reading is null, while any message is present, or while an
            // iyon change is still pending. Only when all three are clear can the switch be
            // toggled.
            boolean z = okuma2 == null ? false : message == null && !((Map) pendingChanges.getValue()).containsKey("iyon");
            composer.startReplaceableGroup(2114911675);
            // screenState equality and context identity are the only remember keys. Selector 1 is
            // fixed in the handler, so this row always toggles the ion setting, never auto clean.
            boolean changed = composer.changed(screenState) | composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TypeSelectionHandler(1, pendingChanges, reading, context, screenState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            DashboardComponents.settingSwitchRow(isRuleOn, localize, z, (Function1) rememberedValue, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
