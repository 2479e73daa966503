package app.automation2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.input.localize

/** Fixed composable labels of SectionCard's fields, made once. */
object SectionCardLabels {
    private val name: @Composable () -> Unit = { Text(localize("oto5.ozet.ad")) }

    /** Label of the rule's name field. */
    @JvmField
    val nameLabel: ComposableLambda = composableLambdaInstance(1786220173, false, name)
}
