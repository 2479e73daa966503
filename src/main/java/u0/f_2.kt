package u0

/** Compose's node helpers (DelegatableNode) under their shrunk names. */
object f_2 {
    /** requireOwner: the host view that owns the node. */
    @JvmStatic
    fun w(node: S0.o_2): v0.t_2 = node.owner
}
