/*
 * Wraps a single AutomationRule draft as a Tagged value whose equality, hash and text form all
 * come from the draft alone. Two instances with equal drafts therefore compare equal and hash the
 * same.
 */
package app.torvetro.ui

import app.automation.AutomationRule

class PhoneSelection(val draft: AutomationRule) : Tagged {

    override fun toString(): String {
        return ("TelefonSec" + "(" + "taslak=" + draft + ")")
    }

    override fun hashCode(): Int {
        return (draft.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneSelection) return false
        if (draft != other.draft) return false
        return true
    }
}
