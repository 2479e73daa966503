package app.automation

/** Why a run ended, read back from the engine's message by [StepParser.parseAction]. */
sealed interface FlowItem

/** A message that could not be read. */
object Unknown : FlowItem {
    override fun toString(): String = "Bilinmiyor"
}

/** The run took longer than its time limit ("sure"). */
object Cancelled : FlowItem {
    override fun toString(): String = "Sure"
}

/** A notification step could not be shown ("bildirimGosterilemedi"). */
object Pending : FlowItem {
    override fun toString(): String = "BildirimGosterilemedi"
}

/** A wait for a condition ran out after [a] seconds ("bekle:sure:N"). */
data class WaitStep(val a: Int) : FlowItem

/** A vehicle command failed; [outcome] is r (refused), d (unconfirmed) or h (error). */
data class Command(val commandType: String, val outcome: Char) : FlowItem

/** Unlocking was held back by [blocker]. */
data class LockAction(val blocker: Obstacle) : FlowItem

/** An HTTP step failed with status [code], or with the network error [kind]. */
data class HttpFailure(val code: Int?, val kind: String) : FlowItem

/** A step threw the exception named [a]. */
data class StepValue(val a: String) : FlowItem
