package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenNavigator
import app.ui2.DashboardContentLambda
import app.recording.ModifierExtensions
import app.transfer.DispatchTask
import app.torvetro.arac.gosterge.ViewState2

class ResponsiveHeaderContent(
    val columnCount: Int,
    val rowCount: Int,
    val subtitle: String?,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val expandedState: K.c0_2<Any?>,
    val highlighted: Boolean,
    val dataSource: ViewState2,
    val context: Context,
    val navigator: ScreenNavigator,
    val flagState: K.c0_2<Any?>,
    val selection: K.c0_2<Any?>,
    val menuState: K.c0_2<Any?>
) : Function3<s.u_2, K.p_2, Int, Unit> {
    override fun invoke(scope: s.u_2, composer: K.p_2, changed: Int) {
        // Kapsam parametresi değişmediyse ve atlanabiliyorsa yeniden çizme
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.D()) {
            composer.S()
        } else {
            // Counts below 1 are treated as 1 to avoid dividing by zero, e.g. c() of 300 with 3
            // columns gives 100 per cell.
            val cellWidth = scope.c() / (if (columnCount < 1) 1 else columnCount)
            val cellHeight = scope.b() / (if (rowCount >= 1) rowCount else 1)
            val modifier = W.n_2.a
            val alignment = W.b_2.g
            val sized = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.b_2.a.a(modifier, alignment), cellWidth, cellHeight)
            // Dimmed to 0.55 alpha whenever a subtitle is present, fully opaque otherwise.
            val withAlpha = ModifierExtensions.withAlpha(sized, if (subtitle == null) 1.0f else 0.55f)
            // Joined with middle dots, e.g. "A · B · C".
            val item = primaryText + " \u00b7 " + secondaryText + " \u00b7 " + tertiaryText
            composer.Y(1579412750)
            val inputsChanged = composer.g(expandedState) or composer.h(highlighted) or composer.g(dataSource) or
                composer.i(context) or composer.g(navigator) or composer.g(flagState)
            // A change in any of these inputs, subtitle included, rebuilds the click action;
            // otherwise the remembered instance is reused.
            val invalid = composer.g(subtitle) or inputsChanged
            var remembered = composer.N()
            if (invalid || remembered === K.l_2.a) {
                remembered = RoofCommandAction(highlighted, dataSource, context, navigator, subtitle, expandedState, flagState)
                composer.i0(remembered)
            }
            val a_ = remembered as Function0<Unit>
            composer.q(false)
            composer.Y(1579435570)
            val selectionChanged = composer.g(dataSource) or composer.g(selection) or composer.g(navigator) or composer.i(context)
            var rememberedDispatch = composer.N()
            // The dispatch task is keyed only on data source, selection, navigator and context;
            // changes to menuState or flagState do not rebuild it.
            if (selectionChanged || rememberedDispatch === K.l_2.a) {
                val task = DispatchTask(dataSource, navigator, context, selection, 21)
                composer.i0(task)
                rememberedDispatch = task
            }
            val action = rememberedDispatch as Function0<Unit>
            composer.q(false)
            ActionButton(
                withAlpha, a_, item, false, action,
                S.f_2.c(-856922928, DashboardContentLambda(dataSource, tertiaryText, secondaryText, menuState, flagState, 4), composer),
                composer, 199680, 0
            )
        }
    }
}
