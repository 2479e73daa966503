package app.torvetro.ui

/**
 * SAHNEDE YERLEŞEN ÖĞE: türü, genişliği, yüksekliği ve konumu.
 */
data class SceneWidget(
    val tur: InfoLabel,
    val w: Int,
    val h: Int,
    @JvmField
    val x: Float,
    @JvmField
    val y: Float,
    val gen: Float,
) {
    val type: InfoLabel get() = tur
    val width: Int get() = w
    val height: Int get() = h

    /** Another size of the same widget (SwitchLambda). */
    fun copy(width: Int, height: Int): SceneWidget = copy(w = width, h = height)

    companion object {
        /**
         * The compiled copy-with-defaults call as the Java drag handler makes it (DragOffsetHandler):
         * the fields after [tur] in order; a set [mask] bit i keeps [s]'s value of the i-th field.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(s: SceneWidget, w: Int, h: Int, x: Float, y: Float, gen: Float, mask: Int): SceneWidget =
            SceneWidget(
                s.tur,
                if (mask and 2 != 0) s.w else w,
                if (mask and 4 != 0) s.h else h,
                if (mask and 8 != 0) s.x else x,
                if (mask and 16 != 0) s.y else y,
                if (mask and 32 != 0) s.gen else gen,
            )

        /** The same copy-with-mask under the name the Java resize handler calls (SizeAnimationLambda). */
        @JvmStatic
        @JvmName("copy")
        fun copyMasked(s: SceneWidget, w: Int, h: Int, x: Float, y: Float, gen: Float, mask: Int): SceneWidget =
            copyWithMask(s, w, h, x, y, gen, mask)
    }
}
