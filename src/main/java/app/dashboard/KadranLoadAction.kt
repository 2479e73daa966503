package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

// Durum akışını son kare zamanıyla birleştirip her yeni çifti sahibine iletir.
internal suspend fun kadranLoad(owner: DataSource) {
	// combine emits nothing until both flows have a value, then on every change of either.
	combine(CameraChannel.stateView, CameraChannel.frameTimeView, ::Pair)
		.collect { (durum, kareZamani) -> owner.guncelle(durum, kareZamani) }
}

/** The load effect DashboardScreens launches for the remembered tracker: `new KadranLoadAction(tracker, null)`. */
internal class KadranLoadAction(private val owner: DataSource) : suspend (CoroutineScope) -> Unit {
	constructor(owner: DataSource, completion: Continuation<*>?) : this(owner)

	override suspend fun invoke(scope: CoroutineScope) = kadranLoad(owner)
}
