package app.byd.ui

import app.torvetro.arac.byd.CamKontrolu

/**
 * cams and description may be null, while secili always holds a selection.
 */
class CamSelectionState(
	val cams: LinkedHashMap<*, *>?,
	val secili: CamKontrolu.Cam,
	val enabled: Boolean,
	val description: String?,
	val sec: (CamKontrolu.Cam) -> Unit,
	val uygula: (Any, Any) -> Unit,
	val havalandir: () -> Unit,
	val durdur: () -> Unit,
)
{
	/** [secili] as the window tile's description reads it. */
	val selectedCam: CamKontrolu.Cam get() = secili
}
