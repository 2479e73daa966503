package app.commands

/**
 * Tap on a passive car tile (kind 2: trunk, camera or lock while driving): such a tile does
 * nothing on a tap; its long press tells why it is off.
 */
class PermissionAction2(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
