package app.trip

import android.content.Context
import android.content.SharedPreferences
import app.util.putFlag
import app.recording.MathUtils
import app.torvetro.arac.guncelleme.UpdateSettings

class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences("torvetro", Context.MODE_PRIVATE)

    val userName: String get() = prefs.getString("kullaniciAdi", "") ?: ""

    /** The update settings as one property (the settings toggles assign it). */
    var updateSettings: UpdateSettings
        @JvmName("updateSettingsValue") get() = getUpdateSettings()
        @JvmName("updateSettingsAssign") set(deger) = setUpdateSettings(deger)

    fun getUpdateSettings(): UpdateSettings = UpdateSettings(
        updateCells = prefs.getInt("guncelleHucreleri", 27),
        autoUpdate = prefs.getBoolean("otomatikGuncelle", true),
        manualUpdate = prefs.getBoolean("elleSurusteIzin", false),
        testVersions = prefs.getBoolean("testSurumleri", false)
    )
    /** The update preferences under the name the update screen reads them by. */
    fun updatePolicy(): UpdateSettings = getUpdateSettings()

    fun setUpdatePolicy(policy: UpdateSettings) = setUpdateSettings(policy)
    val kwhPrice: String get() = prefs.getString("kwhFiyati", "") ?: ""
    val language: String get() = prefs.getString("dil", "otomatik") ?: "otomatik"
    val currencyCode: String get() {
        val saved = prefs.getString("paraBirimi", null)
        if (saved != null) return saved
        // With nothing saved, the default locale's currency is used. If that lookup fails or the
        // locale has no currency, it falls back to "TRY".
        return runCatching { java.util.Currency.getInstance(java.util.Locale.getDefault()).currencyCode }.getOrNull() ?: "TRY"
    }
    /** Benzinli modda litre birimi fiyatı — boş/geçersizde null. */
    val fuelPrice: Double? get() {
        val metin = prefs.getString("benzinFiyati", null) ?: return null
        // Accepts values above 0 up to 100000. Anything outside that range reads as null, the same
        // as unset.
        return metin.toDoubleOrNull()?.takeIf { it > 0.0 && it <= 100000.0 }
    }
    /** 100 km'de benzin tüketimi (1–40 L); boş/geçersizde null. */
    val fuelConsumptionL100: Double? get() {
        val metin = prefs.getString("benzinLitre100", null) ?: return null
        return metin.toDoubleOrNull()?.takeIf { it in 1.0..40.0 }
    }
    /** Park akü sınırı (11–13 V); 0 ya da altı → 0. */
    val parkBatteryLimit: Float get() {
        val stored = prefs.getFloat("parkAkuSiniri", 0f)
        // 0 or below means off. Other values are clamped, so a stored 14 reads as 13.
        if (stored <= 0f) return 0f
        return MathUtils.clampFloat(stored, 11f, 13f)
    }

    /** Park SoC sınırı (10–60); 0 → 0. */
    val parkSocLimit: Int get() {
        val stored = prefs.getInt("parkSocSiniri", 0)
        // Only exactly 0 means off here. A negative stored value is clamped up to 10, while the
        // setter stores it as 0.
        if (stored == 0) return 0
        return MathUtils.clampInt(stored, 10, 60)
    }

    /** Şarj hedefi (%50–100); varsayılan 80. */
    val chargeTarget: Int get() =
        MathUtils.clampInt(prefs.getInt("sarjHedefi", 80), 50, 100)
    val phoneControlEnabled: Boolean get() =
        prefs.getBoolean("telefondanKontrol", false)
    fun isPhoneControlEnabled(): Boolean = phoneControlEnabled
    /** Phone control is turned on ("telefondanKontrol"): with an account and consent, the mobile link runs. */
    fun isConfigured(): Boolean = phoneControlEnabled
    /** Clips are sent to the phone only while phone control is on. */
    fun isClipTransferEnabled(): Boolean = phoneControlEnabled

    /** Bilgi şeridinde gösterilen değerler (virgülle ayrılmış kayıt). */
    fun getInfoStripValues(): List<String> =
        (prefs.getString("bilgiSeridiDegerleri", "batarya,menzil,hiz") ?: "")
            .split(',').filter { it.isNotBlank() }
    fun setInfoStripValues(deger: List<String>) =
        prefs.edit().putString("bilgiSeridiDegerleri", deger.joinToString(",")).apply()
    /**
     * Each key gets its own edit and apply. No change mark is written.
     */
    fun setUpdateSettings(deger: UpdateSettings) { prefs.edit().putBoolean("otomatikGuncelle", deger.autoUpdate).apply(); prefs.edit().putInt("guncelleHucreleri", deger.updateCells).apply(); prefs.edit().putBoolean("elleSurusteIzin", deger.manualUpdate).apply(); prefs.edit().putBoolean("testSurumleri", deger.testVersions).apply() }
    /** Keşif kaydı anahtarı; varsayılan kapalı. */
    val isDiscoveryLogEnabled: Boolean get() =
        prefs.getBoolean("kesifKaydiAcikMi", false)

    fun setParkBatteryLimit(volt: Float) {
        prefs.edit().putFloat("parkAkuSiniri", if (volt <= 0f) 0f else MathUtils.clampFloat(volt, 11f, 13f)).apply()
        markPreferencesChanged()
    }

    fun setParkSocLimit(yuzde: Int) {
        prefs.edit().putInt("parkSocSiniri", if (yuzde <= 0) 0 else MathUtils.clampInt(yuzde, 10, 60)).apply()
        markPreferencesChanged()
    }

    /**
     * The target and the change mark are written in one edit. For example, 120 is stored as 100.
     */
    fun setChargeTarget(yuzde: Int) = prefs.edit()
        .putInt("sarjHedefi", MathUtils.clampInt(yuzde, 50, 100))
        .markPreferenceChanged().apply()

    fun setPhoneControlEnabled(deger: Boolean) =
        prefs.putFlag("telefondanKontrol", deger)

    fun setAmbientMusicVisible(deger: Boolean) {
        // commit() writes synchronously. No change mark is written.
        prefs.edit().putBoolean("ambiyansPaneli.muzikKipiBizde", deger).commit()
    }

    // Aynı tercihler, çağıranların kullandığı adlarla.
    fun socThreshold(): Int = parkSocLimit
    fun voltageThreshold(): Float = parkBatteryLimit
    fun isPhoneEnabled(): Boolean = phoneControlEnabled
    fun markChanged() = markPreferencesChanged()

    fun markPreferencesChanged() {
        prefs.edit().markPreferenceChanged().apply()
    }

    /** Son değişiklik anı hâlâ [degisimMs] ise bekleyen-tercih bayrağını indirir. */
    fun acknowledgePreferenceChange(degisimMs: Long) {
        // The flag is cleared only if no newer change was marked after degisimMs was read. A later
        // change keeps it raised.
        if (prefs.getLong("tercihDegistirmeMs", 0L) == degisimMs) {
            prefs.putFlag("tercihBekliyor", false)
        }
    }

    companion object {
        /** Değişiklik anını ve bekleyen-tercih bayrağını yazar. */
        fun SharedPreferences.Editor.markPreferenceChanged(): SharedPreferences.Editor =
            putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true)
    }
}
