package app.automation

import kotlinx.coroutines.delay

/** Verilen milisaniye kadar askıda bekler. */
val delayStep: suspend (Long) -> Unit = { ms -> delay(ms) }
