// Stand-in for the R class of androidx.core (an Android-only AAR that no registry serves as a jar): the styleables the app reads.
package androidx.core;

public final class R {
    public static final class styleable {
        /** startColor, endColor, type, centerX, centerY, gradientRadius, tileMode, centerColor, startX, startY, endX, endY. */
        public static final int[] GradientColor = {
                android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
                android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
                android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
        /** color, offset. */
        public static final int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};
    }
}
