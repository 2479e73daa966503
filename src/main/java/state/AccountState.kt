package state

/** The phone account as the phone-control card reads it: whether an account is set up. */
data class AccountState(val hasAccount: Boolean = false)
