/*
 * Condition node that nests child conditions under its mantik value and can itself be a child of
 * another Group.
 */
package app.automation2

public data class Group(val mantik: String, val items: List<Condition>) : Condition {
    override fun toString(): String = "Grup(mantik=$mantik, ogeler=$items)"
}
