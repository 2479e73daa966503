/*
 * Parameterless action whose variant, fixed at construction, selects one operation. It may change
 * the gauge assist mode, reset lock or transfer state, or return a value from a vehicle helper or
 * preset. Variants that only act return Unit. Variants 7, 8 and 13 to 28 return the called
 * method's result or the preset object itself.
 */
package app.byd.ui;

import app.torvetro.arac.byd.BydOlayHatti;
import app.torvetro.arac.byd.Dilink5Telemetri;
import app.torvetro.arac.byd.Dilink5TelemetriYolu;
import app.torvetro.arac.byd.Dilink5Yukleyici;
import app.torvetro.arac.byd.KesifTarayici;
import app.torvetro.arac.byd.Metrikler;
import app.torvetro.arac.byd.OkumaPlani;
import app.torvetro.arac.byd.UzakKlimaDenemesi;
import app.torvetro.arac.byd.YerelKontrol;
import app.torvetro.arac.byd.YolKamerasi;
import app.torvetro.arac.gosterge.GaugeAssistController;
import app.torvetro.ui.HomeState;
import app.torvetro.ui2.ThemePresets;
import app.pinlock.AppLock;
import app.sync.DevirManager;

public final class ScreenCommandLambda implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the switch branch. Any value outside 0 to 28, including negatives, runs the default
     * branch.
     */
    public final int directoryBytes;

    public ScreenCommandLambda(int i) {
        this.directoryBytes = i;
    }

    @Override
    public final Object invoke() {
        // Variant 1 selects the "yansit" mode and variant 6 the "kapat" mode, both without a
        // package name, unlike CloseOrAppLambda, which passes one.
        switch (this.directoryBytes) {
            case 0:
                GaugeAssistController.bringToCenter();
                break;
            case 1:
                GaugeAssistController gaugeAssistController = GaugeAssistController.INSTANCE;
                GaugeAssistController.selectMode("yansit", null);
                break;
            case 2:
                // Variants 2 to 5 all reapply the current mode.
                GaugeAssistController.reapplyMode();
                break;
            case 3:
                GaugeAssistController.reapplyMode();
                break;
            case 4:
                GaugeAssistController.reapplyMode();
                break;
            case 5:
                GaugeAssistController.reapplyMode();
                break;
            case 6:
                GaugeAssistController gaugeAssistController2 = GaugeAssistController.INSTANCE;
                GaugeAssistController.selectMode("kapat", null);
                break;
            case 7:
                // Variants 7 and 8 differ only in the first argument: ProfileSample.TUMU or null.
                return K.d_2.Q(ProfileSample.TUMU, K.W_2.l);
            case 8:
                return K.d_2.Q(null, K.W_2.l);
            case 9:
                // The error is cleared first, then the locked flow is set to false.
                AppLock.errorFlow.setValue(null);
                kotlinx.coroutines.flow.MutableStateFlow lockedFlow = AppLock.lockedFlow;
                lockedFlow.setValue(Boolean.FALSE);
                break;
            case 10:
                DevirManager devirManager = DevirManager.INSTANCE;
                // Variants 10 to 12 all clear the DevirManager message.
                DevirManager.clearMessage();
                break;
            case 11:
                DevirManager devirManager2 = DevirManager.INSTANCE;
                DevirManager.clearMessage();
                break;
            case 12:
                DevirManager devirManager3 = DevirManager.INSTANCE;
                DevirManager.clearMessage();
                break;
            case 13:
                // Variants 13 to 27 return the getter's result unchanged, so the caller receives a
                // handler thread, a handler, a flag or a list as the case may be.
                return BydOlayHatti.createHandlerThread();
            case 14:
                return BydOlayHatti.createHandler();
            case 15:
                return Dilink5Telemetri.isWindowOpen();
            case 16:
                return Dilink5TelemetriYolu.unit();
            case 17:
                return Dilink5TelemetriYolu.defaultFalse();
            case 18:
                return Dilink5Yukleyici.isDilink5Platform();
            case 19:
                return Dilink5Yukleyici.elapsedRealtimeMs();
            case 20:
                return KesifTarayici.alwaysTrue();
            case 21:
                return Metrikler.indexByKimlik();
            case 22:
                return OkumaPlani.createListeler();
            case 23:
                return OkumaPlani.getYedekMetrikler();
            case 24:
                return UzakKlimaDenemesi.isAvailable();
            case 25:
                return YerelKontrol.aracBulIzinli();
            case 26:
                return YerelKontrol.gucKomutuIzinli();
            case 27:
                return YolKamerasi.getWorkerHandler();
            case 28:
                return ThemePresets.defaultPreset;
            default:
                // Both home-state flags are forced to false, first Q, then R, with no check of
                // their current values.
                kotlinx.coroutines.flow.MutableStateFlow flagQ = HomeState.reservedFlagQ;
                flagQ.setValue(Boolean.FALSE);
                kotlinx.coroutines.flow.MutableStateFlow flagR = HomeState.reservedFlagR;
                flagR.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
