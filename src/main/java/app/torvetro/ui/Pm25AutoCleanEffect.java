/*
 * Composable body for the auto clean switch row of a PM2.5 panel. It reads the latest Okuma from
 * the reading state and lets Pm25PanelKt.isRuleOn decide the shown value under the key
 * otoArindirma. It also works out whether the row is enabled. A remembered TypeSelectionHandler
 * with selector 0 is passed to DashboardComponents.settingSwitchRow as the toggle callback.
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

public final class Pm25AutoCleanEffect implements Function2<Object, Object, Object> {
    public final String message;
    public final ScreenState screenState;
    public final Context context;
    public final MutableState reading;
    public final MutableState pendingChanges;

    public Pm25AutoCleanEffect(String message, ScreenState screenState, Context context, MutableState reading, MutableState pendingChanges) {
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
            // When there is no reading, null is passed as the device value, so isRuleOn decides
            // from pendingChanges and null.
            boolean isRuleOn = Pm25PanelKt.isRuleOn(pendingChanges, "otoArindirma", okuma != null ? okuma.getOto() : null);
            String localize = MediaUtilsKt.localize("pm.oto");
            Pm25Komutlari.Okuma okuma2 = (Pm25Komutlari.Okuma) reading.getValue();
            // The row is enabled only when a reading exists, message is null and pendingChanges
            // has no otoArindirma entry. For example, any non-null message or a pending
            // otoArindirma entry disables the row.
            boolean z = okuma2 == null ? false : message == null && !((Map) pendingChanges.getValue()).containsKey("otoArindirma");
            composer.startReplaceableGroup(2114939258);
            // The handler is rebuilt when screenState compares changed, when context is a
            // different instance, or when nothing has been remembered yet. The reading and
            // pendingChanges holders are not keys, so swapping them alone does not rebuild it.
            boolean changed = composer.changed(screenState) | composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TypeSelectionHandler(0, pendingChanges, reading, context, screenState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            DashboardComponents.settingSwitchRow(isRuleOn, localize, z, (Function1) rememberedValue, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
