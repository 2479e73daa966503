package screens

import app.trip.Tire

/** One tyre on the vehicle card: its position, pressure in bar and wheel temperature (null when unread). */
data class TireReading(val tire: Tire, val pressureBar: Double?, val temperature: Double?)
