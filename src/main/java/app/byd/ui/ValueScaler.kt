/*
 * Builds the per-point and per-trip mappers used by the charts. A missing power or speed stays
 * null, and a power of 50 over capacity 100 gives 0.5.
 */
package app.byd.ui

import app.trip.TracePoint
import app.trip.Trip
import app.trip.TripCalculator

internal fun powerOverCapacity(capacity: Double): (TracePoint) -> Double? =
  { n -> n.power?.let { it.toDouble() / capacity } }

internal fun speedOverMax(maxSpeed: Double): (TracePoint) -> Double? =
  { n -> n.speed?.let { it / maxSpeed } }

internal fun fastChargeScaler(factor: Double): (Trip) -> Any? =
  { TripCalculator.applyFastCharge(it, factor) }
