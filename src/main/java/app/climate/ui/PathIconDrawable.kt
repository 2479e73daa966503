/*
 * Turns each path-data string into an android Path once, at construction, and draws them all as
 * white round-capped strokes, scaled from a 24×24 grid to fit the bounds and centered in them.
 * Parsing cuts each string at command letters and reads the numbers after each letter. It then
 * hands the resulting Z0.f_2 nodes and a fresh Path to Z0.f_2.b, and any failure is rethrown from
 * the constructor with the offending text. draw reuses one Matrix, one scratch Path and one Paint
 * for all paths.
 */
package app.climate.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * SVG path-data metinlerini (`d`, örn. "M16.01 11a…Z") ayrıştırıp 24×24 tabanından
 * sınırlara ölçekleyerek yuvarlak uçlu çizgiyle çizen Drawable.
 */
class PathIconDrawable(yollar: Array<String>) : Drawable() {
    @JvmField
    val paths: ArrayList<Path> = run {
        val list = ArrayList<Path>(yollar.size)
        for (yol in yollar) {
            val path = Path()
            val nodes = ArrayList<Z0.f_2>()
            var start = 0
            var end = 1
            // end starts at 1 because index 0 is taken as the first command letter. Each pass
            // stops at the next letter, so a segment is one letter plus its numbers.
            while (end < yol.length) {
                // Bir sonraki komut harfine kadar ilerle; 'e'/'E' sayının üs işaretidir
                while (end < yol.length) {
                    val ch = yol[end]
                    // Both products are ≤ 0 only for A–Z or a–z, so the scan stops at any letter
                    // except e and E, which stay inside numbers such as 1e-3.
                    if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                        break
                    }
                    end++
                }
                // Characters up to a space are trimmed, and a segment that trims to nothing is
                // dropped.
                val komut = yol.substring(start, end).trim { it <= ' ' }
                if (komut.isNotEmpty()) {
                    val sayilar: FloatArray = if (komut[0] != 'z' && komut[0] != 'Z') {
                        try {
                            val length = komut.length
                            val buffer = FloatArray(length)
                            var count = 0
                            var startPosition = 1
                            // Numbers are read from index 1, past the command letter; the buffer
                            // sized to the segment length has room because each number takes at
                            // least one character.
                            while (startPosition < length) {
                                var position = startPosition
                                var secondDot = false
                                var foundSeparator = false
                                var endsWithNegOrDot = false
                                var isExponential = false
                                // Sayının bittiği yeri bul: ayırıcı, ikinci nokta ya da üs dışı eksi işareti
                                while (position < komut.length) {
                                    when (komut[position]) {
                                        ' ', ',' -> {
                                            foundSeparator = true
                                            isExponential = false
                                        }
                                        'E', 'e' -> isExponential = true
                                        '-' -> {
                                            if (position != startPosition && !isExponential) {
                                                foundSeparator = true
                                                endsWithNegOrDot = true
                                            }
                                            isExponential = false
                                        }
                                        '.' -> {
                                            if (!secondDot) {
                                                secondDot = true
                                            } else {
                                                foundSeparator = true
                                                endsWithNegOrDot = true
                                            }
                                            isExponential = false
                                        }
                                        else -> isExponential = false
                                    }
                                    if (foundSeparator) {
                                        break
                                    }
                                    position++
                                }
                                // Consecutive separators such as ", " leave an empty span, which
                                // is skipped rather than parsed.
                                if (startPosition < position) {
                                    buffer[count++] = komut.substring(startPosition, position).toFloat()
                                }
                                // After a minus or a second dot, the next number starts on that
                                // character instead of skipping it like a space or comma. Example:
                                // "l2-3.5.5" gives 2, −3.5 and 0.5.
                                startPosition = if (endsWithNegOrDot) position else position + 1
                            }
                            if (count < 0) {
                                throw IllegalArgumentException()
                            }
                            if (length < 0) {
                                throw ArrayIndexOutOfBoundsException()
                            }
                            val copyLength = Math.min(count, length)
                            // Trims the buffer to exactly count values.
                            val result = FloatArray(count)
                            System.arraycopy(buffer, 0, result, 0, copyLength)
                            result
                        } catch (e: NumberFormatException) {
                            // The message names the segment whose number failed to parse.
                            throw RuntimeException("error in parsing \"" + komut + "\"", e)
                        }
                    } else {
                        // z and Z get an empty number array, so any text after them up to the next
                        // letter is ignored.
                        FloatArray(0)
                    }
                    nodes.add(Z0.f_2(komut[0], sayilar))
                }
                start = end
                end++
            }
            // The main loop ends before a final one-character segment, such as the closing Z of
            // "M1 1Z", and this adds it.
            if (end - start == 1 && start < yol.length) {
                nodes.add(Z0.f_2(yol[start], FloatArray(0)))
            }
            val nodeArray = nodes.toTypedArray()
            try {
                // Failures here are reported with the whole string, unlike the per-segment message
                // above.
                Z0.f_2.b(nodeArray, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing " + yol, e)
            }
            list.add(path)
        }
        list
    }

    @JvmField
    val matris = Matrix()

    @JvmField
    val boyamaYolu = Path()

    @JvmField
    val boya = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Example: bounds 48×72 give scale 2 and stroke width 3.5, and the 48×48 drawing shifts 12
        // down to center it; zero-sized bounds give scale 0.
        val olcek = min(b.width(), b.height()) / 24f
        boya.strokeWidth = 1.75f * olcek
        matris.setScale(olcek, olcek)
        matris.postTranslate(
            b.left + (b.width() - 24f * olcek) / 2f,
            b.top + (b.height() - 24f * olcek) / 2f,
        )
        for (path in paths) {
            // The parsed paths are never changed; each is transformed into the shared boyamaYolu,
            // cleared first, then drawn.
            boyamaYolu.reset()
            path.transform(matris, boyamaYolu)
            canvas.drawPath(boyamaYolu, boya)
        }
    }

    /**
     * Alpha and the color filter go to the one shared Paint, so they affect every path.
     */
    override fun setAlpha(alpha: Int) { boya.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { boya.colorFilter = colorFilter }
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
