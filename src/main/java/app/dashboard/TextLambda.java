/*
 * Composable body that draws one block of text through DashboardPainter, as a plain String or as
 * an AnnotatedString depending on classId. The captured style, the four spacing floats, the
 * optional line value and contentPadding pass through unchanged. Only the changed flags are
 * altered, by setting bit 0 before K.d_2.g0.
 */
package app.dashboard;
import androidx.compose.runtime.Composer;

public final class TextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int classId;
    /**
     * Must be a String when classId is 0 and an AnnotatedString otherwise; the cast in invoke
     * throws ClassCastException on a mismatch.
     */
    public final CharSequence bullet;
    public final androidx.compose.ui.text.TextStyle style;
    public final float horizontal;
    public final float background;
    public final float slideIn;
    public final float fadeIn;
    /**
     * May be null, being a boxed Float; it goes to the painter as is.
     */
    public final Float line;
    public final int changed;
    public final int contentPadding;

    public TextLambda(final CharSequence bullet, final androidx.compose.ui.text.TextStyle style, final float horizontal, final float background, final float slideIn, final float fadeIn, final Float line, final int changed, final int contentPadding, final int classId) {
        super();
        this.classId = classId;
        this.bullet = bullet;
        this.style = style;
        this.horizontal = horizontal;
        this.background = background;
        this.slideIn = slideIn;
        this.fadeIn = fadeIn;
        this.line = line;
        this.changed = changed;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            case 0: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // For example, changed 4 becomes 5 before K.d_2.g0.
                final int flags = K.d_2.g0(this.changed | 0x1);
                final Float line = this.line;
                final int contentPadding = this.contentPadding;
                DashboardPainter.drawText((String) this.bullet, this.style, this.horizontal, this.background, this.slideIn, this.fadeIn, line, composer, flags, contentPadding);
                return kotlin.Unit.INSTANCE;
            }
            // Any classId other than 0 takes this branch, so values such as 1 or -1 all draw an
            // AnnotatedString block.
            default: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                final int flags = K.d_2.g0(this.changed | 0x1);
                final androidx.compose.ui.text.AnnotatedString bullet = (androidx.compose.ui.text.AnnotatedString) this.bullet;
                final androidx.compose.ui.text.TextStyle style = this.style;
                final Float line = this.line;
                final int contentPadding = this.contentPadding;
                DashboardPainter.drawTextBlock(bullet, style, this.horizontal, this.background, this.slideIn, this.fadeIn, line, composer, flags, contentPadding);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
