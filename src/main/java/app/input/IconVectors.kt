@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

var primaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

var secondaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

var tertiaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

var quaternaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null
