/*
 * Keeps a number and a data slot whose meaning depends on the constructor used: a growable set of
 * longs, an entry cache, a per-day usage table, an ADAS session record, or the result of inflating
 * a color resource. On the usage table, record adds per-day sums, load restores them from JSON,
 * and toJson exports yesterday onward with derived uncategorized rows. These share the instance
 * monitor through @Synchronized and synchronized(usage). readFrom builds a session record from a
 * small file, and parseGradient turns a gradient or selector XML resource into a shader or a
 * color. Each method casts data to the type its own constructor stored.
 */
package app.transfer

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.Xml
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import app.graphics.GradientStops
import app.sync.TimeWindow

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.TreeMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

@Suppress("UNCHECKED_CAST")
class UsageLog {
    /**
     * Role follows the constructor: used length of the long array, day limit of the usage table,
     * cache limit, session number, or a parsed color.
     */
    @JvmField
    var number: Int = 0

    /**
     * Cast by each method to what its constructor stored: LongArray, EntryCache, TreeMap from
     * epoch day to label windows, session id, or a Shader.
     */
    @JvmField
    var data: Any? = null

    /** Entries LruCache2 keeps before dropping the least recently used (kind 0: [number]); in an ADAS record the owner pid. */
    @JvmField
    var size: Int = 0

    constructor(number: Int, data: Any?) {
        this.number = number
        this.data = data
    }

    /**
     * parseGradient uses this argument order for its shader or color results; both pair
     * constructors store their values unchanged.
     */
    constructor(data: Any?, number: Int) {
        this.data = data
        this.number = number
    }

    /**
     * A call with an Int and a String picks this overload over the (Int, Any?) one, so readFrom's
     * records pass through this check. A session number of 1 or less, or a null id, raises
     * IllegalArgumentException.
     */
    constructor(sessionNumber: Int, sessionId: String?) {
        if (sessionNumber <= 1 || sessionId == null || !sessionId.matches("")) {
            throw IllegalArgumentException("ADAS oturum kimli\u011fi ge\u00e7ersiz")
        }
        this.number = sessionNumber
        this.data = sessionId
        // The ADAS steps read the owner pid as size.
        this.size = sessionNumber
    }

    /**
     * Any kind other than 1 builds the entry cache with a limit of 8, copied into size.
     */
    constructor(kind: Int) {
        when (kind) {
            1 -> {
                // Keeps at most 14 days of usage, keyed by epoch day
                number = 14
                data = TreeMap<Long, MutableMap<String, TimeWindow>>()
            }
            else -> {
                number = 8
                size = number
                data = EntryCache(this)
            }
        }
    }

    /**
     * Leaves data null, so the long-set methods need a LongArray stored into data before use.
     */
    constructor()

    /**
     * Appends only values not already in the used prefix. A full array grows to max(number+1,
     * twice its length): 4 used of 4 grows to 8, and an empty array grows to 1.
     */
    fun add(l: Long) {
        if (!contains(l)) {
            var a = number
            val b = data as LongArray
            if (a >= b.size) {
                data = b.copyOf(Math.max(a + 1, b.size * 2))
            }
            (data as LongArray)[a] = l
            if (a >= number) {
                a++
                number = a
            }
        }
    }

    /**
     * Takes the instance monitor, so cache reads wait for the usage methods running on the same
     * object.
     */
    @Synchronized
    fun find(anahtar: String): CacheEntry? {
        return (data as EntryCache).get(anahtar) as CacheEntry?
    }

    /** The cached block digest for [key] (kind 0), as the block requests look it up. */
    fun lookup(key: String): CacheEntry? = find(key)

    /**
     * Scans only the first number slots; slots beyond it may still hold values left by removeAt.
     */
    fun contains(l: Long): Boolean {
        val a = number
        for (i in 0 until a) {
            if ((data as LongArray)[i] == l) {
                return true
            }
        }
        return false
    }

    /**
     * Treats number as a cursor into an ArrayList held in data; true while the cursor is below the
     * list size.
     */
    fun hasNext(): Boolean {
        return number < (data as ArrayList<*>).size
    }

    /**
     * Replaces the table rather than merging. It is cleared first and stays empty for null or
     * empty input. Any parse failure clears it again, so no partial days remain. After parsing,
     * only the newest number days are kept.
     */
    @Synchronized
    fun load(s: String?) {
        val days = data as TreeMap<Long, MutableMap<String, TimeWindow>>
        days.clear()
        if (!s.isNullOrEmpty()) {
            val result = runCatching {
                val jsonArray = JSONObject(s).getJSONArray("gunler")
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val jsonArray1 = jsonObject.getJSONArray("satirlar")
                    val map = HashMap<String, TimeWindow>()
                    val length1 = jsonArray1.length()
                    for (i1 in 0 until length1) {
                        val jsonObject1 = jsonArray1.getJSONObject(i1)
                        map.put(
                            jsonObject1.getString(""),
                            TimeWindow(jsonObject1.optLong(""), jsonObject1.optLong(""), jsonObject1.optInt(""))
                        )
                    }
                    days.put(jsonObject.getLong(""), map)
                }
                while (days.size > number) {
                    days.pollFirstEntry()
                }
            }
            if (result.exceptionOrNull() != null) {
                days.clear()
            }
        }
    }

    /**
     * Shifts later values left by one and shrinks number; an index at or beyond number changes
     * nothing. The last old slot keeps its value but falls outside the used range.
     */
    fun removeAt(i: Int) {
        var index = i
        var a = number
        if (index < a) {
            a--
            while (index < a) {
                val b = data as LongArray
                val next = index + 1
                b[index] = b[next]
                index = next
            }
            number--
        }
    }

    /**
     * Adds l1, l2 and i to the window for s and ag on the epoch day of time l; any negative amount
     * drops the whole call. floorDiv puts times before the epoch on earlier days, so l = -1 gives
     * day -1, not 0, and a null s becomes the text null in the key.
     */
    @Synchronized
    fun record(l: Long, s: String?, ag: String, l1: Long, l2: Long, i: Int) {
        if (l1 >= 0L && l2 >= 0L && i >= 0) {
            val days = data as TreeMap<Long, MutableMap<String, TimeWindow>>
            val day = Math.floorDiv(l, 86400000L)
            val map = days.getOrPut(day) { HashMap() }
            val window = map.getOrPut("$s|$ag") { TimeWindow() }
            window.startTime += l1
            window.endTime += l2
            window.count += i
            // Drop the oldest days beyond the limit
            while ((data as TreeMap<*, *>).size > number) {
                (data as TreeMap<*, *>).pollFirstEntry()
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readFrom(file: File): UsageLog? {
            if (!file.exists()) {
                return null
            }
            if (file.length() > 96L) {
                throw IOException("ADAS kayd\u0131 boyutu ge\u00e7ersiz")
            }
            val ss = String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split(":")
            try {
                if (ss.size != 3 || ss[0] != "1") {
                    throw IllegalArgumentException()
                }
                return UsageLog(ss[1].toInt(), ss[2])
            } catch (e: IllegalArgumentException) {
                throw IOException("ADAS kayd\u0131 bozuk; gizleme engellendi", e)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(usage: UsageLog, l: Long): JSONObject? {
            synchronized(usage) {
                val floorDiv = Math.floorDiv(l, 86400000L)
                val array = JSONArray()
                // floorDiv - 2 + 1 is the previous day, inclusive: for l on day 20000, days 19999
                // onward are exported. Days with no rows are skipped, and null is returned when
                // nothing is left.
                val tailMap = (usage.data as TreeMap<Long, Map<String, TimeWindow>>).tailMap(floorDiv - 2 + 1L, true)
                for ((key, value) in tailMap) {
                    val a = value
                    if (!a.isEmpty()) {
                        val array1 = JSONArray()
                        // Rows come out in key order through a sorted copy, followed by the day's
                        // uncategorized rows.
                        for (entry in TreeMap(a).entries) {
                            val key1 = entry.key
                            val value1 = entry.value
                            val list = key1.split(*CharArray(0), limit = 2)
                            val obj = list[0]
                            val obj2 = if (1 < list.size) list[1] else "diger"
                            val s = obj
                            val s2 = obj2
                            array1.put(JSONObject().put("", s).put("", s2).put("", value1.startTime).put("", value1.endTime).put("", value1.count))
                        }
                        for (obj5 in buildUncategorized(a)) {
                            array1.put(obj5)
                        }
                        val jSONObject = JSONObject()
                        array.put(jSONObject.put("", key).put("satirlar", array1))
                    }
                }
                if (array.length() == 0) {
                    return null
                }
                return JSONObject().put("surum", 1).put("zamanMs", l).put("gunler", array)
            }
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseGradient(resources: Resources, resid: Int, theme: Resources.Theme?): UsageLog {
            val xml = resources.getXml(resid)
            val attributeSet = Xml.asAttributeSet(xml)
            var next: Int
            // Skips events until the first start tag (2) or the end of the document (1); reaching
            // the end first is an error.
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            } else {
                val name = xml.getName()
                if (name != "gradient") {
                    if (name != "selector") {
                        throw XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name)
                    } else {
                        // A selector yields only its default color, returned in number with null
                        // data.
                        val num = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, attributeSet, theme).defaultColor
                        return UsageLog(null, num)
                    }
                } else if (xml.getName() != "gradient") {
                    throw XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + xml.getName())
                } else {
                    var paramArray: TypedArray
                    if (theme == null) {
                        val obtainAttributes = resources.obtainAttributes(attributeSet, androidx.core.R.styleable.GradientColor)
                        paramArray = obtainAttributes
                    } else {
                        val obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, androidx.core.R.styleable.GradientColor, 0, 0)
                        paramArray = obtainStyledAttributes
                    }
                    val typedArray = paramArray
                    // Each attribute is read only when the XML sets it; otherwise it stays 0.
                    var f = 0.0f
                    var f2 = if (TypedArrayUtils.hasAttribute(xml, "startX")) typedArray.getFloat(8, 0.0f) else 0.0f
                    var f3 = if (TypedArrayUtils.hasAttribute(xml, "startY")) typedArray.getFloat(9, 0.0f) else 0.0f
                    var f4 = if (TypedArrayUtils.hasAttribute(xml, "endX")) typedArray.getFloat(10, 0.0f) else 0.0f
                    var f5 = if (TypedArrayUtils.hasAttribute(xml, "endY")) typedArray.getFloat(11, 0.0f) else 0.0f
                    var f6 = if (TypedArrayUtils.hasAttribute(xml, "centerX")) typedArray.getFloat(3, 0.0f) else 0.0f
                    if (TypedArrayUtils.hasAttribute(xml, "centerY")) {
                        f = typedArray.getFloat(4, 0.0f)
                    }
                    var i = if (TypedArrayUtils.hasAttribute(xml, "type")) typedArray.getInt(2, 0) else 0
                    val color = if (TypedArrayUtils.hasAttribute(xml, "startColor")) typedArray.getColor(0, 0) else 0
                    val a2 = TypedArrayUtils.hasAttribute(xml, "centerColor")
                    val color2 = if (TypedArrayUtils.hasAttribute(xml, "centerColor")) typedArray.getColor(7, 0) else 0
                    var color3 = if (TypedArrayUtils.hasAttribute(xml, "endColor")) typedArray.getColor(1, 0) else 0
                    val i2 = if (TypedArrayUtils.hasAttribute(xml, "tileMode")) typedArray.getInt(6, 0) else 0
                    var f7 = if (TypedArrayUtils.hasAttribute(xml, "gradientRadius")) typedArray.getFloat(5, 0.0f) else 0.0f
                    typedArray.recycle()
                    // Reads children until the end tag that closes the gradient. Only item tags at
                    // direct-child depth become stops, and each needs both a color and an offset.
                    val depth = xml.getDepth() + 1
                    val arrayList = ArrayList<Int>(20)
                    val arrayList2 = ArrayList<Float>(20)
                    while (true) {
                        val next2 = xml.next()
                        if (next2 != 1) {
                            val depth2 = xml.getDepth()
                            if (depth2 < depth && next2 == 3) {
                                break
                            }
                            if (next2 == 2 && depth2 <= depth && xml.getName() == "item") {
                                var paramArray2: TypedArray
                                if (theme == null) {
                                    val obtainAttributes2 = resources.obtainAttributes(attributeSet, androidx.core.R.styleable.GradientColorItem)
                                    paramArray2 = obtainAttributes2
                                } else {
                                    val obtainStyledAttributes2 = theme.obtainStyledAttributes(attributeSet, androidx.core.R.styleable.GradientColorItem, 0, 0)
                                    paramArray2 = obtainStyledAttributes2
                                }
                                val typedArray2 = paramArray2
                                val hasValue = typedArray2.hasValue(0)
                                val hasValue2 = typedArray2.hasValue(1)
                                if (hasValue && hasValue2) {
                                    val color4 = typedArray2.getColor(0, 0)
                                    val recycle = typedArray2.getFloat(1, 0.0f)
                                    typedArray2.recycle()
                                    arrayList.add(color4)
                                    arrayList2.add(recycle)
                                } else {
                                    throw XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
                                }
                            }
                        } else {
                            break
                        }
                    }
                    val stops = if (arrayList.size > 0) GradientStops(arrayList, arrayList2) else null
                    // Item stops take precedence. Without them, a present centerColor gives three
                    // stops; otherwise there are just the start and end colors.
                    val copy = if (stops != null) stops else if (a2) GradientStops(color, color2, color3) else GradientStops(color, color3)
                    // Type 2 makes a sweep gradient, which takes no tile mode. Type 1 is radial
                    // and needs a positive radius. Any other type is linear. Tile mode 1 repeats,
                    // 2 mirrors and anything else clamps.
                    if (i != 1) {
                        if (i == 2) {
                            val sweepGradient = SweepGradient(f6, f, copy.colors as IntArray, copy.offsets as FloatArray)
                            return UsageLog(sweepGradient, 0)
                        }
                        val tileMode = if (i2 == 1) Shader.TileMode.REPEAT else if (i2 == 2) Shader.TileMode.MIRROR else Shader.TileMode.CLAMP
                        val linearGradient = LinearGradient(f2, f3, f4, f5, copy.colors as IntArray, copy.offsets as FloatArray, tileMode)
                        return UsageLog(linearGradient, 0)
                    } else if (f7 <= 0.0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    } else {
                        val tileMode2 = if (i2 == 1) Shader.TileMode.REPEAT else if (i2 == 2) Shader.TileMode.MIRROR else Shader.TileMode.CLAMP

                        val radialGradient = RadialGradient(f6, f, f7, copy.colors as IntArray, copy.offsets as FloatArray, tileMode2)
                        return UsageLog(radialGradient, 0)
                    }
                }
            }
        }

        /**
         * For each label, the toplam sums minus the sums of all other rows with that label become
         * an uncategorized row with count 0, each difference clamped at 0. Totals of 100 against
         * categorized 70 give 30, and against 120 give 0. Labels with no toplam row produce
         * nothing, and output follows label order.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildUncategorized(usage: Map<String, TimeWindow>): ArrayList<JSONObject> {
            val map = HashMap<String, TimeWindow>()
            val map2 = HashMap<String, TimeWindow>()
            for (entry in usage.entries) {
                val key = entry.key
                val value = entry.value
                val list = key.split(*CharArray(0), limit = 2)
                val obj = list[0]
                val obj2 = if (1 < list.size) list[1] else "diger"
                val s = obj
                val s2 = obj2
                // "toplam" rows hold totals, all others are summed per label
                val map3: MutableMap<String, TimeWindow> = if (s == "toplam") map else map2
                val a2 = map3.getOrPut(s2) { TimeWindow() }
                a2.startTime += value.startTime
                a2.endTime += value.endTime
            }
            val values = TreeMap(map).entries
            val arrayList = ArrayList<JSONObject>(values.size)
            for (entry2 in values) {
                val key2 = entry2.key
                val value2 = entry2.value
                val a = map2.get(key2) ?: TimeWindow()
                arrayList.add(JSONObject().put("", "kategorisiz").put("", key2).put("", (value2.startTime - a.startTime).coerceAtLeast(0L)).put("", (value2.endTime - a.endTime).coerceAtLeast(0L)).put("", 0))
            }
            return arrayList
        }
    }
}

/** java.lang.String.matches: the whole text matches [regex]. */
private fun String.matches(regex: String): Boolean = Regex(regex).matches(this)
