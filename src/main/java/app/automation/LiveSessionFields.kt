package app.automation

import app.trip.SessionState
import app.trip.StopState

/** Süren yolculuğun son örnek anı. */
internal val StopState.lastMs: Long get() = lastSampleMs

/** Hibrit sayacının yolculuk başındaki ve son okuması (TripCalculations.hasLargeGap). */
internal val StopState.startReading: Double? get() = startHevKm
internal val StopState.endReading: Double? get() = endHevKm

/** Şarjın son etkin anı. */
internal val SessionState.lastMs: Long get() = lastActiveMs

/** Güç ölçülen süre ve o sürede alınan enerji (averagePowerKw ile aynı ikili). */
internal val SessionState.durationMs: Long get() = powerDurationMs
internal val SessionState.energyKwh: Double get() = powerKwh

/** Şarj başındaki ve son doluluk (SoC, %). */
internal val SessionState.startSoc: Double? get() = startCharge
internal val SessionState.endSoc: Double? get() = endCharge
