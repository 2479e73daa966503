package app.recording

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import app.automation.Condition
import app.automation2.Group
import app.automation2.Leaf
import app.torvetro.ui.SelectChip
import recording.DrivingGuard
import app.automation2.Condition as ConditionNode

/** Evaluation of automation condition trees. */
object AppScreenFunctions {

    /** A reading's status as its small badge (components.StatusBadge), as the compiled dispatcher calls it (ComposeDispatchLambda kind 2). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun drawMeasurementStatus(durum: app.torvetro.arac.byd.OlcumDurumu) {
        components.StatusBadge(durum)
    }

    /**
     * Three-valued result of the tree: "ve" is false when a child is false and unknown (null) when a
     * child is unknown; "veya" is true when a child is true and unknown when a child is unknown.
     */
    @JvmStatic
    fun evaluate(tree: ConditionNode, leaf: (Condition) -> Boolean?): Boolean? = when (tree) {
        is Leaf -> leaf(tree.condition)
        is Group -> {
            val results = tree.items.map { evaluate(it, leaf) }
            if (tree.mantik == "veya") {
                if (results.any { it == true }) true else if (results.any { it == null }) null else false
            } else {
                if (results.any { it == false }) false else if (results.any { it == null }) null else true
            }
        }
    }

    /** The first leaf, in tree order, for which [failing] answers true. */
    @JvmStatic
    fun findFailingCondition(tree: ConditionNode, failing: (Condition) -> Boolean?): Condition? = when (tree) {
        is Leaf -> tree.condition.takeIf { failing(it) == true }
        is Group -> tree.items.firstNotNullOfOrNull { findFailingCondition(it, failing) }
    }

    /** Width and height as an IntSize. */
    fun packSize(width: Int, height: Int): IntSize = IntSize(width, height)

    /** x and y as an IntOffset. */
    fun packOffset(x: Int, y: Int): IntOffset = IntOffset(x, y)

    /** The gap left under a settings section (the settings screens' 14 x 1.5 dp step). */
    @Composable
    fun spacer() = Spacer(Modifier.height((14 * 1.5f).dp))

    /** One chip of a row of choices: [label], highlighted when [selected]; a tap runs [onClick]. A null [modifier] is none. */
    @Composable
    fun SelectableChip(onClick: () -> Any?, modifier: Modifier?, label: String, selected: Boolean) {
        Box(modifier ?: Modifier) { SelectChip(label, selected) { onClick() } }
    }

    /**
     * The drawer's guarded pages (CameraScreenContent): [content] only while the car stands, [message] while
     * [driving]; the same guard PanelContent draws as DrivingGuard.
     */
    @JvmStatic
    @Composable
    fun showAlert(feature: String, driving: Boolean, message: String, content: Function2<Any?, Any?, Any?>) {
        DrivingGuard(feature, driving, message, content)
    }
}
