package app.torvetro.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.climate.theme.Dimens
import app.climate.ui.ComposeHelpers

/** Layout calls of the compiled player screen. */
object LayoutHelpers {
    /** A row's measure policy with its children [spacing] design pixels apart, aligned by [alignment]. */
    fun spacedRowPolicy(spacing: Int, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        s.h0_2.b(Arrangement.spacedBy(Dimens.dp(spacing).dp), alignment, composer, changed)

    /** Sets a column node's measure policy and locals, as ComposeHelpers.setRowPolicy does for rows. */
    fun setColumnPolicy(composer: Composer, policy: MeasurePolicy, node: Composer, locals: CompositionLocalMap): kotlin.Function2<*, *, *> =
        ComposeHelpers.setRowPolicy(composer, policy, node, locals)
}
