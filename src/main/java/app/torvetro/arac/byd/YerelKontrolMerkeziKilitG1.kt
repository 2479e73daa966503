package app.torvetro.arac.byd

import android.os.SystemClock

/** Merkezi kilit süre hesabı için monoton saat kaynağı. */
private val YerelKontrolMerkeziKilitG1: () -> Long
    get() = SystemClock::elapsedRealtime
