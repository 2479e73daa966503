/*
 * Reads one setting, picked by kind, and returns it as a display value or status code. Different
 * kinds return different types, hence Object.
 */
package app.transfer;

import app.license.auto.LicenseStatus;
import app.sync.CloudSync;
import app.input.MediaUtilsKt;
import app.trip.AppPreferences;
import app.torvetro.ui.CameraScreens;

import app.torvetro.arac.lisans.LisansYoneticisi;

import java.util.Set;

public final class PreferenceReader implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final AppPreferences prefs;

    public PreferenceReader(AppPreferences appPreferences, int value) {
        this.kind = value;
        this.prefs = appPreferences;
    }

    /**
     * Kind 0 checks in order: phone control enabled, CloudSync active, license valid; it returns
     * the code of the first check that fails, or null if all pass. Kinds 1, 2, 4 and 6 pass
     * booleans that default to false through CameraScreens.statusText. Kind 5 localizes how many
     * entries the stored set holds, 0 when it is missing. Kind 3 is the language and kind 7 the
     * charge target. Any other kind gives the kWh price, or null when W3.k_2.Z0 accepts it.
     */
    @Override
    public final Object invoke() {
        AppPreferences repository = this.prefs;
        switch (this.kind) {
            case 0:
                if (!repository.isPhoneControlEnabled()) {
                    return "telefonKapali";
                }
                CloudSync cloudSync = CloudSync.INSTANCE;
                return !CloudSync.isActive() ? "onayYok" : !((LicenseStatus) LisansYoneticisi.INSTANCE.getDurum().getValue()).type.isValid() ? "lisansYok" : null;
            case 1:
                return CameraScreens.statusText(repository.prefs.getBoolean("nobetEkranUyarisi", false));
            case 2:
                return CameraScreens.statusText(repository.isPhoneControlEnabled());
            case 3:
                return repository.getLanguage();
            case 4:
                return CameraScreens.statusText(repository.prefs.getBoolean("telefondanEkran", false));
            case 5:
                Set<String> stringSet = repository.prefs.getStringSet("surusKararlari", null);
                return MediaUtilsKt.localize("sy.hatirlananDeger", new kotlin.Pair[]{new kotlin.Pair("n", Integer.valueOf(stringSet != null ? stringSet.size() : 0))});
            case 6:
                return CameraScreens.statusText(repository.prefs.getBoolean("bilgiSeridiAcik", false));
            case 7:
                return String.valueOf(repository.getChargeTarget());
            default:
                String kwhPrice = repository.getKwhPrice();
                if (W3.k_2.Z0(kwhPrice)) {
                    return null;
                }
                return kwhPrice;
        }
    }
}
