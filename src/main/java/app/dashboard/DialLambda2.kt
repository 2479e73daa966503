package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.tracking.GecmisKonum
import app.torvetro.ui.ExpiryWindow
import app.torvetro.ui.TimedEntry
import org.json.JSONObject
import kotlin.math.floor

// Her iki yan için tam uzunluktaki şeridi çizer.
internal fun seritCizer(geometri: ArrowGeometry, renk: Color): DrawScope.() -> Unit = {
	listOf(false, true).forEach { solTaraf ->
		drawPath(geometri.buildSegment(1f, solTaraf), renk)
	}
}

// Son on dakikanın dışında kalan ya da başka kapsama ait kayıtları seçer.
internal fun eskiKayitMi(simdi: Long, kapsam: String): (JSONObject) -> Boolean = { kayit ->
	val gecen = simdi - kayit.optLong("zamanMs")
	gecen !in 0L..600000L || kayit.optString("kapsam") != kapsam
}

// Matrisi, her yanda dört hücrelik boşlukla ortalanmış kareler olarak çizer.
internal fun matrisCizer(matris: Array<BooleanArray>?, renk: Color): DrawScope.() -> Unit = {
	if (matris != null) {
		// Eight extra cells leave a four-cell margin per side. For example, 21 rows at 300 px
		// gives 29 cells of 10 px each, after flooring.
		val hucreSayisi = matris.size + 8
		val hucre = floor(size.width / hucreSayisi)
		// The leftover width is split evenly, e.g. (300 - 210) / 2 = 45. The same offset is used
		// vertically, so a non-square area is centred by width only.
		val kenar = (size.width - matris.size * hucre) / 2
		for (satir in matris.indices) {
			for (sutun in matris[satir].indices) {
				if (matris[satir][sutun]) {
					drawRect(renk, Offset(sutun * hucre + kenar, satir * hucre + kenar), Size(hucre, hucre))
				}
			}
		}
	}
}

// Kaydın yaşı pencerenin süresi ile payının toplamını aştıysa doğru döner.
internal fun suresiDolduMu(simdi: Long, pencere: ExpiryWindow): (TimedEntry) -> Boolean = { kayit ->
	simdi - kayit.time > pencere.duration + pencere.grace
}

// Geçmiş en fazla 16 konum tutar; dolduysa yeni konum eklenmez.
internal fun kartOrtaBolgesi(saat: Long, gecmis: MutableState<List<GecmisKonum>>): (Offset) -> Unit = { konum ->
	if (gecmis.value.size < 16) {
		// A new list is assigned rather than mutating the old one, so the state holder sees a
		// changed value.
		gecmis.value = gecmis.value + GecmisKonum(saat, konum)
	}
}
