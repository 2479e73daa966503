package app.torvetro.ui

data class Place(
    @JvmField
    val type: AutomationMode,
    @JvmField
    val column: Int,
    @JvmField
    val row: Int,
    val width: Int,
    val height: Int,
    @JvmField
    val flat: Boolean = false,
    @JvmField
    val unlabeled: Boolean = false,
    val packageName: String? = null,
) {
    /** BoardUtils' names for the card's size in grid cells. */
    val columnSpan: Int get() = width
    val rowSpan: Int get() = height

    /**
     * True only when flat is set and type is MENZIL.
     */
    val isFlatMenzil: Boolean get() = flat && type == AutomationMode.MENZIL

    companion object {
        /**
         * The compiled copy-with-defaults call as the Java list actions make it (ListUpdateAction,
         * ListItemUpdater): the fields after [Place.type] in order; a set [mask] bit i keeps [p]'s
         * value of the i-th field (bit 0, the type, is always kept).
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            p: Place, column: Int, row: Int, width: Int, height: Int, flat: Boolean, unlabeled: Boolean,
            packageName: String?, mask: Int,
        ): Place = Place(
            p.type,
            if (mask and 2 != 0) p.column else column,
            if (mask and 4 != 0) p.row else row,
            if (mask and 8 != 0) p.width else width,
            if (mask and 16 != 0) p.height else height,
            if (mask and 32 != 0) p.flat else flat,
            if (mask and 64 != 0) p.unlabeled else unlabeled,
            if (mask and 128 != 0) p.packageName else packageName,
        )
    }
}
