/*
 * Holds immutable projection settings: layout, margins, offsets, fill and placement. duzenDegistir
 * switches the layout and returns an adjusted copy.
 */
package app.dashboard

// ═══════════════════════════════════════════════════════════════════════
//  Ayar modeli
// ═══════════════════════════════════════════════════════════════════════

data class ProjectionSettings(
	val layout: LayoutType = LayoutType.GOSTERGELI,
	val left: Float = 0.08f,
	val top: Float = 0f,
	val right: Float = 0f,
	val bottom: Float = 0f,
	val near: Float = 1f,
	val shiftX: Float = 0f,
	val shiftY: Float = 0f,
	val fill: Boolean = true,
	val autoFit: Boolean = true,
	val position: ScreenPlacement = ScreenPlacement.ALT,
	val inDesignMode: Boolean = false,
) {
	// Tasarım modundaysa önce ondan çıkılır. TAM düzenine geçerken kaydirY 0 ise 1'e,
	// TAM'dan çıkarken 1 ise 0'a çekilir; diğer değerler korunur.
	fun duzenDegistir(yeniDuzen: LayoutType): ProjectionSettings {
		return when {
			// The recursion runs at most once, so the branches below always see inDesignMode as
			// false.
			inDesignMode -> copy(inDesignMode = false).duzenDegistir(yeniDuzen)
			// The same layout returns this unchanged, without touching shiftY.
			yeniDuzen == layout -> this
			yeniDuzen == LayoutType.TAM && shiftY == 0f -> copy(layout = yeniDuzen, shiftY = 1f)
			// Leaving TAM resets shiftY only when it is exactly 1. A value such as 0.4 is kept.
			layout == LayoutType.TAM && shiftY == 1f -> copy(layout = yeniDuzen, shiftY = 0f)
			else -> copy(layout = yeniDuzen)
		}
	}

	/**
	 * The text uses Turkish labels rather than the property names.
	 */
	override fun toString(): String =
		"ProjeksiyonAyari(duzen=$layout, sol=$left, ust=$top, sag=$right, alt=$bottom, " +
			"yakin=$near, kaydirX=$shiftX, kaydirY=$shiftY, doldur=$fill, otomatik=$autoFit, " +
			"yer=$position, tasarimda=${inDesignMode})"
}
