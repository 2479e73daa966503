/*
 * Holds a slot, an optional source, a changeable deadline and a completion callback.
 */
package app.transfer

class ScheduledTask(val slot: Int, val target: ByteSource?, var deadline: Long, val onDone: (Any?) -> Unit)
