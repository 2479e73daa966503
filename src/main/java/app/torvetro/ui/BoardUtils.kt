/*
 * Collects stateless helpers for a dashboard grid, 3D vectors and bitmaps, and also serves as a
 * Compose snapshot policy for CarSnapshot values. The layout helpers use a 12-column by 6-row grid
 * with 1-based positions. findPlacement builds Place candidates and asks overlaps to reject any
 * that leave the grid or collide with another list entry. The entry at index is left out of that
 * check.
 */
package app.torvetro.ui

import app.consumption.ui.BydScreens
import app.trip.CarSnapshot
import kotlin.math.sqrt
import androidx.compose.runtime.SnapshotMutationPolicy

class BoardUtils : SnapshotMutationPolicy<CarSnapshot?> {

    companion object {

        /** Koduna karşılık gelen şarj tipini döner; bilinmiyorsa SARJ'ı. */
        @JvmStatic
        fun findByCode(code: String?): ConsumptionMode =
            ConsumptionMode.entries.firstOrNull { it.key == code } ?: ConsumptionMode.SARJ

        /**
         * Seçili değer ve ondan öncekiler arasından koşulu sağlayan en sonuncuyu seçer;
         * hiçbiri sağlamazsa ALCAK döner.
         */
        @JvmStatic
        fun lastMatching(
            secili: Level2,
            var_: (Level2) -> Boolean,
        ): Level2 {
            // Relies on entries being in declaration order, so the last match is the nearest
            // candidate at or below secili. For example, if secili has ordinal 3 and only ordinals
            // 0 and 2 pass, ordinal 2 is returned.
            val adaylar = Level2.entries.filter { it.ordinal <= secili.ordinal }
            return adaylar.lastOrNull(var_) ?: Level2.ALCAK
        }

        /**
         * Görseli 64x48 hücreye böler; her üç pikselden birini örnekleyerek yeterince opak
         * (en az %40'ı belirgin) hücreleri işaretler. Hiç işaretli hücre yoksa null döner.
         */
        @JvmStatic
        fun buildOccupancyGrid(bitmap: androidx.compose.ui.graphics.ImageBitmap): TileGrid? {
            val normalized = d0.P_2.n(bitmap)
            val widen = normalized.width
            val height = normalized.height
            if (widen <= 0 || height <= 0) return null
            val gw = 64
            val gh = 48
            val alpha = IntArray(gw * gh)
            val total = IntArray(gw * gh)
            val state = IntArray(widen)
            var y = 0
            while (y < height) {
                normalized.getPixels(state, 0, widen, 0, y, widen, 1)
                // Maps the pixel row proportionally onto 48 cell rows. For example, with height
                // 480, y = 30 gives 30*48/480 = 3; the clamp keeps the last row inside the grid.
                val gy = (y * gh / height).coerceAtMost(gh - 1)
                var x = 0
                while (x < widen) {
                    val gx = (x * gw / widen).coerceAtMost(gw - 1)
                    val i = gy * gw + gx
                    // total counts every sampled pixel in the cell, and alpha counts only those
                    // whose top byte exceeds 40.
                    total[i]++
                    if (state[x] ushr 24 > 40) alpha[i]++
                    x += 3
                }
                y += 3
            }
            // A cell is set when at least 40% of its samples pass, computed in integers. For
            // example, total 5 and alpha 2 gives 20 >= 20, so the cell is set. Cells never sampled
            // stay false.
            val bits = BooleanArray(gw * gh) { i ->
                total[i] > 0 && alpha[i] * 10 >= total[i] * 4
            }
            return if (bits.any { it }) {
                TileGrid(gw, gh, bits, androidx.compose.ui.geometry.Rect(0f, 0f, 1f, 1f))
            } else {
                null
            }
        }

        /** Üç boyutlu vektörü birim uzunluğa getirir. */
        @JvmStatic
        fun normalize(fs: FloatArray): FloatArray {
            // Divides each component by the Euclidean length, so (3, 0, 4) has length 5 and
            // becomes (0.6, 0, 0.8).
            val length = sqrt(fs[2] * fs[2] + (fs[1] * fs[1] + fs[0] * fs[0]))
            return floatArrayOf(fs[0] / length, fs[1] / length, fs[2] / length)
        }

        /** İki üç boyutlu vektörün vektörel çarpımı. */
        @JvmStatic
        fun crossProduct(
            a: FloatArray,
            b: FloatArray
        ): FloatArray {
            val x = a[1] * b[2] - a[2] * b[1]
            val y = a[2] * b[0] - b[2] * a[0]
            val z = a[0] * b[1] - a[1] * b[0]

            return floatArrayOf(x, y, z)
        }

        /**
         * İstenen konum verilmişse ve boşsa onu döner; değilse en büyük satırdan başlayıp
         * her satırda soldan sağa ilk boş konumu arar. Yer yoksa null.
         */
        @JvmStatic
        fun findPlacement(
            liste: List<Place>,
            index: Int,
            tur: AutomationMode,
            columnSpan: Int,
            rowSpan: Int,
            column: Int?,
            row: Int?
        ): Place? {
            if (column != null && row != null) {
                val mevcut = Place(tur, column, row, columnSpan, rowSpan)
                if (!overlaps(liste, index, mevcut)) return mevcut
            }
            // Rows run from 7 - rowSpan down to 1, and columns run from 1 to 13 - columnSpan.
            // These are the last starting points where the span still fits in 6 rows and 12
            // columns; for example, rowSpan 2 starts at row 5 and covers rows 5 and 6.
            var r = 7 - rowSpan
            while (r > 0) {
                var c = 1
                while (c <= 13 - columnSpan) {
                    val cand = Place(tur, c, r, columnSpan, rowSpan)
                    if (!overlaps(liste, index, cand)) return cand
                    c++
                }
                r--
            }
            return null
        }

        /** Konum 12x6 ızgaranın dışındaysa ya da [index] dışındaki bir konumla çakışıyorsa true. */
        @JvmStatic
        fun overlaps(
            liste: List<Place>,
            index: Int,
            place: Place
        ): Boolean {
            val x = place.column
            if (x < 1) return true
            val y1 = place.row
            if (y1 < 1) return true
            if (x + place.columnSpan - 1 > 12) return true
            if (y1 + place.rowSpan - 1 > 6) return true

            val x2 = x + place.columnSpan
            val y2 = y1 + place.rowSpan

            // Compares half-open ranges [start, start + span), so items that only touch do not
            // overlap. For example, one at column 3 with span 2 and a candidate at column 5 share
            // no column.
            for ((i, p) in liste.withIndex()) {
                if (i == index) continue
                if (p.column < x2 && x < p.column + p.columnSpan) {
                    if (p.row < y2 && y1 < p.row + p.rowSpan) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Compose treats equivalent values as no change. Two snapshots are equivalent if they are the
     * same object, including both null, or if both are non-null with equal isMoving and
     * BydScreens.sameResults over FIELDS.
     */
    override fun equivalent(first: CarSnapshot?, second: CarSnapshot?): Boolean {
        return first === second || (
            first != null && second != null &&
                first.isMoving() == second.isMoving() &&
                BydScreens.sameResults(first, second, FIELDS)
        )
    }
}
