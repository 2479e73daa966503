package app.compose.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/** ImageVector.Builder's constructor and addPath, in their compiled form, under the name their callers use. */
object ImageVectorBuilder {
    /** ImageVector.Builder's constructor in its compiled form (see i0.e_2). */
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        mask: Int,
    ): ImageVector.Builder = i0.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
        tintBlendMode, autoMirror, mask)

    @JvmStatic
    fun addPath(
        builder: ImageVector.Builder,
        pathData: List<PathNode>,
        pathFillType: Int,
        name: String?,
        fill: Brush?,
        fillAlpha: Float,
        stroke: Brush?,
        strokeAlpha: Float,
        strokeLineWidth: Float,
        strokeLineCap: Int,
        strokeLineJoin: Int,
        strokeLineMiter: Float,
        mask: Int,
    ): ImageVector.Builder = i0.e_2.b(builder, pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha,
        strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, mask)
}
