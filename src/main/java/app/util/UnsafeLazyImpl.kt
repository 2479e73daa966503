// Uses the standard library's internal UNINITIALIZED_VALUE sentinel.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.Serializable

/** Kilitsiz tembel değer; yalnız tek iş parçacığından erişim içindir. */
internal class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UNINITIALIZED_VALUE

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            // Two threads can both see the sentinel here and run the initializer twice.
            if (_value === UNINITIALIZED_VALUE) {
                // If this throws, the next read tries again.
                _value = initializer!!()
                initializer = null
            }
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    /**
     * This does not start initialization.
     */
    override fun toString(): String = if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

}
