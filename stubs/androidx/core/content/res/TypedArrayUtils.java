// Stand-in for androidx.core.content.res.TypedArrayUtils (androidx.core is an Android-only AAR that no registry serves as a jar).
package androidx.core.content.res;

import org.xmlpull.v1.XmlPullParser;

public final class TypedArrayUtils {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res/android";

    private TypedArrayUtils() {
    }

    /** True when the current tag has the android: attribute attrName. */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue(NAMESPACE, attrName) != null;
    }
}
