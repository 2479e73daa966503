package app.transfer

import app.dial.ArrayValue
import app.dial.BooleanValue
import app.dial.DashboardParser
import app.dial.DataSource
import app.dial.DialParser
import app.dial.EnumType
import app.dial.JsonValue
import app.dial.NumberValue
import app.dial.ObjectValue
import app.dial.TextValue2

/**
 * Field reader of one dial design object: reads the fields of [fields] (path [holder]) and reports
 * every bad or missing field through [parser]'s addError. A field that fails gives the default
 * (null for a required field). Every key read is remembered, so checkUnknownFields reports the
 * keys nobody asked for; hasKey alone does not count as a read.
 */
class CaptureSession(val parser: DashboardParser, val fields: Map<*, *>, val holder: String) {
    private val readKeys = HashSet<String>()

    companion object {
        /** Reader of the nested object [key]; null when absent, reported when not an object. */
        @JvmStatic
        fun child(s: CaptureSession, key: String): CaptureSession? {
            val v = s.lookup(key) ?: return null
            if (v !is ObjectValue) {
                s.parser.addError("not_object", "${s.holder}.$key")
                return null
            }
            return CaptureSession(s.parser, v.fields, "${s.holder}.$key")
        }
    }

    fun hasKey(key: String): Boolean = fields.containsKey(key)

    /** The raw value of [key], marking it read. */
    fun lookup(key: String): JsonValue? {
        readKeys.add(key)
        return fields[key] as JsonValue?
    }

    /** An absent field gives [default]; without a default it is reported missing. */
    private fun present(key: String, default: Any?): JsonValue? {
        val v = lookup(key)
        if (v == null && default == null) parser.addError("missing_field", "$holder.$key")
        return v
    }

    fun optFloat(key: String, min: Float, max: Float, default: Float?): Float? {
        val v = present(key, default) ?: return default
        if (v !is NumberValue) { parser.addError("not_number", "$holder.$key"); return default }
        val f = v.value.toFloat()
        if (f.isNaN() || f < min || f > max) { parser.addError("out_of_range", "$holder.$key"); return default }
        return f
    }

    fun optInteger(key: String, min: Int, max: Int, default: Int?): Int? {
        val v = present(key, default) ?: return default
        if (v !is NumberValue) { parser.addError("not_number", "$holder.$key"); return default }
        val d = v.value
        if (d != Math.floor(d)) { parser.addError("not_integer", "$holder.$key"); return default }
        if (d < min || d > max) { parser.addError("out_of_range", "$holder.$key"); return default }
        return d.toInt()
    }

    fun optBoolean(key: String, default: Boolean): Boolean {
        val v = lookup(key) ?: return default
        if (v !is BooleanValue) { parser.addError("not_boolean", "$holder.$key"); return default }
        return v.flag
    }

    /**
     * Text of at most [maxLength] characters; with [nonEmpty] an empty text is reported and gives
     * [default].
     */
    fun optString2(key: String, maxLength: Int, default: String?, nonEmpty: Boolean): String? {
        val v = present(key, default) ?: return default
        if (v !is TextValue2) { parser.addError("not_text", "$holder.$key"); return default }
        val text = v.value
        if (text.length > maxLength) { parser.addError("too_long", "$holder.$key"); return default }
        if (nonEmpty && text.isEmpty()) { parser.addError("empty_text", "$holder.$key"); return default }
        return text
    }

    /** A keyword mapped by [parse]; a keyword it does not know is reported as unknown_value. */
    fun <T> optValue(key: String, parse: (String) -> T?, default: T?): T? {
        val v = present(key, default) ?: return default
        if (v !is TextValue2) { parser.addError("not_text", "$holder.$key"); return default }
        val result = parse(v.value)
        if (result == null) { parser.addError("unknown_value", "$holder.$key"); return default }
        return result
    }

    /**
     * Required data source keyword; with [type] the source must give that value type. A source
     * read is recorded in the parser's visitedKeys.
     */
    fun optEnum(key: String, type: EnumType?): DataSource? {
        val source = optValue(key, { v: String -> DataSource.entries.firstOrNull { it.key == v } }, null)
            ?: return null
        if (type != null && source.valueType != type) {
            parser.addError("wrong_value_type", "$holder.$key")
            return null
        }
        parser.visitedKeys.add(source)
        return source
    }

    /** Items of the array [key] holding [min] to [max] entries. */
    fun fieldArray(key: String, min: Int, max: Int, required: Boolean): List<JsonValue>? {
        val v = lookup(key)
        if (v == null) {
            if (required) parser.addError("missing_field", "$holder.$key")
            return null
        }
        if (v !is ArrayValue) { parser.addError("not_array", "$holder.$key"); return null }
        @Suppress("UNCHECKED_CAST")
        val items = v.items as List<JsonValue>
        if (items.size < min || items.size > max) { parser.addError("array_size", "$holder.$key"); return null }
        return items
    }

    /** A point [x, y] on the design canvas (DialParser.clampRange); absent gives [default]. */
    fun readFloatRange(key: String, default: Pair<Float, Float>?): Pair<Float, Float>? {
        val v = present(key, default) ?: return default
        val items = (v as? ArrayValue)?.items
        val x = (items?.getOrNull(0) as? NumberValue)?.value?.toFloat()
        val y = (items?.getOrNull(1) as? NumberValue)?.value?.toFloat()
        if (items == null || items.size != 2 || x == null || y == null) {
            parser.addError("bad_point", "$holder.$key"); return default
        }
        if (x !in DialParser.clampRange || y !in DialParser.clampRange) {
            parser.addError("out_of_range", "$holder.$key"); return default
        }
        return x to y
    }

    /**
     * 2 to [maxCount] numbers within [range]. With [descending] a value not above the one before
     * it is reported (not_increasing); with [duplicate] the list is required.
     */
    fun readFloatList(
        key: String,
        maxCount: Int,
        range: ClosedFloatingPointRange<Float>,
        descending: Boolean,
        duplicate: Boolean,
    ): List<Float>? {
        val items = fieldArray(key, 2, maxCount, duplicate) ?: return null
        val list = ArrayList<Float>()
        for ((i, item) in items.withIndex()) {
            val f = (item as? NumberValue)?.value?.toFloat()
            if (f == null) { parser.addError("not_number", "$holder.$key[$i]"); return null }
            if (f !in range) { parser.addError("out_of_range", "$holder.$key[$i]"); return null }
            list.add(f)
        }
        if (descending && list.zipWithNext().any { (prev, next) -> next <= prev }) {
            parser.addError("not_increasing", "$holder.$key"); return null
        }
        return list
    }

    /** Reports each field of this object that was never read. */
    fun checkUnknownFields() {
        for (key in fields.keys) {
            if (key !in readKeys) parser.addError("unknown_field", "$holder.$key")
        }
    }
}
