package app.util

import java.io.Serializable

/** Kilitsiz tembel değer; yalnız tek iş parçacığından erişim içindir. */
internal class UnsafeLazyImpl<out T>(initializer: () -> T) : ValueHolder<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = EnterExitState.UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            // Two threads can both see the sentinel here and run the initializer twice.
            if (_value === EnterExitState.UNINITIALIZED) {
                // If this throws, the next read tries again.
                _value = initializer!!()
                initializer = null
            }
            return _value as T
        }

    /**
     * This does not start initialization.
     */
    override fun toString(): String = if (_value !== EnterExitState.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

}
