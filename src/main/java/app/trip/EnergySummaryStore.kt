/*
 * Keeps a running energy summary for the current month and a list of recent parking energy drains,
 * exposed as read-only state flows and persisted as JSON in the "enerji_ozeti" shared preferences.
 * load, or prepare and ensureLoaded, reads the stored parks and month. It then rebuilds the month
 * from trips and parks when the stored key is not the current month, or when the stored version is
 * below 2 and earlier trips exist. recordTrip adds a park session's drain and cost, and
 * recordCharge folds a trip into the month through applyCharge. Prices come from loadSettings on
 * each call, and saveSummary writes the whole state back after every change.
 */
package app.trip

import android.content.Context
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.ui2.optPositivePrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

object EnergySummaryStore {
    /**
     * Volatile so the unlocked check at the start of load and ensureLoaded sees the value set
     * inside the synchronized block by another thread.
     */
    @Volatile
    private var loaded = false
    /**
     * Newest park first, capped at 100 entries by recordTrip.
     */
    private val parks = MutableStateFlow<List<ParkingEnergy>>(emptyList())
    val parksProperty = parks.asStateFlow()
    private val monthly = MutableStateFlow(MonthSummary())
    /** Geçerli ay özetinin salt okunur görünümü. */
    val monthlyProperty = monthly.asStateFlow()
    private val revision = MutableStateFlow(0)
    val revisionProperty = revision.asStateFlow()

    /**
     * Builds a year-month key in the default time zone, zero-padded to four and two digits, so
     * comparing keys as strings matches chronological order; recordTrip and recordCharge rely on
     * that with > and <=.
     */
    internal fun formatMonthKey(at: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(at)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1.
        val month = calendar.get(Calendar.MONTH) + 1
        return String.format("%04d-%02d", *arrayOf(
            (Integer.valueOf(year) as Any),
            (Integer.valueOf(month) as Any)
        ))
    }

    /**
     * Missing fields default to zero or false. energyKm falls back to km, and measuredKm falls
     * back to energyKm and then km, so summaries saved without these fields still carry the
     * distance. "tutar" becomes null when absent or JSON null, keeping "no amount" apart from
     * zero. version defaults to 1, which makes load treat the summary as old.
     */
    private fun parseMonth(json: JSONObject): MonthSummary {
        val key = json.optString("anahtar")
        return MonthSummary(
            key = key,
            scope = EnergyScope(
                km = json.optDouble("km", 0.0),
                roadKwh = json.optDouble("yol", 0.0),
                parkKwh = json.optDouble("park", 0.0),
                regenKwh = json.optDouble("rejen", 0.0),
                durationMs = json.optLong("sure"),
                amount = if (json.isNull("tutar") || !json.has("tutar")) null else
                    json.optDouble("tutar"),
                tripCount = json.optInt("sayi"),
                energyKm = json.optDouble("enerjiKm", json.optDouble("km", 0.0)),
                estimated = json.optBoolean("tahmini", false),
                missingEnergy = json.optBoolean("eksik", false),
                measuredKm = json.optDouble("olculenKm", json.optDouble("enerjiKm", json.optDouble("km", 0.0))),
                hybridKwh = json.optDouble("hibritKwh", 0.0)
            ),
            days = json.optJSONObject("gunler")?.let { days ->
                days.keys().asSequence().map { day ->
                    val values = days.optJSONArray(day)
                    // Day keys are day-of-month strings holding a two-element array; a non-numeric
                    // key throws here, failing the whole parse, and load then falls back to an
                    // empty MonthSummary.
                    day.toInt() to Pair(values?.optDouble(0) ?: 0.0, values?.optDouble(1) ?: 0.0)
                }.toMap()
            } ?: emptyMap(),
            lastTripMs = json.optLong("sonYol"),
            lastParkMs = json.optLong("sonPark"),
            version = json.optInt("surum", 1)
        )
    }

    /**
     * Returns a new summary with the trip's totals added, or current unchanged. lastTripMs is a
     * watermark: a trip starting at or before the last applied one is skipped, which prevents
     * double counting, so trips must be applied in start-time order.
     */
    fun applyCharge(
        current: MonthSummary,
        trip: Trip,
        settings: ChargeCostModel,
        hybridShare: Double?
    ): MonthSummary {
        if (trip.baslangicMs <= current.lastTripMs) {
            return current
        }
        val tripTotals = TripCalculations.tripTotals(trip, settings, hybridShare)
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(trip.baslangicMs)
        // Calendar.DATE is the day of the month, matching the integer day keys read by parseMonth.
        val day = calendar.get(Calendar.DATE)
        // The day pair accumulates energyKm first and road kWh minus hybrid kWh second; for
        // example (10.0, 2.0) plus a trip with energyKm 5, road 1.5 and hybrid 0.5 gives (15.0,
        // 3.0).
        val dayValues = (current.days[day] ?: Pair<Double, Double>(0.0, 0.0))
        return current.copy(
            scope = current.scope.plus(tripTotals),
            days = current.days + Pair<Int, Pair<Double, Double>>(
                day,
                Pair<Double, Double>(
                    dayValues.first + tripTotals.energyKm,
                    dayValues.second + (tripTotals.roadKwh - tripTotals.hybridKwh)
                )
            ),
            lastTripMs = trip.baslangicMs
        )
    }

    /**
     * Builds a new ChargeCostModel on every call from the "torvetro" preferences, the current
     * ChargeStore list and YetenekDeposu.guncel; nothing is cached, so rebuildMonth reads it once
     * and reuses it. Each local parser returns null, empty or a default on bad input instead of
     * throwing.
     */
    fun loadSettings(c: Context): ChargeCostModel {
        fun parseKwhFiyati(value: String?): Double? {
            val normalized = (value ?: "").trim().replace(',', '.')
            // Accepts up to six integer digits with an optional one or two decimals, comma allowed
            // as the separator: "12,5" gives 12.5, while "1.234" or "-1" give null.
            return if (Regex("^\\d{1,6}(\\.\\d{1,2})?$").matches(normalized)) {
                val parsed = normalized.toDouble()
                // The pattern allows up to 999999.99, so this bound is what limits the price to
                // 100000.
                if (parsed <= 0.0 || parsed > 100000.0) {
                    null
                } else {
                    parsed
                }
            } else {
                null
            }
        }
        // Parses an array of {baslangicMs, fiyat}; entries with a non-positive start, a non-finite
        // or non-positive price, or a price above 100000 are dropped. Malformed JSON yields an
        // empty map, and for a repeated start time the later entry wins in toMap.
        fun parseSarjFiyatlari(json: String?): Map<Long, Double> {
            val map = emptyMap<Long, Double>()
            return if (json == null) {
                map
            } else {
                val resultOrFailure = runCatching {
                    val arr = JSONArray(json)
                    val result = ArrayList<Pair<Long, Double>>()
                    for (i in 0 until arr.length()) {
                        val item = arr.optJSONObject(i)?.let { obj ->
                            val startMs = obj.optLong("baslangicMs", 0L)
                            val price = obj.optDouble("fiyat", Double.NaN)
                            if (startMs > 0L && (!price.isInfinite() && !price.isNaN() && price > 0.0)) {
                                if (price > 100000.0) {
                                    null
                                } else {
                                    Pair(startMs, price)
                                }
                            } else {
                                null
                            }
                        }
                        if (item != null) {
                            result.add(item)
                        }
                    }
                    result.toMap()
                }
                val fallback = emptyMap<Long, Double>()
                resultOrFailure.getOrDefault(fallback)
            }
        }
        // Reads the "kwh" field of each {baslangicMs, kwh} entry, keeping values from 0.1 to 5000
        // inclusive with a positive start; bad JSON gives an empty map.
        fun parseKwhFiyatlari(json: String?): Map<Long, Double> {
            val map = emptyMap<Long, Double>()
            return if (json == null) {
                map
            } else {
                val resultOrFailure = runCatching {
                    val arr = JSONArray(json)
                    val result = ArrayList<Pair<Long, Double>>()
                    for (i in 0 until arr.length()) {
                        val item = arr.optJSONObject(i)?.let { obj ->
                            val startMs = obj.optLong("baslangicMs", 0L)
                            val energy = obj.optDouble("kwh", Double.NaN)
                            if (startMs > 0L && (!energy.isInfinite() && !energy.isNaN() && energy >= 0.1)) {
                                if (energy > 5000.0) {
                                    null
                                } else {
                                    Pair(startMs, energy)
                                }
                            } else {
                                null
                            }
                        }
                        if (item != null) {
                            result.add(item)
                        }
                    }
                    result.toMap()
                }
                val fallback = emptyMap<Long, Double>()
                resultOrFailure.getOrDefault(fallback)
            }
        }
        // Expects an object with a "sarjlar" array; unlike the other parsers a zero price is kept
        // here (>= 0). The digerAc and digerDc values go through optPositivePrice, and any
        // exception gives a default PriceResolution.
        fun parseSarjCozumu(json: String?): PriceResolution {
            return if (json == null) {
                PriceResolution()
            } else {
                val resultOrFailure = runCatching {
                    val obj = JSONObject(json)
                    val arr = obj.optJSONArray("sarjlar") ?: JSONArray()
                    val result = ArrayList<Pair<Long, Double>>()
                    for (i in 0 until arr.length()) {
                        val item = arr.optJSONObject(i)?.let { entry ->
                            val startMs = entry.optLong("baslangicMs", 0L)
                            val price = entry.optDouble("fiyat", Double.NaN)
                            if (startMs > 0L && (!price.isInfinite() && !price.isNaN() && price >= 0.0)) {
                                if (price > 100000.0) {
                                    null
                                } else {
                                    Pair(startMs, price)
                                }
                            } else {
                                null
                            }
                        }
                        if (item != null) {
                            result.add(item)
                        }
                    }
                    PriceResolution(
                        fiyatlar = result.toMap(),
                        digerAc = optPositivePrice(obj, "digerAc"),
                        digerDc = optPositivePrice(obj, "digerDc")
                    )
                }.getOrDefault(PriceResolution())
                resultOrFailure
            }
        }
        val state = YetenekDeposu.guncel
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = c.getApplicationContext().getSharedPreferences("torvetro", 0)
        val liste = ChargeStore.flow.value
        // The empty-string default fails the pattern, so an unset price leaves yoldaFiyat null.
        val app = parseKwhFiyati(prefs.getString("kwhFiyati", ""))
        return ChargeCostModel(
            sarjlar = liste,
            sezonFiyatlari = parseSarjFiyatlari(prefs.getString("sarjFiyatlari", null)),
            yoldaFiyat = app,
            kapasiteKwh = state.bataryaKwh,
            edgeTabanFiyat = parseKwhFiyatlari(prefs.getString("sarjFiyatlari", null)),
            plugRatio = state.performans.dcEsikKw,
            fiyatCozumu = parseSarjCozumu(prefs.getString("sarjFiyatCozumu", null))
        )
    }

    /**
     * Serialises parks as [startMs, endMs, kwh] arrays, the order parseParks reads back, and the
     * month under the same keys parseMonth reads. A null amount is written as JSON NULL so it
     * loads back as null. apply() queues the write asynchronously.
     */
    private fun saveSummary(context: Context) {
        val editor = context.getApplicationContext().getSharedPreferences("enerji_ozeti", 0).edit()
        val arr = JSONArray()
        for (park in parks.value) {
            arr.put(JSONArray().put(park.startMs).put(park.endMs).put(park.kwh))
        }
        val parkEditor = editor.putString("parklar", arr.toString())
        val month = monthly.value
        val json = JSONObject().put("anahtar", month.key)
        val scope = month.scope
        val put = json.put("km", scope.km).put("yol", scope.roadKwh).put("park", scope.parkKwh).put("rejen", scope.regenKwh).put("sure", scope.durationMs)
        val amount = scope.amount
        val put2 = put.put("tutar", amount ?: JSONObject.NULL).put("sayi", scope.tripCount).put("sonYol", month.lastTripMs).put("sonPark", month.lastParkMs).put("enerjiKm", scope.energyKm).put("tahmini", scope.estimated).put("eksik", scope.missingEnergy).put("surum", month.version).put("olculenKm", scope.measuredKm).put("hibritKwh", scope.hybridKwh)
        val days = JSONObject()
        for (entry in month.days.entries) {
            days.put(entry.key.toString(), JSONArray().put(entry.value.first).put(entry.value.second))
        }
        parkEditor.putString("ay", put2.put("gunler", days).toString()).apply()
    }

    fun recordTrip(context: Context, session: ParkSession) {
        val deger = YetenekDeposu.guncel.bataryaKwh
        // Prefers measured kWh readings and falls back to converting the charge-percentage
        // difference through the battery capacity; null when neither pair is complete.
        val drain = if (session.baslangicKwh != null && session.bitisKwh != null) session.baslangicKwh - session.bitisKwh else if (session.baslangicDoluluk != null && session.bitisDoluluk != null) TripCalculations.percentageOf(
            (session.baslangicDoluluk - session.bitisDoluluk), deger) else null
        // Only drains strictly between 0 and 50 kWh count; otherwise nothing is recorded or saved.
        // For example 60.0 to 58.5 kWh gives 1.5, which is kept.
        val validDrain = drain?.takeIf { !it.isInfinite() && !it.isNaN() && it > 0.0 && it < 50.0 }
        if (validDrain == null) return

        // A session already stored with the same start time is ignored, so repeated calls do not
        // duplicate it.
        if (parks.value.any { it.startMs == session.baslangicMs }) return
        // Yeni park başa eklenir, en fazla 100 kayıt tutulur.
        parks.value = (listOf(ParkingEnergy(validDrain, session.baslangicMs, session.bitisMs)) + parks.value).take(100)
        // The park is assigned to the month of its end time.
        val month = formatMonthKey(session.bitisMs)
        val totals = monthly
        // The same month is reused and a later month starts a fresh summary. An earlier month
        // gives null, so the park still enters the list but not the totals.
        val current = if (totals.value.key == month) {
            totals.value
        } else if (month > totals.value.key) {
            MonthSummary(month)
        } else {
            null
        }
        // lastParkMs stops a park from being costed twice. The new park is first in the list, so
        // first() is the one just added.
        if (current != null && session.bitisMs > current.lastParkMs) {
            totals.value = current.copy(scope = current.scope.plus(TripCalculations.parkingCost(parks.value.first(), loadSettings(context))), lastParkMs = session.bitisMs)
        }
        // Runs even when the totals were not updated, so the new park list is still persisted.
        saveSummary(context)

    }
    /**
     * Calls load first and then serialises the read-modify-write of the month. The month is chosen
     * by trip start: a trip from a month before the stored one is ignored, and a later month
     * starts a fresh summary.
     */
    fun recordCharge(c: Context, y: Trip) {
        load(c)
        synchronized(this) {
            val month = formatMonthKey(y.baslangicMs)
            val current = monthly
            val currentSummary: MonthSummary
            if (current.value.key == month) {
                currentSummary = current.value
            } else if (month <= current.value.key) {
                return
            } else {
                currentSummary = MonthSummary(month)
            }
            val settings = loadSettings(c)
            ParkingKeys.publish(settings)
            val tripList = TripRepository.tripsLiveData.value
            val hybridShare = TripCalculations.hybridShare(tripList)
            val currentSummaryVal = currentSummary
            val applied = applyCharge(currentSummaryVal, y, settings, hybridShare)
            current.value = applied
            saveSummary(c)
        }
    }

    /**
     * True when any trip starts before timestamp; an empty list maps to Long.MAX_VALUE and so
     * returns false.
     */
    fun hasEarlierThan(timestamp: Long, liste: List<Trip>): Boolean {
        val earliest = liste.minOfOrNull { it.baslangicMs }
        return (earliest ?: Long.MAX_VALUE) < timestamp
    }

    /**
     * Reads [startMs, endMs, kwh] triples; elements that are not arrays, or whose kwh is
     * non-finite or not positive, are dropped.
     */
    private fun parseParks(arr: JSONArray): ArrayList<ParkingEnergy> {
        val result = ArrayList<ParkingEnergy>()
        for (i in 0 until arr.length()) {
            val park = arr.optJSONArray(i)?.let { json ->
                val startMs = json.optLong(0)
                val endMs = json.optLong(1)
                val kwh = json.optDouble(2)
                val parkingEnergy = ParkingEnergy(kwh, startMs, endMs)
                if (kwh.isInfinite() || kwh.isNaN() || kwh <= 0.0) {
                    null
                } else {
                    parkingEnergy
                }
            }
            if (park != null) {
                result.add(park)
            }
        }
        return result
    }

    /**
     * Recomputes the month from scratch. Trips of that month go through applyCharge in start
     * order, which the lastTripMs watermark requires. Then parks ending in that month, but not
     * after now, are added in end order, each once through lastParkMs.
     */
    private fun rebuildMonth(context: Context, now: Long, currentMonth: String): MonthSummary {
        val settings = loadSettings(context)
        val tripList = TripRepository.tripsLiveData.value
        val hybridShare = TripCalculations.hybridShare(tripList)
        var summary = MonthSummary(key = currentMonth)
        for (trip in tripList.sortedBy { it.baslangicMs }) {
            if (formatMonthKey(trip.baslangicMs) == currentMonth) {
                summary = applyCharge(summary, trip, settings, hybridShare)
            }
        }
        for (parkingEnergy in parks.value.sortedBy { it.endMs }) {
            if (formatMonthKey(parkingEnergy.endMs) == currentMonth && parkingEnergy.endMs <= now) {
                if (parkingEnergy.endMs <= summary.lastParkMs) {
                    continue
                }
                summary = summary.copy(scope = summary.scope.plus(TripCalculations.parkingCost(parkingEnergy, settings)), lastParkMs = parkingEnergy.endMs)
            }
        }
        return summary
    }

    /** Reads the stored summary once, on the caller's thread (ensureLoaded moves it to IO). */
    fun prepare(context: Context) = load(context)

    /**
     * Returns at once when already loaded; otherwise runs load on the IO dispatcher.
     */
    suspend fun ensureLoaded(context: Context) {
        if (loaded) {
            return
        }
        withContext(Dispatchers.IO) { load(context) }
    }

    fun load(c: Context) {
        if (loaded) {
            return
        }

        // Failures initialising TripRepository are swallowed, and loading continues with whatever
        // trip list it exposes.
        runCatching {
            TripRepository.init(c)
        }
        synchronized(this) {
            // Second check under the lock, so only the first of several concurrent callers reads
            // preferences.
            if (loaded) {
                return@synchronized
            }
            val prefs = c.getApplicationContext().getSharedPreferences("enerji_ozeti", 0)
            // Corrupt or missing park JSON yields an empty list instead of failing the load.
            parks.value = runCatching {
                parseParks(JSONArray(prefs.getString("parklar", "[]")))
            }.getOrDefault(emptyList())

            monthly.value = runCatching {
                var json = prefs.getString("ay", "{}")
                if (json == null) {
                    json = "{}"
                }
                parseMonth(JSONObject(json))
            }.getOrDefault(MonthSummary())
            loaded = true
            ParkingKeys.publish(loadSettings(c))

            // If the stored month is not the current one, the current month is rebuilt from trips
            // and parks and saved.
            val now = System.currentTimeMillis()
            val currentMonth = formatMonthKey(now)
            if (monthly.value.key != currentMonth) {
                val rebuilt = rebuildMonth(c, now, currentMonth)
                monthly.value = rebuilt
                saveSummary(c)
            } else if (monthly.value.version < 2) {
                // Eski sürüm özet: ay başından önce yolculuk varsa ay yeniden hesaplanır.
                val tripList = TripRepository.tripsLiveData.value
                // Earlier trips exist only when some trip starts before the start of this month.
                val hasHistory = hasEarlierThan(TripCalculations.startOfMonth(now), tripList)
                val fixed = if (hasHistory) {
                    rebuildMonth(c, now, currentMonth)
                } else {
                    // With no earlier trips, only the version is raised to 2, without
                    // recalculating.
                    monthly.value.copy(version = 2)
                }
                monthly.value = fixed
                saveSummary(c)
            }
        }
    }
}
