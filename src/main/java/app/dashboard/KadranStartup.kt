package app.dashboard

import android.os.SystemClock

/*
 * The dial process's first-run timing that ComponentFactory(3) records once: [start] is the
 * elapsedRealtime when this file's state was first touched, [elapsed] the time from then to that
 * run, and [flag] whether no message was pending in KadranBridge at that moment.
 */

@Volatile
var initialized: Boolean = false

@Volatile
var elapsed: Long = 0L

val start: Long = SystemClock.elapsedRealtime()

@Volatile
var flag: Boolean = false
