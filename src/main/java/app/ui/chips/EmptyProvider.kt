package app.ui.chips

/**
 * Her çağrıda [ConditionGroup.VALUE] döndüren tekil sağlayıcı.
 */
class EmptyProvider : () -> Any? {
    override fun invoke(): Any? = ConditionGroup.VALUE

    companion object {
        /**
         * The provider holds no state, so one shared instance serves everyone.
         */
        @JvmField
        val EMPTY = EmptyProvider()
    }
}
