/*
 * Maps points through a projective matrix held row-major. Only the first eight entries are read,
 * and the ninth is taken as 1. Where the denominator is too small, null is returned.
 */
package app.torvetro.ui

import app.torvetro.ui2.x_2
import c0.b_2

class Homography(
    private val matrix: DoubleArray,
) { fun mapPoint(
        x: Float,
        y: Float,
    ): androidx.compose.ui.geometry.Offset? {

            val h = matrix
            val denominator = h[6] * x + h[7] * y + 1.0
            // Rejects denominators at or below 1e-4, negative ones included, which avoids division
            // by near zero and a sign flip.
            if (denominator <= 1e-4) return null
            return c0.b_2(x_2.A(((h[0] * x + h[1] * y + h[2]) / denominator).toFloat(),
                ((h[3] * x + h[4] * y + h[5]) / denominator).toFloat()))
            }
        // Mapped point plus its finite-difference derivatives along x and y.
        fun mapTriple(x: Float, y: Float): Triple<androidx.compose.ui.geometry.Offset, androidx.compose.ui.geometry.Offset, androidx.compose.ui.geometry.Offset>? {
            // If any of the three mappings fails, the whole result is null.
            val origin = mapPoint(x, y) ?: return null
            val xUnit = mapPoint(x + 0.1f, y)?.let { c0.b_2(c0.b_2.j(10.0f, c0.b_2.h(it.a, origin.a))) } ?: return null
            val yUnit = mapPoint(x, y + 0.1f)?.let { c0.b_2(c0.b_2.j(10.0f, c0.b_2.h(it.a, origin.a))) } ?: return null
            return Triple(origin, xUnit, yUnit)
        }
    }
