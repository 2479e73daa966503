/*
 * Renders a button label as one Compose Text whose localized key is chosen by an integer index
 * fixed at construction. Callers that only hold an untyped scope go through the Function3 invoke.
 * It casts that scope to RowScope and runs the @Composable invoke through composeWith on the given
 * Composer. The companion object holds one shared instance for each index from 0 to 21, so callers
 * use those fields rather than building new labels.
 */
package app.byd.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.input.localize
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.composeWith

// Label content for buttons, the label is chosen by index
class ButtonContent(private val index: Int) : Function3<Any?, Composer, Int, Unit> {
	/** The label as the style tables' compiled blocks (ComposableLambdaImpl) run it: [p1] is the button's row scope. */
	override fun invoke(p1: Any?, composer: Composer, changed: Int) = composeWith(composer) { invoke(p1 as RowScope) }

	@Composable
	operator fun invoke(scope: RowScope) {
		// Only index 0 sets a text style, the dashboard subtitle style. Only indexes 15 and 16
		// limit the label to one line. Every other branch keeps Text's defaults.
		when (index) {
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
			// Index 20 uses the same key, tn.dosyayaKaydet, as index 18. Index 21, and any other
			// index, falls to the else branch, which shows genel.kapat like index 19.
			20 -> Text(
				text = localize(key = "tn.dosyayaKaydet"),
			)
			else -> Text(
				text = localize(key = "genel.kapat"),
			)
		}
	}

	companion object {
		@JvmField
		val returnToCar = ButtonContent(0)
		@JvmField
		val qrBack = ButtonContent(1)
		@JvmField
		val confirmOpen = ButtonContent(2)
		@JvmField
		val confirmUndo = ButtonContent(3)
		@JvmField
		val restoreBackup = ButtonContent(4)
		@JvmField
		val deleteServer = ButtonContent(5)
		@JvmField
		val logout = ButtonContent(6)
		@JvmField
		val deleteButton = ButtonContent(7)
		@JvmField
		val cancel = ButtonContent(8)
		@JvmField
		val saveModel = ButtonContent(9)
		@JvmField
		val deleteLocal = ButtonContent(10)
		@JvmField
		val emailLogin = ButtonContent(11)
		@JvmField
		val loginButton = ButtonContent(12)
		@JvmField
		val createAccount = ButtonContent(13)
		@JvmField
		val title = ButtonContent(14)
		@JvmField
		val fetchMiddle = ButtonContent(15)
		@JvmField
		val mirrorButton = ButtonContent(16)
		@JvmField
		val done = ButtonContent(17)
		@JvmField
		val saveFile = ButtonContent(18)
		@JvmField
		val close = ButtonContent(19)
		@JvmField
		val saveFileRetry = ButtonContent(20)
		@JvmField
		val closeDefault = ButtonContent(21)
	}
}
