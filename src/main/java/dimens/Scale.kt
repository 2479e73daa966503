package dimens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/** Design units over the screen scale (units / scale dp), as the compiled screens call them. */
object Scale {
    /** [units] as a dp value at [scale] (28 at 1.5 = 18.67). */
    @JvmStatic
    fun dp(scale: Float, units: Int): Float = units / scale

    /** Items spaced [units] apart at [scale]. */
    @JvmStatic
    fun spacedBy(scale: Float, units: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(units / scale))

    /** A row's measure policy with its items [units] apart at [scale], aligned by [alignment]. */
    @JvmStatic
    fun rowPolicy(units: Int, scale: Float, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        s.h0_2.b(spacedBy(scale, units), alignment, composer, changed)

    /**
     * Opens the composer group [groupKey] (closed by the caller) and gives the semantics role of [role]:
     * 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList.
     */
    @JvmStatic
    fun buttonRole(role: Int, groupKey: Int, composer: Composer): Role {
        composer.startReplaceGroup(groupKey)
        return when (role) {
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> Role.Button
        }
    }

    /** [modifier] padded by [horizontal] dp at the sides and [verticalUnits] design units (at [scale]) above and below. */
    @JvmStatic
    fun padded(scale: Float, horizontal: Float, verticalUnits: Int, modifier: Modifier): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(verticalUnits / scale))

    /** [modifier] with corners rounded by [units] design units at [scale] (a chip's outline). */
    @JvmStatic
    fun sized(units: Int, scale: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(Dp(units / scale)))
}
