/*
 * Text part of a dial with position, horizontal and vertical alignment, text style, content, an
 * optional maximum width and an Appearance. snapshot returns that Appearance, which is where
 * runMotionLoop reads motion.
 */
package app.dial

import app.lazy.AppUtils

data class TextElement(
    val positionX: Float,
    val positionY: Float,
    val horizontalAlign: Alignment,
    val verticalAlign: CleanupWorker,
    val textStyle: TextStyle2,
    val content: AppUtils,
    val maxWidth: Float?,
    val style: Appearance
) : DataSource2() {
    override val snapshot: Appearance get() = style

    override fun toString(): String =
        "Yazi(x=$positionX, y=$positionY, hiza=$horizontalAlign, dikey=$verticalAlign, yazi=$textStyle, " +
            "icerik=$content, enCok=$maxWidth, g=$style)"
}
