package app.torvetro.ui

import app.commands.dismissParkCard
import app.commands.parkCardHidden
import app.trip.CarSnapshot
import dashboard.DashboardState
import lock.LockoutState

// What the overview and lock screens read on the status screen's state, the car snapshot and the lock state.

/** The car's latest snapshot, or null before the first one. */
fun DashboardState.vehicle(): CarSnapshot? = currentValue()

/** The screen clock (ms) the header and the park card show. */
fun DashboardState.timestamp(): Long = clockMillis()

/** True once the park card (the banner over the overview) has been closed. */
val DashboardState.bannerDismissed: Boolean get() = parkCardHidden

/** Closes the park card until the app restarts. */
fun DashboardState.dismissBanner() = dismissParkCard(this)

/** The outside temperature (°C), when read. */
fun CarSnapshot.outsideTemperature(): Double? = outsideTemp()

/** The wait (ms) left before the next PIN attempt. */
val LockoutState.remaining: Long get() = waitMs

/** True when a recovery code is stored, so the lock screen offers the code field. */
val LockoutState.recoveryAvailable: Boolean get() = hasCode
