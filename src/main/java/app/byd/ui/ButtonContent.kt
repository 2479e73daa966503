package app.byd.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.input.localize
import app.torvetro.ui2.DashboardComponents

// Label content for buttons, the label is chosen by index
class ButtonContent(private val index: Int) {
	@Composable
	operator fun invoke(scope: RowScope) {
		// Indexes 18 and 20 show the same label. Index 19 and any index outside 0 to 20, including
		// negatives, also share one label.
		when (index) {
			// Only index 0 applies the dashboard subtitle style; every other label uses the
			// default Text style.
			0 -> Text(
				text = localize(key = "bl.aracaDon"),
				style = DashboardComponents.subtitleTextStyle(),
			)
			1 -> Text(
				text = localize(key = "es.qrDon"),
			)
			2 -> Text(
				text = localize(key = "ks.onayAc"),
			)
			3 -> Text(
				text = localize(key = "bl.onayGeriAl"),
			)
			4 -> Text(
				text = localize(key = "bl.geriYukle"),
			)
			5 -> Text(
				text = localize(key = "bl.sunucuSil"),
			)
			6 -> Text(
				text = localize(key = "bl.cikis"),
			)
			7 -> Text(
				text = localize(key = "bl.silDugme"),
			)
			8 -> Text(
				text = localize(key = "genel.vazgec"),
			)
			9 -> Text(
				text = localize(key = "bl.modeliKaydet"),
			)
			10 -> Text(
				text = localize(key = "bl.yerelSil"),
			)
			11 -> Text(
				text = localize(key = "es.epostaGiris"),
			)
			12 -> Text(
				text = localize(key = "bl.girisYap"),
			)
			13 -> Text(
				text = localize(key = "bl.hesapOlustur"),
			)
			14 -> Text(
				text = localize(key = "ay.baslik"),
			)
			// maxLines = 1 keeps these two labels on a single line.
			15 -> Text(
				text = localize(key = "gs.ortaGetir"),
				maxLines = 1,
			)
			16 -> Text(
				text = localize(key = "gs.yansitDugme"),
				maxLines = 1,
			)
			17 -> Text(
				text = localize(key = "gs.don"),
			)
			18 -> Text(
				text = localize(key = "tn.dosyayaKaydet"),
			)
			19 -> Text(
				text = localize(key = "genel.kapat"),
			)
			20 -> Text(
				text = localize(key = "tn.dosyayaKaydet"),
			)
			else -> Text(
				text = localize(key = "genel.kapat"),
			)
		}
	}

	/**
	 * Each constant's number must match its branch in invoke, so renumbering a branch changes that
	 * button's label.
	 */
	companion object {
		val returnToCar = ButtonContent(0)
		val qrBack = ButtonContent(1)
		val confirmOpen = ButtonContent(2)
		val confirmUndo = ButtonContent(3)
		val restoreBackup = ButtonContent(4)
		val deleteServer = ButtonContent(5)
		val logout = ButtonContent(6)
		val deleteButton = ButtonContent(7)
		val cancel = ButtonContent(8)
		val saveModel = ButtonContent(9)
		val deleteLocal = ButtonContent(10)
		val emailLogin = ButtonContent(11)
		val loginButton = ButtonContent(12)
		val createAccount = ButtonContent(13)
		val title = ButtonContent(14)
		val fetchMiddle = ButtonContent(15)
		val mirrorButton = ButtonContent(16)
		val done = ButtonContent(17)
		val saveFile = ButtonContent(18)
		val close = ButtonContent(19)
		val saveFileRetry = ButtonContent(20)
		/**
		 * Index 21 has no branch and falls to else, which shows the same label as index 19.
		 */
		val closeDefault = ButtonContent(21)
	}
}
