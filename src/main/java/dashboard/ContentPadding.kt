package dashboard

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.climate.theme.Dimens

/** The status screen's content margins (dp values): left/right, top and the bottom bar's bottom gap. */
val ContentHorizontalPadding: Float get() = Dimens.screenHorizontal.value
val ContentTopPadding: Float get() = Dimens.screenTop.value
val ContentBottomPadding: Float get() = Dimens.bottomBarBottom.value

/** A design text size (px at the 1.5 design scale) in sp. */
fun scaledSp(value: Int): TextUnit = (value / 1.5f).sp
