package app.commands

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.automation2.renderSideDrawerPanel
import app.automation2.showPaddedContainer
import app.torvetro.ui2.composeWith

/**
 * The ColumnScope panel bodies that the Java constant holders (ColorConstants) wrap in a
 * ComposableLambdaImpl. Each instance is the compiled form (ColumnScope, Composer, Int) of its body.
 */
class PanelFactory private constructor(private val body: @Composable ColumnScope.() -> Unit) :
    Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeWith(composer) { body(scope) }

    companion object {
        /** The side drawer, wrapped in a padded container (as ComposableLambdas.yanPanel). */
        @JvmField
        val yanPanel = PanelFactory {
            showPaddedContainer {
                renderSideDrawerPanel()
            }
        }

        /** The header panel: the ready card's title and subtitle ("ya.hazir.baslik" / "ya.hazir.alt"). */
        @JvmField
        val baslikPanel = PanelFactory {
            ReadyCardContent()
        }
    }
}
