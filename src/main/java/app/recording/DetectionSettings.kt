/*
 * Holds the detection settings and turns them into a 32x32 cell mask. buildMask keeps cells whose
 * coarse 4x4 block bit is set in mask, assigns each to a camera quadrant, and drops cells above
 * the distance cutoff or in sub-blocks flagged in izgara. The drawn shapes then set or clear cells
 * on top of that result. The aliases serve other panels, and the companion function lets Java
 * callers copy with chosen fields kept.
 */
package app.recording

data class DetectionSettings(
    val enabled: Boolean,
    val mask: Int,
    val objectType: Int,
    val sensitivity: Int,
    val lightFilter: Boolean,
    val otherMotion: Boolean,
    val beforeSeconds: Int,
    val afterSeconds: Int,
    val cameras: Int,
    val distance: Int,
    val izgara: List<Int>,
    val sekiller: List<Shape>,
    val pdeStart: Boolean
) {
    /** Whether sentry detection is on: the parking section's name for [enabled]. */
    val active: Boolean get() = enabled

    /** Çizilen bölgeler ([sekiller]) and the per-channel grid flags ([izgara], read at channel - 1): the route editor's names. */
    val zones: List<Shape> get() = sekiller
    val channelFlags: List<Int> get() = izgara

    /** The sentry settings panel's names: what to watch for, other motion, PDE start, light filter, seconds kept around an event. */
    val targetMode: Int get() = objectType
    val otherEnabled: Boolean get() = otherMotion
    val pdeEnabled: Boolean get() = pdeStart
    val lightEnabled: Boolean get() = lightFilter
    val secondsBefore: Int get() = beforeSeconds

    /** The pre-roll buffer's seconds outside driving (BufferSettings): [beforeSeconds]. */
    val seconds: Int get() = beforeSeconds
    val secondsAfter: Int get() = afterSeconds

    /** Copy with the drawn zones replaced. */
    fun copy(zones: List<Shape>): DetectionSettings = copy(sekiller = zones)

    /**
     * Builds the 32x32 detection mask. With [quadView] the frame is split into four camera quadrants.
     */
    fun buildMask(quadView: Boolean): BitGrid {
        // Row-major: cell (cx, cy) sits at index cy * 32 + cx.
        val bs = BooleanArray(32 * 32)
        // dfac is the share of each quadrant's top rows cut off: distance 0 cuts the top 60%, 1
        // the top 35%, and 2 or more nothing (e.g. 5 clamps to 2).
        val dfac = when (MathUtils.clampInt(distance, 0, 2)) {
            0 -> 0.60f
            1 -> 0.35f
            else -> 0f
        }

        // In quad view the quadrants span only y 0.125 to 0.875, so cell rows 0-3 and 28-31 fall
        // in no quadrant and are skipped.
        fun rectFor(q: Int): RectBounds? {
            return if (!quadView) {
                if (q == 1) RectBounds(0f, 0f, 1f, 1f) else null
            } else {
                when (q) {
                    1 -> RectBounds(0f, 0.125f, 0.5f, 0.5f)
                    2 -> RectBounds(0.5f, 0.125f, 1f, 0.5f)
                    3 -> RectBounds(0f, 0.5f, 0.5f, 0.875f)
                    4 -> RectBounds(0.5f, 0.5f, 1f, 0.875f)
                    else -> null
                }
            }
        }

        // masked grid cells
        for (cy in 0 until 32) for (cx in 0 until 32) {
            val xn = (cx + 0.5f) / 32
            val yn = (cy + 0.5f) / 32
            val bx = MathUtils.clampInt((xn * 4).toInt(), 0, 3)
            val by = MathUtils.clampInt((yn * 4).toInt(), 0, 3)
            // Bit is by * 4 + bx; e.g. cell (20, 5) has xn ≈ 0.64 → bx 2 and yn ≈ 0.17 → by 0,
            // giving bit 2.
            val bit = (by * 4) + bx
            if (((mask shr bit) and 1) == 0) continue

            // camera quadrant
            val q = (1..if (quadView) 4 else 1).firstOrNull { k ->
                val r = rectFor(k) ?: return@firstOrNull false
                xn >= r.left && xn < r.right && yn >= r.top && yn < r.bottom
            } ?: continue
            // A quadrant counts only if its bit in cameras is set; cameras = 0b0101 enables
            // quadrants 1 and 3.
            if (quadView && ((cameras shr (q - 1)) and 1) == 0) continue

            val r = rectFor(q)!!
            // lx and ly are the cell centre's 0-1 position within its quadrant.
            val lx = (xn - r.left) / (r.right - r.left)
            val ly = (yn - r.top) / (r.bottom - r.top)
            if (ly < dfac) continue

            val rowBucket = MathUtils.clampInt((ly * 4).toInt(), 0, 3)
            val colBucket = MathUtils.clampInt((lx * 4).toInt(), 0, 3)
            // d indexes the 4x4 sub-block inside the quadrant, row-major like the coarse mask bit.
            val d = (rowBucket shl 2) + colBucket

            val gridBits = izgara.getOrElse(q - 1) { 0 }
            // A set izgara bit excludes the sub-block, the reverse of mask. A missing entry reads
            // as 0 and excludes nothing.
            if (((gridBits shr d) and 1) == 1) continue

            bs[cy * 32 + cx] = true
        }

        // shapes
        for (s in sekiller) {
            // Shapes ignore mask, cameras and distance and are applied in list order, so a later
            // shape overrides earlier ones; add = false clears cells.
            for (sy in 0 until 32) for (sx in 0 until 32) {
                val xn = (sx + 0.5f) / 32
                val yn = (sy + 0.5f) / 32
                val inside = pointInPolygon(xn, yn, s.points)
                if (inside) bs[sy * 32 + sx] = s.add
            }
        }

        return BitGrid(bs)
    }

    /**
     * Even-odd ray test: each edge crossing a rightward ray from the point toggles inside.
     * Horizontal edges fail the first check, so the division never sees zero, and an empty list
     * returns false.
     */
    private fun pointInPolygon(x: Float, y: Float, pts: List<Pair<Float, Float>>): Boolean {
        var inside = false
        var j = pts.size - 1
        for (i in pts.indices) {
            val (xi, yi) = pts[i]
            val (xj, yj) = pts[j]
            val intersects = ((yi > y) != (yj > y)) &&
                    (x < (xj - xi) * (y - yi) / ((yj - yi)) + xi)
            if (intersects) inside = !inside
            j = i
        }
        return inside
    }

    override fun toString(): String =
        "Ayar(acik=$enabled, maske=$mask, nesne=$objectType, hassasiyet=$sensitivity, isikFiltresi=$lightFilter" +
            ", digerHareket=$otherMotion, onceSn=$beforeSeconds, sonraSn=$afterSeconds, kameralar=$cameras" +
            ", mesafe=$distance, izgara=$izgara, sekiller=$sekiller, pdeBaslat=$pdeStart)"

    /**
     * Worked example: defaults 3072 (1024 + 2048) keeps d's izgara and sekiller, so null may be
     * passed for both; null without its bit set throws at !!.
     */
    companion object {
        /**
         * The compiled copy-with-defaults call as Java callers make it (StartupTask): the 13 fields in order;
         * a set [mask] bit i keeps [d]'s value of the i-th field.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            d: DetectionSettings, enabled: Boolean, mask: Int, objectType: Int, sensitivity: Int, lightFilter: Boolean,
            otherMotion: Boolean, beforeSeconds: Int, afterSeconds: Int, cameras: Int, distance: Int, izgara: List<Int>?,
            sekiller: List<Shape>?, pdeStart: Boolean, defaults: Int,
        ): DetectionSettings = DetectionSettings(
            if (defaults and 1 != 0) d.enabled else enabled,
            if (defaults and 2 != 0) d.mask else mask,
            if (defaults and 4 != 0) d.objectType else objectType,
            if (defaults and 8 != 0) d.sensitivity else sensitivity,
            if (defaults and 16 != 0) d.lightFilter else lightFilter,
            if (defaults and 32 != 0) d.otherMotion else otherMotion,
            if (defaults and 64 != 0) d.beforeSeconds else beforeSeconds,
            if (defaults and 128 != 0) d.afterSeconds else afterSeconds,
            if (defaults and 256 != 0) d.cameras else cameras,
            if (defaults and 512 != 0) d.distance else distance,
            if (defaults and 1024 != 0) d.izgara else izgara!!,
            if (defaults and 2048 != 0) d.sekiller else sekiller!!,
            if (defaults and 4096 != 0) d.pdeStart else pdeStart,
        )
    }
}
