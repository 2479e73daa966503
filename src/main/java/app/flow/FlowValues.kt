package app.flow

import app.params.FlowParameter

/** Value edits of a flow step. */
object FlowValues {
    /** [parameter] with the number [value] set. */
    @JvmStatic
    fun withNumber(parameter: FlowParameter, value: Double): FlowParameter = parameter.copy(number = value)
}
