package controls

/** The kind of a trigger: the part before the first ':' ("esik", "sure", ...), or the trigger itself. */
object TriggerKinds {
    fun kindOf(trigger: String): String = trigger.substringBefore(':')
}
