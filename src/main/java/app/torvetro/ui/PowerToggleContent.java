package app.torvetro.ui;

import android.content.Context;

import app.torvetro.arac.byd.Pm25Komutlari;

import app.climate.theme.ScreenState;
import app.input.MediaUtilsKt;

import java.util.Map;

public final class PowerToggleContent implements O3.e_2 {
    public final boolean stopping;

    public final String filter;
    public final ScreenState scope;
    public final Context context;
    public final K.c0_2 readingState;
    public final K.c0_2 settingsState;

    public PowerToggleContent(K.c0_2 mutableState, K.c0_2 mutableState2, Context context, ScreenState screenState, String str, boolean z) {
        this.stopping = z;
        this.filter = str;
        this.scope = screenState;
        this.context = context;
        this.readingState = mutableState;
        this.settingsState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        // When the low two bits are 2 and the composer allows skipping, the button is not emitted
        // again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.S();
        } else {
            String str = this.stopping ? MediaUtilsKt.localize("pm.durdur") : MediaUtilsKt.localize("pm.baslat");
            Pm25Komutlari.Okuma okuma = (Pm25Komutlari.Okuma) this.readingState.getValue();
            // The button is active only when a reading is present, no filter is set, and the
            // settings map has no "hizliArindirma" entry.
            boolean enabled = okuma != null && this.filter == null && !((Map) this.settingsState.getValue()).containsKey("hizliArindirma");
            composer.Y(2114930159);
            // Plain | rather than || makes every comparison call run even after one reports a
            // change. The cached click handler is rebuilt when scope, context or stopping changes.
            boolean changed = composer.g(this.scope) | composer.i(this.context);
            changed = composer.h(this.stopping) | changed;
            Object onClick = composer.N();
            if (changed || onClick == K.l_2.a) {
                onClick = new SettingsTask(this.stopping, this.scope, this.settingsState, this.context, this.readingState);
                composer.i0(onClick);
            }
            composer.q(false);
            TextComposable.TextIconButton(str, !this.stopping, null, null, false, enabled, (O3.a_2) onClick, composer, 0, 28);
        }
        return A3.o_2.a;
    }
}
