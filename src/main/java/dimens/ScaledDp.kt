package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A size in design units scaled to dp for each use the card screens make of it: [aVal] for
 * corner radii and other area-like sizes, [wVal] for widths, icon sizes and horizontal gaps,
 * [hVal] for heights and vertical gaps. The app's screens use one scale for all three (units
 * divided by 1.5, as Scale.dp, Sizes.sdp and TextStyles do), so the three are equal.
 */
class ScaledDp(val aVal: Dp, val wVal: Dp, val hVal: Dp)

/** This many design units as dp (22 gives 14.67 dp). */
fun Int.dp(): ScaledDp {
    val value = (this / 1.5f).dp
    return ScaledDp(value, value, value)
}
