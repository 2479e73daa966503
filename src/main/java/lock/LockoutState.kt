package lock

import app.pinlock.LockState

/** The app lock's state (wrong attempts, wait, stored recovery code) as the lock screen reads it. */
typealias LockoutState = LockState
