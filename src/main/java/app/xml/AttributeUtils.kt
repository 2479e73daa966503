package app.xml

import org.xmlpull.v1.XmlPullParser

/** androidx.core's TypedArrayUtils.hasAttribute: whether the tag sets the android: attribute [name]. */
object AttributeUtils {
    private const val NAMESPACE = "http://schemas.android.com/apk/res/android"

    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean = parser.getAttributeValue(NAMESPACE, name) != null
}
