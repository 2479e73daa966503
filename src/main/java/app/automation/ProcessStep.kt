package app.automation

/** The step an automation run has reached: its position in the rule's steps, which the run's status shows ([ProcessStatus.step]). */
class ProcessStep(@JvmField val step: Int)
