package app.trip

import android.content.Context
import app.commands.AppStartupAction
import app.commands.ServiceStarter
import app.sync.CloudSync
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.servis.TorvetroServisi
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Yolculuk kaydedici, servisin döngüsü: okuma döngüsünün her yeni anlığından ([ReadingCache]) bir
 * [TripSample] kurup [PriceEstimator]'a verir. Süren yolculuk yolculuk-suren.json'da tutulur
 * ([TripRepository.persistStopState]); biten yolculuk yolculuklar.json'a, aylık enerji özetine
 * ([EnergySummaryStore.recordCharge]) ve paylaşım açıksa buluta yazılır. Hız ve tüketim eğilimi
 * ([SpeedTracker], [ConsumptionTracker]) yayımlanır; kapı, kilit, vites ve şarj değişimleri
 * ([VehicleStatusFilter]) olay kaydına ([EventStore]) eklenir. Aynı okumalardan şarj oturumları
 * [ChargeRecorder] ile kaydedilir.
 */
internal object TripRecorder {
    /** The running trip's consumption trend, for the energy cards. */
    private val consumptionState = MutableStateFlow(ConsumptionState())
    val consumption: StateFlow<ConsumptionState> = consumptionState.asStateFlow()

    /** The car readings each event key of [VehicleStatusFilter] comes from (as SignalReader reads them). */
    private val eventKeys = linkedMapOf(
        "kilit" to "ota.getLFDoorLockState",
        "kapi1" to "bodywork.getDoorState(1)",
        "kapi2" to "bodywork.getDoorState(2)",
        "kapi3" to "bodywork.getDoorState(3)",
        "kapi4" to "bodywork.getDoorState(4)",
        "kaput" to "bodywork.getDoorState(5)",
        "bagaj" to "bodywork.getDoorState(6)",
        "vites" to "gearbox.getGearboxAutoModeType",
        "sarjSoketi" to "charging.getChargingGunState",
        "sarjDurumu" to "charging.getChargingState",
    )

    /** Loads the trips, charges and events, continues a trip and a charge left open by the previous run and records until the scope ends. */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(servis: TorvetroServisi) {
        val context = servis.applicationContext
        // The trip and charge stores are loaded (AppStartupAction), the open charge is read back (ServiceStarter);
        // the event log is read too, so the status timeline lists the stored events before the next one comes.
        withContext(Dispatchers.IO, AppStartupAction(context, null) as suspend CoroutineScope.() -> Any?)
        EventStore.loadIfNeeded(context)
        val charge = ChargeRecorder(context, withContext(Dispatchers.IO, ServiceStarter(context, null) as suspend CoroutineScope.() -> Any?) as SessionState?)
        val estimator = PriceEstimator()
        estimator.resume(TripRepository.readStopState(servis))
        val speed = SpeedTracker()
        val consumption = ConsumptionTracker()
        var events: VehicleStatusFilter? = null
        var lastMs = 0L
        var persistedMs = 0L
        while (coroutineContext.isActive) {
            val car = ReadingCache.snapshotView.value
            if (car != null && car.timeMs > lastMs) {
                lastMs = car.timeMs
                runCatching { charge.update(ChargeRecorder.sampleOf(car)) }
                runCatching {
                    val values = eventKeys.mapValues { (_, key) -> car.readValue(key)?.toInt() }
                    val filter = events
                    if (filter == null) {
                        events = VehicleStatusFilter(LinkedHashMap(values.filterValues { it != null }))
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val changes = filter.diffChanges(car.timeMs, values) as List<CarEvent>
                        if (changes.isNotEmpty()) {
                            EventStore.addEvents(context, changes)
                            if (CloudSync.isActive()) CloudSync.queueEvents(changes)
                        }
                    }
                }
                estimator.mode = TripRepository.finishedTripFlow.value
                estimator.config = ConsumptionLearner.state.value
                val before = estimator.openState
                val trip = runCatching { estimator.process(sampleOf(car)) }.getOrNull()
                val open = estimator.openState
                // An open trip waiting in P has the read plan look at the car more often (OkumaPlani).
                OkumaPlani.yolculukPdeBekliyor = open != null && car.gearboxAutoMode() == ChargeReading.P
                if (trip != null) finish(context, trip)
                TripRepository.setCurrentTrip(estimator.currentResult())
                TripRepository.setTripTimes(open?.startMs, open?.lastSampleMs)
                // The open trip is written at its start and end and every 10 s in between.
                if ((before == null) != (open == null) || open != null && car.timeMs - persistedMs >= 10_000L) {
                    TripRepository.persistStopState(context, open)
                    persistedMs = car.timeMs
                }
                VehicleStateHolder.setState(speed.updateSpeed(car.timeMs, car.speed(), open?.startMs))
                consumptionState.value = runCatching {
                    consumption.update(car.timeMs, car.speed(), car.readValue("engine.getEnginePower"), open, estimator.config)
                }.getOrDefault(consumptionState.value)
            }
            // Each new snapshot of the read loop is a sample (every 500 ms while driving), so that the power median's
            // 1 s window (SpeedWindow, reset by a gap over 750 ms) fills.
            ReadingCache.snapshotView.first { it != null && it.timeMs > lastMs }
        }
    }

    /** One sample of the trip state machine from the car's readings. */
    fun sampleOf(car: CarSnapshot): TripSample {
        val power = car.readValue("engine.getEnginePower")
        return TripSample(
            timeMs = car.timeMs,
            speed = car.speed(),
            gear = car.gearboxAutoMode(),
            totalKm = car.odometer(),
            occupancy = car.batteryPercent(),
            powerKw = power,
            accelerations = ReadingCache.vehicleState.value?.accelerations ?: emptyList(),
            gForce = null,
            powerIsMeasured = power != null,
            remainingKwh = car.remainingEnergy(),
            meterKm = car.calibratedMileage(),
            hybridKm = car.hevMileage(),
            powerLevel = car.readValue("bodywork.getPowerLevel")?.toInt(),
            fuelLiters = car.totalFuelConsumption(),
        )
    }

    /** Keeps a finished trip: the trip list and its file, the month's energy summary and the cloud when sharing is on. */
    private suspend fun finish(context: Context, trip: Trip) {
        val adjusted = TripCalculations.adjust(trip, ConsumptionLearner.state.value)
        synchronized(TripRepository) {
            val trips = listOf(adjusted) + TripRepository.tripsState.value
            TripRepository.tripsState.value = trips
            TripRepository.writeAtomically(TripRecordJson.summariesToJson(trips), TripRepository.internalFile(context, "yolculuklar.json"))
        }
        TripRepository.SummaryState.value = adjusted
        runCatching { EnergySummaryStore.recordCharge(context, adjusted) }
        if (CloudSync.isActive()) runCatching { CloudSync.attachRoute(adjusted, null) }
    }
}
