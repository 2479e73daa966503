package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One hit of the settings search: a card entry ([isStatic] false, subtitle = card and group) or a
 * settings/design entry ([isStatic] true, subtitle = its section); [onClick] opens it.
 * SortKeyComparator (Java, mode 2) knows the class as MenuItem2 and ranks hits by [label].
 */
class MenuItem2(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val isStatic: Boolean,
    val onClick: () -> Unit,
) {
    /** The hit's title, as a field for SortKeyComparator. */
    @JvmField
    val label: String = title
}

/** The search hit under the name CameraScreens builds it by. */
typealias SearchResultItem = MenuItem2
