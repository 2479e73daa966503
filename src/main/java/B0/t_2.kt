package B0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

/** SemanticsPropertiesKt setters under their shrunk names; a role is passed as its raw value. */
object t_2 {
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver) = receiver.heading()

    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver) = receiver.disabled()

    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    /** Callers holding a String? (TextSemanticsAction): the setter takes a String, so null fails as it would there. */
    @JvmStatic
    @JvmName("fNullable")
    fun f(receiver: SemanticsPropertyReceiver, value: String?) {
        receiver.contentDescription = value!!
    }

    @JvmStatic
    fun g(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.role = f_2.a(value)
    }

    @JvmStatic
    fun h(receiver: SemanticsPropertyReceiver, value: Boolean) {
        receiver.selected = value
    }

    @JvmStatic
    fun i(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.stateDescription = value
    }
}
