package app.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Fixed list rows shared by the compiled lists. */
object ListContents {
    /** The card catalogue's header row (LambdaDispatcher kind 5): the "pp.eklenebilir" label. */
    @JvmField
    val header: ComposableLambda = composableLambdaInstance(-1045302581, false, ButtonLabelLambdas.addableItem)
}
