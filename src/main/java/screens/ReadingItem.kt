package screens

import app.trip.Tire

/** One read tyre of the tyre tiles: its position, pressure in bar and wheel temperature (null when unread). */
data class ReadingItem(val source: Tire, val pressure: Double, val temperature: Double?)
