package app.cache2

import app.i18n.AppLanguages
import app.input.localize
import app.sync.ApiException
import app.sync.CloudSync
import app.sync.VehicleCloudClient
import app.torvetro.arac.byd.HashCombiner
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException

/**
 * İstasyon ve hava verisi tutucusu (süreç kapsamlı singleton).
 *
 * İstasyon listesi zorlanmadıkça son okumadan bu yana 10 dk geçmeden yeniden
 * çekilmez; hava için ayrı 5 dk bekleme vardır. İki yenileme de aynı kilidi kullanır.
 */
object StationWeatherRepository {

    /** İstasyon listesini bu süre dolmadan tekrar çekmeyiz. */
    private const val STATION_COOLDOWN_MS = 10 * 60 * 1000L    // 10 dk
    /** Hava için asgari bekleme. */
    private const val WEATHER_COOLDOWN_MS = 5 * 60 * 1000L    // 5 dk

    private val _cache = MutableStateFlow(StationState())
    val cacheStore: StateFlow<StationState> = _cache.asStateFlow()

    /** Hava ve istasyon yenilemelerini sıraya sokar. */
    private val mutex = Mutex()

    /** Son hava isteğinin zaman damgası (ms); 0 = henüz istenmedi. */
    @Volatile var weatherMs: Long = 0L

    /** Hava URL'sini araç kodu ve uygulama diliyle kurar. */
    @JvmStatic
    fun buildWeatherUrl(encodedHostCode: String): String {
        // Only the language code is encoded here; the caller must pass the host code already
        // encoded.
        return HashCombiner.concatFour("Bulut/Hava?aracKod=", encodedHostCode, "&dil=", URLEncoder.encode(AppLanguages.current.code, "UTF-8"))
    }

    /** Yalnızca havayı yeniler; son istekten bu yana 5 dk geçmediyse çıkar. */
    suspend fun refreshWeather(now: Long) {
        mutex.withLock {
            val elapsed = now - weatherMs
            // Negative elapsed (the clock moved back, or a later `now` was stored earlier) does
            // not block; only 0 up to 5 min waits.
            if (elapsed in 0 until WEATHER_COOLDOWN_MS) return
            // The stamp is set before the request, so a missing key or failed call still uses up
            // the 5-minute window.
            weatherMs = now

            val (deviceId, hostCode) = CloudSync.getKeyPair() ?: return
            val encodedHost = URLEncoder.encode(hostCode, "UTF-8")

            val weather = try {
                val wRaw = VehicleCloudClient.requestWithDefaults(buildWeatherUrl(encodedHost), token = deviceId, attempts = 2)
                val wModel = wRaw.getJSONObject("model")
                ChargeJsonParser.parseStatus(wModel)
            } catch (e: Exception) {
                // Only network, API and JSON errors are swallowed; anything else, including
                // cancellation, propagates.
                if (e is IOException || e is ApiException || e is JSONException) null else throw e
            }

            if (weather != null) {
                // `refreshStations` never writes the `weatherMs` field, so this cooldown only
                // counts calls made here.
                _cache.value = _cache.value.copy(forecast = weather, weatherMs = now)
            }
        }
    }

    /**
     * İstasyon listesini ve havayı birlikte yeniler.
     * [force] verilmezse son istasyon okumasından sonra 10 dk beklenir.
     */
    suspend fun refreshStations(
        force: Boolean = false,
        now: Long = System.currentTimeMillis()
    ) {
        mutex.withLock {
            val cur = _cache.value

            // Cooldown: son okumadan bu yana 10 dk geçmediyse sessizce çık.
            if (!force && cur.lastReadingMs > 0 && now - cur.lastReadingMs < STATION_COOLDOWN_MS) return

            val keyPair = CloudSync.getKeyPair()
            if (keyPair == null) {
                _cache.value = cur.copy(calcUnavailable = true, loading = false)
                return
            }
            val (deviceId, hostCode) = keyPair

            _cache.value = cur.copy(calcUnavailable = false, loading = true)
            val encodedHost = URLEncoder.encode(hostCode, "UTF-8")

            var stations: StationList? = null
            var error: String? = null

            // --- İstasyon çağrısı ---
            try {
                val raw = VehicleCloudClient.requestWithDefaults("Bulut/Istasyonlar?${"aracKod="}$encodedHost", token = deviceId, attempts = 2)
                stations = ChargeJsonParser.parseStations(raw.getJSONObject("model"))
            } catch (e: Exception) {
                if (e is IOException || e is ApiException || e is JSONException) {
                    error = localize("yk.hata")
                } else throw e
            }

            // --- Hava çağrısı ---
            var wxTry: WeatherEffect? = null
            try {
                val wRaw = VehicleCloudClient.requestWithDefaults(buildWeatherUrl(encodedHost), token = deviceId, attempts = 2)
                wxTry = ChargeJsonParser.parseStatus(wRaw.getJSONObject("model"))
            } catch (e: Exception) {
                if (e is IOException || e is ApiException || e is JSONException) {
                    // A failure in either call sets the same error, and that shortens the station
                    // cooldown even when stations loaded.
                    error = localize("yk.hata")
                } else throw e
            }

            // Example: now = 1,000,000 on error gives lastReadingMs = 460,000, so an unforced
            // refresh passes from 1,060,000. Fields that failed keep their previous values.
            val current = _cache.value
            // Hata durumunda bir sonraki deneme 1 dk sonra yapılabilsin diye zaman geri alınır.
            _cache.value = StationState(
                stations = stations ?: cur.stations,
                forecast = wxTry ?: cur.forecast,
                error = error,
                loading = false,
                lastReadingMs = if (error == null) now else now - STATION_COOLDOWN_MS + 60_000,
                weatherMs = if (wxTry != null) now else current.weatherMs
            )
        }
    }
}
