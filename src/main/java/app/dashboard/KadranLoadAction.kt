package app.dashboard

import kotlinx.coroutines.flow.combine

// Durum akışını son kare zamanıyla birleştirip her yeni çifti sahibine iletir.
internal suspend fun kadranLoad(owner: DataSource) {
	// combine emits nothing until both flows have a value, then on every change of either.
	combine(CameraChannel.stateView, CameraChannel.frameTimeView, ::Pair)
		.collect { (durum, kareZamani) -> owner.guncelle(durum, kareZamani) }
}
