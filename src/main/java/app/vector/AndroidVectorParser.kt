package app.vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.TypedValue
import app.kayit.TextStateHolder
import app.transfer.UsageLog
import app.xml.AttributeUtils

/**
 * Wraps [XmlResourceParser] and offers utility functions to read attributes
 * from it, collecting the changing configurations of the read attributes.
 */
class AndroidVectorParser(@JvmField val parser: XmlResourceParser) {
    @JvmField
    val cache: TextStateHolder = TextStateHolder(27)

    /**
     * Only ever OR-ed with new bits and never cleared here, so it holds every
     * changing-configuration flag from all attributes read so far.
     */
    @JvmField
    var config: Int = 0

    /**
     * Inflates a Complex color from the VectorDrawable's XMLs. This can be a
     * Gradient or a Color.
     *
     * @param a the TypedArray containing the Color information.
     * @param theme the Resources theming.
     * @param name the Tag name of the color.
     * @param index the index to read from the TypedArray.
     * @return a UsageLog containing either the inflated Color or Gradient.
     */
    fun inflateColor(a: TypedArray, theme: Resources.Theme?, name: String, index: Int): UsageLog {
        if (AttributeUtils.hasAttribute(parser, name)) {
            val typedValue = TypedValue()
            a.getValue(index, typedValue)
            // Only inline color literals are returned directly. Other values, such as references
            // to color resources, fall through to resource parsing.
            val isColorType = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
            if (isColorType) {
                return UsageLog(null, typedValue.data).also {
                    addConfig(a.changingConfigurations)
                }
            }
            val complexColor = a.resources.run {
                // Gives 0 when the value is not a resource reference. Any parse exception is
                // logged and turned into null, which falls back to the default color.
                val resourceId = a.getResourceId(index, 0)
                try {
                    UsageLog.parseGradient(this, resourceId, theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
            }
            // If the color isn't a primitive color and is defined by a resource,
            // use the deserialized complex color.
            if (complexColor != null) {
                return complexColor.also { addConfig(a.changingConfigurations) }
            }
        }
        // Reached when the attribute is absent or the complex color failed. The result has color 0
        // and no gradient. Configurations are recorded on every return path.
        return UsageLog(null, 0).also { addConfig(a.changingConfigurations) }
    }

    /**
     * Inflates a Float attribute.
     *
     * @param a the TypedArray containing the attribute.
     * @param name the Tag name of the attribute.
     * @param index the index to read from the TypedArray.
     * @param default the default value.
     * @return a Float with the inflated attribute or [default].
     */
    fun readFloat(a: TypedArray, name: String, index: Int, default: Float): Float {
        val ret = if (AttributeUtils.hasAttribute(parser, name)) a.getFloat(index, default) else default
        // Recorded even when the attribute is absent and the default is returned.
        addConfig(a.changingConfigurations)
        return ret
    }

    fun addConfig(config: Int) {
        this.config = this.config or config
    }

    /**
     * Equality and hashCode use only parser and config, not cache. Two wrappers of one parser stop
     * being equal once they have read different attributes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (parser != other.parser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int = config.hashCode() + parser.hashCode() * 31

    override fun toString(): String = "AndroidVectorParser(xmlParser=$parser, config=$config)"
}
