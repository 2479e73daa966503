/*
 * Default factory for the composition local, so reading it with no provided owner throws
 * IllegalStateException.
 */
package app.lifecycle.util

object NoLocalLifecycleOwner : () -> Nothing {
    override fun invoke(): Nothing =
        error("CompositionLocal LocalLifecycleOwner not present")
}
