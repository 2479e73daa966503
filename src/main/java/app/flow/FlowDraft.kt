package app.flow

import app.params.FlowParameter

/**
 * An automation flow being edited: its [id], start step, conditions and actions, [name], whether it is
 * [enabled], and where the next picked action goes in [actions] ([insertAt]; null: at the end).
 */
data class FlowDraft(
    val id: String,
    val trigger: FlowParameter?,
    val conditions: List<FlowParameter>,
    val actions: List<FlowParameter>,
    val name: String?,
    val enabled: Boolean,
    val insertAt: Int?,
) {
    companion object {
        /**
         * The copy with its compiled default mask: a set bit keeps [draft]'s field (bit 0 the id, which is never
         * given here, bits 1 to 6 the fields after it in order).
         */
        @JvmStatic
        fun copy(
            draft: FlowDraft,
            trigger: FlowParameter?,
            conditions: List<FlowParameter>?,
            actions: List<FlowParameter>?,
            name: String?,
            enabled: Boolean,
            insertAt: Int?,
            mask: Int,
        ): FlowDraft = FlowDraft(
            draft.id,
            if (mask and 2 != 0) draft.trigger else trigger,
            if (mask and 4 != 0) draft.conditions else conditions!!,
            if (mask and 8 != 0) draft.actions else actions!!,
            if (mask and 16 != 0) draft.name else name,
            if (mask and 32 != 0) draft.enabled else enabled,
            if (mask and 64 != 0) draft.insertAt else insertAt,
        )
    }
}
