/*
 * Bundles several unrelated behaviours in one class; the constructor used picks the mode, stored
 * in kind, and data, offset and size mean different things per mode. As a JSON reader it walks a
 * String in data, with size as the cursor and offset as a running count of parsed values;
 * parseValue recurses through itself and calls parseString and expectLiteral. As a byte source it
 * hands out slices of a ByteArray, and as a pool it keeps reusable buffers in an ArrayList. Other
 * modes hold a byte matrix, wrap an OffsetMapping or a float tween, or track camera-report state.
 * Most methods cast data to the type their mode expects, so they only work on an instance built by
 * the matching constructor.
 */
package app.transfer

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import app.dial.ArrayValue
import app.dial.BooleanValue
import app.dial.CodedException
import app.dial.JsonNull
import app.dial.JsonValue
import app.dial.NumberValue
import app.dial.ObjectValue
import app.dial.TextValue2
import androidx.compose.ui.text.input.OffsetMapping
import textvalidation.checkOriginalOffset
import textvalidation.checkTransformedOffset
import java.text.Normalizer
import kotlin.Triple

/**
 * Multi-purpose holder whose behaviour is selected by [kind]: JSON parsing, byte chunking,
 * a byte buffer pool, a byte matrix, camera reports, offset mapping and a tween animation.
 */
class JsonReader : ByteSource, VectorizedDurationBasedAnimationSpec<AnimationVector>, OffsetMapping {
    /**
     * Mode selector, fixed by the constructor; toString reads it to choose the matrix rendering.
     */
    @JvmField
    val kind: Int
    /**
     * Mode-specific payload: the input bytes, JSON text, buffer list, byte matrix, wrapped
     * mapping, tween spec, block, or the last camera state.
     */
    @JvmField
    var data: Any? = null
    /**
     * Meaning depends on mode: read position for readBytes, parsed-value count for JSON, minimum
     * new-buffer size for the pool, matrix height, tween delay, or camera lines produced so far.
     */
    @JvmField
    var offset: Int = 0
    /**
     * Meaning depends on mode: chunk length, JSON cursor, pool capacity, matrix width, tween
     * duration, or the camera-report limit.
     */
    @JvmField
    var size: Int = 0

    /** JSON cursor: index of the next character to read (kept in size). */
    val pos: Int get() = size

    /**
     * Kind 3 only sets size to 20; kind 6 creates an empty 256-slot JsonReader array; any other
     * kind becomes a buffer pool holding at most 24 buffers, with 65536 bytes as the minimum size
     * of a newly allocated one.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> size = 20
            6 -> {
                data = arrayOfNulls<JsonReader>(256)
                size = 0
                offset = 0
            }
            else -> {
                size = 24
                offset = 65536
                data = ArrayList<ByteArray>(24)
            }
        }
    }

    /**
     * Byte-source mode: readBytes starts at offset 0 and returns at most 16000 bytes per call.
     */
    constructor(input: ByteArray) {
        this.kind = 0
        this.data = input
        this.size = 16000
    }

    /**
     * JSON mode: the cursor (size) and the value count (offset) both start at 0.
     */
    constructor(input: String) {
        this.kind = 1
        this.data = input
        this.offset = 0
    }

    /**
     * offset bounds the positions checked in originalToTransformed and is the limit passed to
     * checkOriginalOffset; size plays the mirror role for transformed positions.
     */
    constructor(input: OffsetMapping, size: Int, offset: Int) {
        kind = 8
        this.data = input
        this.size = size
        this.offset = offset
    }

    constructor(size: Int, offset: Int, data: IntArray) {
        this.kind = 4
        this.size = size
        this.offset = offset
        this.data = data
    }

    /**
     * Kind 9 builds a matrix of offset rows by size columns. Other kinds keep size and reduce
     * offset to its low three bits, turning 0 into 8, so offset ends in 1..8; for example 16
     * becomes 8 and 11 becomes 3.
     */
    constructor(size: Int, offset: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                // Creates an array of offset ByteArray rows, each size bytes long, so getByte and
                // setByte index it as [row][column].
                data = java.lang.reflect.Array.newInstance(java.lang.Byte.TYPE, offset, size)
                this.size = size
                this.offset = offset
            }
            else -> {
                this.data = null
                this.size = size
                this.offset = offset and 7
                if (this.offset == 0)
                    this.offset = 8
            }
        }
    }

    constructor(size: Int, offset: Int, block: () -> Unit) {
        kind = 7
        this.size = size
        this.offset = offset
        data = block
    }

    /**
     * The tween runs for size milliseconds after an offset-millisecond delay, and durationMillis
     * and delayMillis report those same two fields.
     */
    constructor(size: Int, offset: Int, easing: Easing) {
        kind = 5
        this.size = size
        this.offset = offset
        data = VectorizedFloatAnimationSpec<AnimationVector>(FloatTweenSpec(size, offset, easing))
    }

    /**
     * Returns the next chunk of at most size bytes and advances offset, or null once offset
     * reaches the end; for example 40000 bytes with size 16000 yields 16000, 16000, 8000, then
     * null.
     */
    override fun readBytes(): ByteArray? {
        val pos = offset
        if (pos >= (data as ByteArray).size)
            return null
        val len = size
        val avail = (data as ByteArray).size - pos
        val actual = if (len < avail) len else avail
        val out = (data as ByteArray).copyOfRange(pos, pos + actual)
        offset += actual
        return out
    }

    /**
     * Both animation methods delegate to the spec built by the kind-5 constructor.
     */
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (data as VectorizedFloatAnimationSpec<AnimationVector>).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (data as VectorizedFloatAnimationSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The wrapped mapping produces the result; only positions in 0..offset are validated, against
     * size as the transformed bound, and other positions are returned unchecked.
     */
    override fun originalToTransformed(position: Int): Int {
        val result = (data as OffsetMapping).originalToTransformed(position)
        if (position >= 0 && position <= offset) {
            checkTransformedOffset(result, size, position)
        }
        return result
    }

    override val delayMillis: Int
        get() = offset

    /**
     * Mirror of originalToTransformed: positions in 0..size are validated against offset as the
     * original bound.
     */
    override fun transformedToOriginal(position: Int): Int {
        val result = (data as OffsetMapping).transformedToOriginal(position)
        if (position >= 0 && position <= size) {
            checkOriginalOffset(result, offset, position)
        }
        return result
    }

    /**
     * Best-fit pick: removes and returns the smallest pooled buffer at least minSize long, so the
     * caller may get a larger array than asked for. Shares this instance's lock with recycle.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun takeBuffer(minSize: Int): ByteArray {
        val data = this.data as ArrayList<ByteArray>
        var bestIndex = -1
        for (i in 0 until data.size) {
            if (data[i].size >= minSize) {
                if (bestIndex < 0 || data[i].size < data[bestIndex].size) {
                    bestIndex = i
                }
            }
        }
        if (bestIndex >= 0) {
            return data.removeAt(bestIndex)
        }
        // Rounds minSize up to a multiple of 16384, then never goes below offset; for example
        // 20000 rounds to 32768, and with offset 65536 the new buffer is 65536 bytes.
        val min = (minSize + 16384 - 1) / 16384 * 16384
        val max = Math.max(offset, min)
        return ByteArray(max)
    }

    /**
     * Adds chunk back only while the pool holds fewer than size buffers and not this same array
     * (an identity test, not a content one), so recycling one chunk twice stores it once.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun recycle(chunk: ByteArray) {
        val data = this.data as ArrayList<ByteArray>
        if (data.size < size && !data.any { it === chunk }) {
            data.add(chunk)
        }
    }

    /**
     * Skips only the four JSON whitespace characters and stops at the end of the text without
     * error.
     */
    fun skipWhitespace() {
        loop@ while (true) {
            if (size >= (data as String).length) break@loop
            when ((data as String)[size]) {
                ' ', '\t', '\n', '\r' -> size++
                else -> break@loop
            }
        }
    }

    override val durationMillis: Int
        get() = size

    /**
     * Recursive-descent parse of one value at the cursor; whitespace before it must already be
     * skipped and whitespace after it is left. Depths 0 through 16 are accepted, anything deeper
     * fails with too_deep. Errors carry a code and the cursor or start index.
     */
    fun parseValue(depth: Int): JsonValue {
        if (depth > 16) {
            throw CodedException("too_deep", size)
        }
        // offset is never reset here, so the 20000 limit counts every value, nested ones included,
        // across all calls on this reader.
        offset++
        if (offset > 20000) {
            throw CodedException("too_many_values", size)
        }
        if (size >= (data as String).length) {
            throw CodedException("unexpected_end", size)
        }
        val c = (data as String)[size]
        when (c) {
            '{' -> {
                size++
                val map = LinkedHashMap<String, JsonValue>()
                this.skipWhitespace()
                if (size < (data as String).length && (data as String)[size] == '}') {
                    size++
                    return ObjectValue(map)
                }
                while (true) {
                    this.skipWhitespace()
                    // A trailing comma such as {"a":1,} arrives here at '}' and fails with
                    // expected_name.
                    if (size >= (data as String).length || (data as String)[size] != '"') {
                        throw CodedException("expected_name", size)
                    }
                    // Kept so a duplicate key is reported at its opening quote rather than after
                    // it.
                    val keyStart = size
                    val key = this.parseString()
                    // Keys are compared after parseString's NFC normalization, so two spellings
                    // that normalize alike count as duplicates.
                    if (map.containsKey(key)) {
                        throw CodedException("duplicate_name", keyStart)
                    }
                    this.skipWhitespace()
                    if (size >= (data as String).length || (data as String)[size] != ':') {
                        throw CodedException("expected_colon", size)
                    }
                    size++
                    this.skipWhitespace()
                    val value = this.parseValue(depth + 1)
                    map[key] = value
                    this.skipWhitespace()
                    if (size >= (data as String).length) {
                        throw CodedException("unexpected_end", size)
                    }
                    val next = (data as String)[size]
                    if (next == ',') {
                        size++
                    } else if (next == '}') {
                        size++
                        return ObjectValue(map)
                    } else {
                        throw CodedException("unexpected_char", size)
                    }
                }
            }
            '[' -> {
                size++
                val list = ArrayList<JsonValue>()
                this.skipWhitespace()
                // A trailing comma such as [1,] reaches parseValue at ']' and fails there with
                // unexpected_char.
                if (size < (data as String).length && (data as String)[size] == ']') {
                    size++
                    return ArrayValue(list)
                }
                while (true) {
                    this.skipWhitespace()
                    val value = this.parseValue(depth + 1)
                    list.add(value)
                    this.skipWhitespace()
                    if (size >= (data as String).length) {
                        throw CodedException("unexpected_end", size)
                    }
                    val next = (data as String)[size]
                    if (next == ',') {
                        size++
                    } else if (next == ']') {
                        size++
                        return ArrayValue(list)
                    } else {
                        throw CodedException("unexpected_char", size)
                    }
                }
            }
            '"' -> return TextValue2(this.parseString())
            't' -> {
                val value = BooleanValue(true)
                // The literal must match in full; "tru" fails with unexpected_char at the 't'.
                this.expectLiteral(value, "true")
                return value
            }
            'f' -> {
                val value = BooleanValue(false)
                this.expectLiteral(value, "false")
                return value
            }
            'n' -> {
                val value = JsonNull
                this.expectLiteral(value, "null")
                return value
            }
        }
        // Follows the JSON number grammar: optional minus, then a lone 0 or a digit run without a
        // leading zero, an optional fraction with at least one digit, and an optional exponent
        // with at least one digit.
        if (c == '-' || c in '0'..'9') {
            val start = size
            if ((data as String)[start] == '-') {
                size++
            }
            if (size >= (data as String).length) {
                throw CodedException("bad_number", start)
            }
            // A leading 0 consumes one digit only, so "012" yields 0 and leaves "12" for the
            // caller, which then fails on an unexpected character.
            if ((data as String)[size] == '0') {
                size++
            } else if ((data as String)[size] in '1'..'9') {
                while (size < (data as String).length && (data as String)[size] in '0'..'9') {
                    size++
                }
            } else {
                throw CodedException("bad_number", start)
            }
            if (size < (data as String).length && (data as String)[size] == '.') {
                size++
                if (size >= (data as String).length) {
                    throw CodedException("bad_number", start)
                }
                if ((data as String)[size] in '0'..'9') {
                    while (size < (data as String).length && (data as String)[size] in '0'..'9') {
                        size++
                    }
                } else {
                    throw CodedException("bad_number", start)
                }
            }
            if (size < (data as String).length && ((data as String)[size] == 'e' || (data as String)[size] == 'E')) {
                size++
                if (size < (data as String).length && ((data as String)[size] == '+' || (data as String)[size] == '-')) {
                    size++
                }
                if (size < (data as String).length && (data as String)[size] in '0'..'9') {
                    while (size < (data as String).length && (data as String)[size] in '0'..'9') {
                        size++
                    }
                } else {
                    throw CodedException("bad_number", start)
                }
            }
            // Literals over 32 characters are rejected before conversion, and a value whose double
            // overflows, such as 1e400 becoming Infinity, is rejected after it.
            if (size - start > 32) {
                throw CodedException("bad_number", start)
            }
            val raw = (data as String).substring(start, size)
            val value = raw.toDouble()
            if (value.isInfinite() || value.isNaN()) {
                throw CodedException("bad_number", start)
            }
            return NumberValue(value)
        }
        throw CodedException("unexpected_char", size)
    }

    /**
     * Reads column offset of row index in the kind-9 matrix.
     */
    @Suppress("UNCHECKED_CAST")
    fun getByte(offset: Int, index: Int): Byte {
        return (data as Array<ByteArray>)[index][offset]
    }

    /** Builds a camera report line; at most [size] lines are produced. */
    fun cameraReport(camera: Int, left: Int?, right: Int?, signal: Int?): String? {
        // Only cameras 2 and 3 report; any other camera clears the remembered state so the next
        // valid call is never treated as a repeat.
        if (camera != 2 && camera != 3) {
            data = null
            return null
        }
        val leftOn = left == 1
        val rightOn = right == 1
        val state = Triple(camera, leftOn, rightOn)
        // An unchanged (camera, leftOn, rightOn) state returns null, so a line is produced only
        // when the state changes.
        if (state == data as Triple<*, *, *>?) {
            return null
        }
        data = state
        // A state with both sides off is still remembered but produces no line and uses no quota.
        if (!leftOn && !rightOn) {
            return null
        }
        // offset counts produced lines; once it reaches size, state changes are still tracked but
        // nothing more is returned.
        if (offset >= size) {
            return null
        }
        offset++
        val side = if (camera == 2) "sol" else "sag"
        // frame is 1 when the side matching the camera is on: left for camera 2, right for camera
        // 3.
        val frame = if (if (camera == 2) leftOn else camera == 3 && rightOn) 1 else 0
        // A null signal, left or right prints as "-"; left and right show their raw values, not
        // the derived booleans.
        return "kamera=" + side + " sinyal=" + (signal ?: "-") + " sol=" + (left ?: "-") + " sag=" + (right ?: "-") + " cerceve=" + frame
    }

    fun parseString(): String {
        val start = size
        size++
        val sb = StringBuilder()
        while (true) {
            if (size >= (data as String).length) {
                throw CodedException("unexpected_end", size)
            }
            val c = (data as String)[size]
            when (c) {
                '\\' -> {
                    if (size + 1 >= (data as String).length) {
                        throw CodedException("unexpected_end", size)
                    }
                    val next = (data as String)[size + 1]
                    when (next) {
                        '\\' -> {
                            sb.append(next)
                            size += 2
                        }
                        '/', '"' -> {
                            sb.append(next)
                            size += 2
                        }
                        'n', 'b', 'f', 'r', 't' -> throw CodedException("control_char", size)
                        'u' -> {
                            if (size + 6 > (data as String).length) {
                                throw CodedException("bad_escape", size)
                            }
                            // Exactly four hex digits become one UTF-16 unit; a supplementary
                            // character must arrive as two consecutive escapes or as raw
                            // surrogates, which the pairing check below then verifies.
                            val code = (data as String).substring(size + 2, size + 6)
                            for (i in 0 until code.length) {
                                val h = code[i]
                                if (h !in '0'..'9' && h !in 'a'..'f' && h !in 'A'..'F') {
                                    throw CodedException("bad_escape", size)
                                }
                            }
                            sb.append(code.toInt(16).toChar())
                            size += 6
                        }
                        else -> throw CodedException("bad_escape", size)
                    }
                }
                '"' -> {
                    size++
                    val decoded = sb.toString()
                    // Reject control, bidi and BOM characters as well as unpaired surrogates
                    var i = 0
                    while (i < decoded.length) {
                        val ch = decoded[i]
                        if (ch < ' ' || ('\u007f' <= ch && ch < '\u00a0') || ('\u202a' <= ch && ch < '\u202f')
                            || ('\u2066' <= ch && ch < '\u206a') || ch == '\u200e' || ch == '\u200f'
                            || ch == '\u061c' || ch == '\ufeff'
                        ) {
                            throw CodedException("forbidden_char", start)
                        }
                        if (Character.isHighSurrogate(ch)) {
                            if (i + 1 >= decoded.length || !Character.isLowSurrogate(decoded[i + 1])) {
                                throw CodedException("bad_unicode", start)
                            }
                            i += 2
                            continue
                        }
                        if (Character.isLowSurrogate(ch)) {
                            throw CodedException("bad_unicode", start)
                        }
                        i++
                    }
                    // The returned text can differ from the source; for example a letter plus a
                    // combining accent becomes the single precomposed character.
                    return Normalizer.normalize(decoded, Normalizer.Form.NFC)
                }
                else -> {
                    sb.append(c)
                    size++
                }
            }
            // Checked after each decoded character, so up to 8192 characters are allowed and an
            // escape counts as one.
            if (sb.length > 8192) {
                throw CodedException("string_too_long", start)
            }
        }
    }

    /**
     * Only the prefix is checked, so "trueX" consumes "true" and leaves X for the caller; value is
     * not used.
     */
    fun expectLiteral(value: JsonValue, literal: String) {
        if (!(data as String).startsWith(literal, size)) {
            throw CodedException("unexpected_char", size)
        }
        size += literal.length
    }

    /**
     * Keeps only the low 8 bits of value, so 257 is stored as 1.
     */
    @Suppress("UNCHECKED_CAST")
    fun setByte(offset: Int, index: Int, value: Int) {
        (data as Array<ByteArray>)[index][offset] = value.toByte()
    }

    /**
     * Kind 9 renders row by row, two characters per cell: " 0", " 1", or two spaces for any other
     * byte, with a newline after each row; every other kind uses the default string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        when (kind) {
            9 -> {
                val width = size
                val height = offset
                val builder = StringBuilder(width * 2 * height + 2)
                for (y in 0 until height) {
                    val row = (data as Array<ByteArray>)[y]
                    for (x in 0 until width) {
                        when (row[x].toInt()) {
                            0 -> builder.append(" 0")
                            1 -> builder.append(" 1")
                            else -> builder.append("  ")
                        }
                    }
                    builder.append('\n')
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
