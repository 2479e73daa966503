package app.settings

/**
 * A cell of the shortcut grid: the app it opens ([packageName]), its place and size on the grid,
 * whether it is hidden or pinned, and the [label] the user gave it (null: the app's own name).
 */
data class ShortcutSlot(
    val packageName: String,
    val column: Int,
    val row: Int,
    val width: Int,
    val height: Int,
    val hidden: Boolean,
    val pinned: Boolean,
    val label: String?,
) {
    companion object {
        /**
         * The copy with its compiled default mask: a set bit keeps [slot]'s field (bit 0 the package, which
         * is never given here, bits 1 to 7 the fields after it in order).
         */
        @JvmStatic
        fun copy(
            slot: ShortcutSlot,
            column: Int,
            row: Int,
            width: Int,
            height: Int,
            hidden: Boolean,
            pinned: Boolean,
            label: String?,
            mask: Int,
        ): ShortcutSlot = ShortcutSlot(
            slot.packageName,
            if (mask and 2 != 0) slot.column else column,
            if (mask and 4 != 0) slot.row else row,
            if (mask and 8 != 0) slot.width else width,
            if (mask and 16 != 0) slot.height else height,
            if (mask and 32 != 0) slot.hidden else hidden,
            if (mask and 64 != 0) slot.pinned else pinned,
            if (mask and 128 != 0) slot.label else label,
        )
    }
}
