/*
 * Runs one of 29 small jobs picked by the integer kind passed at construction, as a no-argument
 * Kotlin function. Action branches write to shared HomeState or ScopeHolder state, or send a media
 * transport command, and then return Unit. List branches turn enum entries, language options or
 * vehicle model ids into VehicleRecord option entries whose label and, for some, subtitle come
 * from localized string keys. The remaining branches return status text built from current flow or
 * license values, or fixed constants.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import app.climate.theme.ScreenState;
import app.enginesound.BydMediaControl;
import app.input.MediaUtilsKt;
import app.i18n.AppLanguages;
import app.language.LanguageOption;
import app.license.auto.LicenseStatus;
import app.pinlock.ActionMapper;
import app.recording.MathUtils;
import app.trip.CameraType;
import app.trip.SurfaceType;
import app.trip.TrackingMode;
import app.trip.WheelType;
import app.torvetro.arac.byd.HashCombiner;
import app.torvetro.arac.gosterge.BydDisplayItem;
import app.torvetro.arac.gosterge.ConnectionState;
import app.torvetro.arac.gosterge.GaugeAssistController;
import app.torvetro.arac.lisans.LisansYoneticisi;
import app.torvetro.arac.veri.AracKimligi;
import app.torvetro.ui2.DashboardComponents;
import app.torvetro.ui2.LightMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The kind is fixed for the life of the object; any value outside 0 to 28, negatives included,
 * falls to the default branch of invoke.
 */
public final class CategoryHelper implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public CategoryHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The ScreenState argument is not stored, so this constructor gives the same behavior as the
     * single-argument one for the same kind.
     */
    public CategoryHelper(ScreenState screenState, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every action branch returns this shared Unit; every other branch returns the value it
        // builds.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Both cockpit flags receive FALSE, shown first and pinned second, in one call.
                HomeState.kokpitShown.k(null, Boolean.FALSE);
                HomeState.kokpitPinned.k(null, Boolean.FALSE);
                return unit;
            case 1:
                HomeState.kokpitBufferA.j(null);
                return unit;
            case 2:
                // Cases 2 to 4 differ only in the command name and the ActionMapper number handed
                // to sendTransportCommand.
                BydMediaControl.INSTANCE.sendTransportCommand("onceki", new ActionMapper(9));
                return unit;
            case 3:
                BydMediaControl.INSTANCE.sendTransportCommand("oynatDuraklat", new ActionMapper(8));
                return unit;
            case 4:
                BydMediaControl.INSTANCE.sendTransportCommand("sonraki", new ActionMapper(12));
                return unit;
            case 5:
                // Cases 5, 6 and 25 differ only in the string they pass to kokpitPanel.
                HomeState.kokpitPanel.k(null, "ara");
                return unit;
            case 6:
                HomeState.kokpitPanel.k(null, "ayar");
                return unit;
            case 7:
                // Reads the license manager's current status value at call time and returns its
                // description, so the text reflects the status at the moment of the call.
                return SettingsScreensKt.describeLicense((LicenseStatus) LisansYoneticisi.INSTANCE.getDurum().getValue());
            case 8:
                // The "otomatik" entry is built on its own and passed to O0 ahead of the
                // per-language records, so it is kept apart from the language list.
                List autoEntry = MediaUtilsKt.singletonListOf(new VehicleRecord("otomatik", MediaUtilsKt.localize("dil.otomatik"), null, null, 12));
                ArrayList languages = AppLanguages.allLanguages;
                ArrayList languageRecords = new ArrayList(B3.r_2.b0(languages, 10));
                Iterator languageIterator = languages.iterator();
                while (languageIterator.hasNext()) {
                    LanguageOption language = (LanguageOption) languageIterator.next();
                    // Each language record uses the language code as its key and the language's
                    // own label, with no localization lookup.
                    languageRecords.add(new VehicleRecord(language.code, language.label, null, null, 12));
                }
                return B3.p_2.O0(autoEntry, languageRecords);
            case 9:
                // Returns a fixed string literal.
                return "0.15.33";
            case 10:
                kotlin.enums.EnumEntries entries = SurfaceType.entries;
                ArrayList arrayList = new ArrayList(B3.r_2.b0(entries, 10));
                Iterator it = ((Iterable) entries).iterator();
                while (it.hasNext()) {
                    SurfaceType surfaceType = (SurfaceType) it.next();
                    // The label key is the prefix plus the surface key, so a key "k" looks up
                    // "gr.yuzey.k"; the wheel and camera branches below follow the same pattern
                    // with their own prefixes.
                    arrayList.add(new VehicleRecord(surfaceType.key, MediaUtilsKt.localize("gr.yuzey." + surfaceType.key), null, null, 12));
                }
                return arrayList;
            case 11:
                kotlin.enums.EnumEntries entries2 = WheelType.entries;
                ArrayList arrayList2 = new ArrayList(B3.r_2.b0(entries2, 10));
                Iterator it2 = ((Iterable) entries2).iterator();
                while (it2.hasNext()) {
                    WheelType wheelType = (WheelType) it2.next();
                    arrayList2.add(new VehicleRecord(wheelType.key, MediaUtilsKt.localize("gr.jant." + wheelType.key), null, null, 12));
                }
                return arrayList2;
            case 12:
                kotlin.enums.EnumEntries entries3 = CameraType.entries;
                ArrayList arrayList3 = new ArrayList(B3.r_2.b0(entries3, 10));
                Iterator it3 = ((Iterable) entries3).iterator();
                while (it3.hasNext()) {
                    CameraType cameraType = (CameraType) it3.next();
                    arrayList3.add(new VehicleRecord(cameraType.key, MediaUtilsKt.localize("gr.cam." + cameraType.key), null, null, 12));
                }
                return arrayList3;
            case 13:
                // Model ids are plain strings; each record pairs the id with the display name that
                // modelAdi returns for it.
                Iterable iterable = AracKimligi.INSTANCE.getModeller();
                ArrayList arrayList4 = new ArrayList(B3.r_2.b0(iterable, 10));
                Iterator it4 = iterable.iterator();
                while (it4.hasNext()) {
                    String str = (String) it4.next();
                    arrayList4.add(new VehicleRecord(str, AracKimligi.INSTANCE.modelAdi(str), null, null, 12));
                }
                return arrayList4;
            case 14:
                kotlin.enums.EnumEntries entries4 = LightMode.entries;
                ArrayList arrayList5 = new ArrayList(B3.r_2.b0(entries4, 10));
                Iterator it5 = ((Iterable) entries4).iterator();
                while (it5.hasNext()) {
                    LightMode lightMode = (LightMode) it5.next();
                    // The record key is the enum constant name, while the label lookup uses the
                    // mode's key field, so the two can differ.
                    arrayList5.add(new VehicleRecord(lightMode.name(), MediaUtilsKt.localize("ya.isik." + lightMode.key), null, null, 12));
                }
                return arrayList5;
            case 15:
                // Describes the current value held by kadranStatusFlow, read at call time.
                return DashboardScreens.describeStatus((BydDisplayItem) ((app.state.N_2) GaugeAssistController.kadranStatusFlow.g).getValue());
            case 16:
                kotlin.enums.EnumEntries entries5 = TrackingMode.entries;
                ArrayList arrayList6 = new ArrayList(B3.r_2.b0(entries5, 10));
                Iterator it6 = ((Iterable) entries5).iterator();
                while (it6.hasNext()) {
                    TrackingMode trackingMode = (TrackingMode) it6.next();
                    // Tracking-mode records also carry a subtitle, whose key appendTwo builds from
                    // the "yo.bitis." prefix, the mode key and ".alt".
                    arrayList6.add(new VehicleRecord(trackingMode.key, MediaUtilsKt.localize("yo.bitis." + trackingMode.key), MediaUtilsKt.localize(HashCombiner.appendTwo(new StringBuilder("yo.bitis."), trackingMode.key, ".alt")), null, 8));
                }
                return arrayList6;
            case 17:
                // Values come from sampleRange over 50 to 100 with 10; each value is both the
                // record key, as its decimal string, and the label, formatted by formatStatValue
                // with 0.
                kotlin.ranges.IntProgression sampleRange = MathUtils.sampleRange(new kotlin.ranges.IntRange(50, 100), 10);
                ArrayList arrayList7 = new ArrayList(B3.r_2.b0(sampleRange, 10));
                Iterator it7 = sampleRange.iterator();
                while (((kotlin.collections.IntIterator) it7).hasNext()) {
                    int nextInt = ((kotlin.collections.IntIterator) it7).nextInt();
                    arrayList7.add(new VehicleRecord(String.valueOf(nextInt), DashboardComponents.formatStatValue(0, Double.valueOf(nextInt)), null, null, 12));
                }
                return arrayList7;
            case 18:
                // Only the connected flag of the current helper connection state is passed on to
                // statusText.
                return CameraScreens.statusText(((ConnectionState) ((app.state.N_2) GaugeAssistController.helperStateFlow.g).getValue()).connected);
            case 19:
                // Three fixed entries, each with a key, a localized label and a localized subtitle
                // from the "ka.p." keys; case 20 repeats the shape with "ka.s." keys.
                return B3.q.U(new VehicleRecord[]{new VehicleRecord("kapali", MediaUtilsKt.localize("ka.p.kapali"), MediaUtilsKt.localize("ka.p.kapaliAlt"), null, 8), new VehicleRecord("nobet", MediaUtilsKt.localize("ka.p.nobet"), MediaUtilsKt.localize("ka.p.nobetAlt"), null, 8), new VehicleRecord("surekli", MediaUtilsKt.localize("ka.p.surekli"), MediaUtilsKt.localize("ka.p.surekliAlt"), null, 8)});
            case 20:
                return B3.q.U(new VehicleRecord[]{new VehicleRecord("kapali", MediaUtilsKt.localize("ka.s.kapali"), MediaUtilsKt.localize("ka.s.kapaliAlt"), null, 8), new VehicleRecord("aniFren", MediaUtilsKt.localize("ka.s.aniFren"), MediaUtilsKt.localize("ka.s.aniFrenAlt"), null, 8), new VehicleRecord("surekli", MediaUtilsKt.localize("ka.s.surekli"), MediaUtilsKt.localize("ka.s.surekliAlt"), null, 8)});
            case 21:
                // Cases 21 and 23 pass 0 and 1 respectively to the same ScopeHolder.flow call.
                ScopeHolder.flow.k(null, 0);
                return unit;
            case 22:
                // Cases 22 and 24 make the identical call.
                ScopeHolder.flow.j(null);
                return unit;
            case 23:
                ScopeHolder.flow.k(null, 1);
                return unit;
            case 24:
                ScopeHolder.flow.j(null);
                return unit;
            case 25:
                HomeState.kokpitPanel.k(null, "satir:bydveri");
                return unit;
            case 26:
                // Cases 26 to 28 and the default return constants: DARK, null, FALSE and FALSE.
                return CamColorScheme.DARK;
            case 27: {
                ProvidableCompositionLocal appColors = app.climate.theme.TextStyles.defaultTextStyle;
                return null;
            }
            case 28: {
                ProvidableCompositionLocal appColors = app.climate.theme.TextStyles.defaultTextStyle;
                return Boolean.FALSE;
            }
            default: {
                ProvidableCompositionLocal appFlag = AppFlagsLocal.LocalAppFlag;
                return Boolean.FALSE;
            }
        }
    }
}
