package app.pinlock

// The names AppLockPinCoroutine gives a PIN attempt's result (Sonuc) and its cases.

/** A PIN attempt's result. */
typealias ActiveSession = Sonuc

/** No lock record (or it could not be checked): what a failing attempt gives, as in verifyPin. */
typealias AddressComparator = Sonuc.KILIT_YOK

/** The right PIN: the lock opens (AppLock.lockedFlow goes false). */
typealias ConditionGroup = Sonuc.BASARILI
