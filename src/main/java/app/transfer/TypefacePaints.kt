package app.transfer

import android.graphics.Paint
import android.graphics.Typeface

object TypefacePaints {

    /**
     * Each call returns a new Paint, and only the Typeface is shared. The cache is keyed by the
     * requested weight, so 50 and 100 are stored separately, both at weight 100.
     */
    fun createPaint(textSize: Float, letterSpacing: Float, weight: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The HashMap is not thread-safe, so access is guarded.
        val typeface = synchronized(this) {
            typefaceCache.getOrPut(weight) {
                Typeface.create(Typeface.SANS_SERIF, weight.coerceIn(100, 900), false)
            }
        }
        paint.typeface = typeface
        paint.textSize = textSize
        paint.letterSpacing = letterSpacing
        return paint
    }

    val typefaceCache = HashMap<Int, Typeface>()

    val sharedCache = AddressComparator(1)

    /** The overlay drawer's handle on this object. */
    fun getInstance(): TypefacePaints = this

    /** Width in px of [text] drawn at [textSize] with [letterSpacing] and font [weight], measured with this thread's Paint. */
    fun measureTextWidth(textSize: Float, letterSpacing: Float, weight: Int, text: String): Float {
        val paint = sharedCache.get()!!
        paint.typeface = synchronized(this) {
            typefaceCache.getOrPut(weight) { Typeface.create(Typeface.SANS_SERIF, weight.coerceIn(100, 900), false) }
        }
        paint.textSize = textSize
        paint.letterSpacing = letterSpacing
        return paint.measureText(text)
    }
}
