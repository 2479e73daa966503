/*
 * A single list of Any? backs several unrelated uses. These are flat name/value string pairs
 * (addPair, removeByName, set, build), Compose vector PathNodes appended in call order, one
 * SpringSpec per index read back through get, and grouping by candidate type through
 * sourceIterator and keyOf. Each reader casts the elements to its own kind, so a builder must be
 * filled and read for only one of these uses.
 */
package app.transfer

/**
 * List-backed builder used for spread arguments, header name/value pairs,
 * vector path nodes, per-dimension spring specs and for grouping ICE
 * candidate stats by candidate type.
 */
class PathBuilder : Grouping<Any?, Any?>, m.u_2 {
    private val names: ArrayList<Any?>

    constructor(initialCapacity: Int) {
        this.names = ArrayList(initialCapacity)
    }

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Boolean) {
        // Kind 2 presizes 20 slots, kind 3 presizes 32, and any other value uses the default
        // capacity. The marker argument is never read.
        this.names = when (kind) {
            2 -> ArrayList(20)
            3 -> ArrayList(32)
            else -> ArrayList()
        }
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: androidx.compose.animation.core.AnimationVector) {
        // Builds one SpringSpec for each index from 0 below visibilityThreshold.b(), using
        // a(index) as its threshold, so get(i) returns the spec for index i.
        this.names = (0 until visibilityThreshold.b()).mapTo(ArrayList<Any?>()) { index ->
            androidx.compose.animation.core.SpringSpec(dampingRatio, stiffness, visibilityThreshold.a(index))
        }
    }

    constructor(names: ArrayList<Any?>) {
        // The given list is stored by reference, so changes made through either holder are shared.
        this.names = names
    }

    infix fun add(path: Any?) {
        names.add(path)
    }

    fun addPair(name: String, value: String) {
        names.add(name)
        // Only the value is trimmed; the name is stored as given.
        names.add(value.trim())
    }

    fun addAll(path: Any?) {
        // Null adds nothing. Collection is tested before Iterable so that bulk addAll is used. A
        // type outside these cases throws UnsupportedOperationException.
        when (path) {
            null -> {
            }
            is Array<*> -> {
                if (path.isNotEmpty()) {
                    names.ensureCapacity(names.size + path.size)
                    names.addAll(path)
                }
            }
            is Collection<*> -> {
                names.addAll(path)
            }
            is Iterable<*> -> {
                for (value in path) names.add(value)
            }
            is Iterator<*> -> {
                while (path.hasNext()) names.add(path.next())
            }
            else -> {
                throw UnsupportedOperationException(
                    "Don't know how to spread " + path::class.java
                )
            }
        }
    }

    fun build(): h4.n_2 {
        // Expects every element to be a String, which holds only for a builder filled through
        // addPair or set.
        @Suppress("UNCHECKED_CAST")
        return h4.n_2((names as ArrayList<String>).toTypedArray())
    }

    fun close() {
        names.add(androidx.compose.ui.graphics.vector.PathNode.Close)
    }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    /**
     * Works only on a builder filled by the spring constructor; any other element fails the cast.
     */
    override fun get(index: Int): m.E = names[index] as androidx.compose.animation.core.SpringSpec<*>

    fun horizontalLineTo(x: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(x))
    }

    fun horizontalLineToRelative(dx: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(dx))
    }

    fun lineTo(x: Float, y: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(x, y))
    }

    fun lineToRelative(dx: Float, dy: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(dx, dy))
    }

    /**
     * Groups by the "candidateType" entry of each CandidateStats member map.
     */
    override fun keyOf(element: Any?): Any? = (element as CandidateStats).members["candidateType"]

    fun moveTo(x: Float, y: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(x, y))
    }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    }

    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    }

    /**
     * Steps over even indices only, which assumes strict name/value pairs.
     */
    fun removeByName(name: String) {
        var index = 0
        while (index < names.size) {
            if (name.equals((names[index] as String), ignoreCase = true)) {
                // remove name and value
                names.removeAt(index)
                names.removeAt(index)
                // Removing a pair shifts the next name into place, so stepping back 2 cancels the
                // +2 below. For [A,1,B,2], removing "a" rechecks index 0, which now holds B.
                index -= 2
            }
            index += 2 // skip to next name
        }
    }

    fun set(name: String, value: String) {
        // The h4.c_2 calls run before any change, so if one throws the list is left as it was.
        h4.c_2.a(name)
        h4.c_2.b(value, name)
        // Every existing pair with this name, matched without case, is dropped, and the new pair
        // goes to the end.
        removeByName(name)
        addPair(name, value)
    }

    /**
     * Counts elements, so a header list reports twice its pair count.
     */
    fun size() = names.size

    /**
     * Delegates to ArrayList.toArray, which fills paths in place when it is large enough.
     */
    fun toArray(paths: Array<Any?>): Array<Any?> = names.toArray(paths)

    fun verticalLineTo(y: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(y))
    }

    /**
     * Grouping walks the backing list directly and keys each element with keyOf.
     */
    override fun sourceIterator(): Iterator<Any?> = names.iterator()

    fun verticalLineToRelative(dy: Float) {
        names.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(dy))
    }
}
