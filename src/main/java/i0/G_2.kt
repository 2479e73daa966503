package i0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes

/** VectorKt and PathParserKt under their shrunk name; the fill type is its raw value. */
object G_2 {
    @JvmField
    val a: Int = if (DefaultFillType == PathFillType.EvenOdd) 1 else 0

    @JvmStatic
    fun a(pathData: String): List<PathNode> = addPathNodes(pathData)
}
