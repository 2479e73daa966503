/*
 * Composable content for a start/stop power button. It picks a localized label from the stopping
 * flag and enables the button only when a reading exists, no filter string is set and the settings
 * map lacks the key hizliArindirma. The click handler is a SettingsTask cached in the composer and
 * rebuilt only when its keys change. The button itself is drawn by
 * DashboardComponents.TextIconButton.
 */
package app.torvetro.ui;

import android.content.Context;

import app.torvetro.arac.byd.Pm25Komutlari;

import app.climate.theme.ScreenState;
import app.input.MediaUtilsKt;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class PowerToggleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean stopping;

    public final String filter;
    public final ScreenState scope;
    public final Context context;
    public final MutableState readingState;
    public final MutableState settingsState;

    public PowerToggleContent(MutableState mutableState, MutableState mutableState2, Context context, ScreenState screenState, String str, boolean z) {
        this.stopping = z;
        this.filter = str;
        this.scope = screenState;
        this.context = context;
        this.readingState = mutableState;
        this.settingsState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer can skip, nothing has
        // changed, so the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.stopping ? MediaUtilsKt.localize("pm.durdur") : MediaUtilsKt.localize("pm.baslat");
            Pm25Komutlari.Okuma okuma = (Pm25Komutlari.Okuma) this.readingState.getValue();
            // A null reading, any non-null filter, or the presence of hizliArindirma in the
            // settings each disables the button.
            boolean enabled = okuma != null && this.filter == null && !((Map) this.settingsState.getValue()).containsKey("hizliArindirma");
            composer.startReplaceGroup(2114930159);
            // The cached SettingsTask is rebuilt when scope, context or stopping changes. The two
            // MutableState objects are not part of these keys.
            boolean changed = composer.changed(this.scope) | composer.changedInstance(this.context);
            changed = composer.changed(this.stopping) | changed;
            Object onClick = composer.rememberedValue();
            // The empty sentinel marks the first composition, when there is nothing remembered yet
            // to reuse.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new SettingsTask(this.stopping, this.scope, this.settingsState, this.context, this.readingState);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceGroup();
            DashboardComponents.TextIconButton(str, !this.stopping, null, null, false, enabled, (kotlin.jvm.functions.Function0) onClick, composer, 0, 28);
        }
        return kotlin.Unit.INSTANCE;
    }
}
