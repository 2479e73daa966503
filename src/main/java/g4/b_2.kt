package g4

/**
 * A mutex waiter with the [h] owner it locks for (kotlinx.coroutines.sync's
 * CancellableContinuationWithOwner) under its shrunk name. Stand-in: the library class is internal,
 * so only the owner field the cancel callback reads is written.
 */
class b_2(@JvmField val h: Any?)
