package settings

import app.dashboard.EdgeInsets

/**
 * One margin slider's change (side 0 left, 1 right, 2 top, 3 bottom): the current margins with that side
 * replaced by the slider's value, handed to the margin writer. The same job as app.torvetro.ui.GaugeSetter,
 * which cannot serve here while its EdgeInsets (app.torvetro.arac.gosterge, a Kotlin typealias there) is
 * not a class Java can import.
 */
class MarginSetter(private val onChange: Function1<Any?, Any?>, private val current: EdgeInsets, private val side: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val v = (value as Number).toFloat()
        val c = current
        onChange(
            when (side) {
                0 -> EdgeInsets(v, c.right, c.top, c.bottom)
                1 -> EdgeInsets(c.left, v, c.top, c.bottom)
                2 -> EdgeInsets(c.left, c.right, v, c.bottom)
                else -> EdgeInsets(c.left, c.right, c.top, v)
            }
        )
        return Unit
    }
}
