package app.torvetro.arac.gosterge

import kotlinx.coroutines.Deferred

/** Verilen ertelenmiş sonucu bekler ve değerini döndürür. */
internal suspend fun initCoroutine(deferred: Deferred<*>): Any? = deferred.await()
