package app.torvetro.ui

import kotlin.math.sqrt

/** [v] scaled to unit length (3 components). */
internal fun normalize(v: FloatArray): FloatArray {
    val length = sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])
    return floatArrayOf(v[0] / length, v[1] / length, v[2] / length)
}

/** The cross product a × b of two 3-component vectors. */
internal fun crossProduct(a: FloatArray, b: FloatArray): FloatArray =
    floatArrayOf(a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0])
