/*
 * Scans SVG path data once, left to right, with one cursor shared by local helpers that skip
 * separators, read numbers and read arc flags. Each command, whether written or implied by a bare
 * number after the previous one, moves the current point and widens a running bounding box.
 * Quadratic and cubic control points are included in the box. Any malformed token, oversized input
 * or out-of-range number makes parse return null rather than a partial result. A result carries
 * the box as floats plus the number of commands read.
 */
package app.dial

internal object SvgPathParser {

    /**
     * Argument count per upper-case command letter; its keys double as the set of recognized
     * commands.
     */
    private val argCounts = mapOf(
        'M' to 2, 'L' to 2, 'H' to 1, 'V' to 1,
        'C' to 6, 'S' to 4, 'Q' to 4, 'T' to 2,
        'A' to 7, 'Z' to 0
    )

    /** Returns the bounds and command count of SVG path data, or null if the data is not a valid path. */
    fun parse(d: String): AnimationCoroutine? {
        // Blank text and inputs over 65536 characters are rejected before any scanning.
        if (d.isBlank() || d.length > 65536) return null
        var i = 0
        var curX = 0.0
        var curY = 0.0
        var startX = 0.0
        var startY = 0.0
        // The box starts inverted so the first expand sets all four edges.
        var minX = Double.MAX_VALUE
        var minY = Double.MAX_VALUE
        var maxX = -Double.MAX_VALUE
        var maxY = -Double.MAX_VALUE
        var commandCount = 0
        var prevCommand: Char? = null

        // Widens the box to cover a point padded by r on every side; r is 0 except for arcs.
        fun expand(x: Double, y: Double, r: Double) {
            minX = minOf(minX, x - r)
            maxX = maxOf(maxX, x + r)
            minY = minOf(minY, y - r)
            maxY = maxOf(maxY, y + r)
        }

        fun skipSeparators() {
            while (i < d.length && (d[i] == ' ' || d[i] == ',' || d[i] == '\n' || d[i] == '\t' || d[i] == '\r')) {
                i++
            }
        }

        // Takes an optional sign, then digits with an optional fraction, then an optional
        // exponent; at least one mantissa digit is required. Example: "-1.5e2" gives -150.0, while
        // "-", "." and "1e" give null.
        fun readNumber(): Double? {
            skipSeparators()
            val start = i
            if (i < d.length && (d[i] == '-' || d[i] == '+')) i++
            var digits = false
            while (i < d.length && d[i].isDigit()) {
                i++
                digits = true
            }
            if (i < d.length && d[i] == '.') {
                i++
                while (i < d.length && d[i].isDigit()) {
                    i++
                    digits = true
                }
            }
            if (!digits) return null
            if (i < d.length && (d[i] == 'e' || d[i] == 'E')) {
                i++
                if (i < d.length && (d[i] == '-' || d[i] == '+')) i++
                if (i >= d.length || !d[i].isDigit()) return null
                while (i < d.length && d[i].isDigit()) i++
            }
            val value = d.substring(start, i).toDoubleOrNull() ?: return null
            // Magnitudes above 100000 are refused, so "2e5" fails the whole parse.
            if (value.isInfinite() || value.isNaN() || kotlin.math.abs(value) > 100_000.0) return null
            return value
        }

        fun readFlag(): Boolean? {
            skipSeparators()
            if (i >= d.length) return null
            val ch = d[i]
            // An arc flag is exactly one '0' or '1' character.
            if (ch != '0' && ch != '1') return null
            i++
            return ch == '1'
        }

        skipSeparators()
        // Path data must open with a moveto, absolute or relative.
        if (i >= d.length || (d[i] != 'M' && d[i] != 'm')) return null

        while (true) {
            skipSeparators()
            if (i >= d.length) break
            val command: Char
            if (argCounts.containsKey(d[i].uppercaseChar())) {
                command = d[i]
                i++
            } else {
                // Implicit repetition of the previous command
                val previous = prevCommand ?: return null
                // Numbers may not implicitly repeat a closepath.
                if (previous.uppercaseChar() == 'Z') return null
                skipSeparators()
                // Only a character that can start a number counts as an implied argument; any
                // other character ends the parse with null.
                if (i >= d.length || d[i] != '-' && d[i] != '+' && d[i] != '.' && !d[i].isDigit()) return null
                // A repeated moveto becomes a lineto of the same relativity, e.g. "M 0 0 10 10"
                // reads the second pair as L.
                command = when (previous) {
                    'M' -> 'L'
                    'm' -> 'l'
                    else -> previous
                }
            }
            val relative = command.isLowerCase()
            val upper = command.uppercaseChar()
            // Implied repetitions are counted as commands too.
            commandCount++
            val ox = if (relative) curX else 0.0
            val oy = if (relative) curY else 0.0
            when (upper) {
                'Z' -> {
                    // Closepath jumps back to the subpath start without widening the box.
                    curX = startX
                    curY = startY
                }
                'A' -> {
                    val rx = readNumber() ?: return null
                    val ry = readNumber() ?: return null
                    // The rotation is read and discarded; both flags must still be valid.
                    if (readNumber() == null) return null
                    if (readFlag() == null || readFlag() == null) return null
                    val ex = readNumber() ?: return null
                    val ey = readNumber() ?: return null
                    // Arcs are approximated by padding both end points with the larger radius
                    val pad = maxOf(kotlin.math.abs(rx), kotlin.math.abs(ry))
                    // Example: rx 5, ry 3 from (0,0) to (10,0) gives a pad of 5 and a box of x
                    // -5..15, y -5..5.
                    expand(curX, curY, pad)
                    curX = ox + ex
                    curY = oy + ey
                    expand(curX, curY, pad)
                }
                'H' -> {
                    val x = readNumber() ?: return null
                    // H and V keep the other coordinate and add the new point unpadded.
                    curX = ox + x
                    expand(curX, curY, 0.0)
                }
                'V' -> {
                    val y = readNumber() ?: return null
                    curY = oy + y
                    expand(curX, curY, 0.0)
                }
                'Q', 'C', 'S' -> {
                    // C reads three pairs, S and Q two each.
                    val pairs = argCounts.getValue(upper) / 2
                    for (k in 0 until pairs) {
                        val x = readNumber() ?: return null
                        val y = readNumber() ?: return null
                        // Every pair of one relative segment shares the same origin, the point
                        // before the segment.
                        val px = ox + x
                        val py = oy + y
                        expand(px, py, 0.0)
                        // Control points widen the box, but only the last pair becomes the current
                        // point.
                        if (k == pairs - 1) {
                            curX = px
                            curY = py
                        }
                    }
                }
                else -> {
                    // M, L and T each read one coordinate pair.
                    val x = readNumber() ?: return null
                    val y = readNumber() ?: return null
                    val px = ox + x
                    val py = oy + y
                    curX = px
                    curY = py
                    // Only moveto sets the subpath start that Z returns to.
                    if (upper == 'M') {
                        startX = px
                        startY = py
                    }
                    expand(curX, curY, 0.0)
                }
            }
            // Stored after the moveto-to-lineto mapping, so the relativity carries over to later
            // implied repeats.
            prevCommand = command
        }

        // Returns null rather than a still-inverted box.
        if (commandCount == 0 || minX == Double.MAX_VALUE) return null
        return AnimationCoroutine(
            minX.toFloat(),
            minY.toFloat(),
            maxX.toFloat(),
            maxY.toFloat(),
            commandCount
        )
    }
}
