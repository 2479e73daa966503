package prefs

/** The settings the phone-control switch writes (isPhoneControlEnabled): the app preferences. */
typealias PhoneSettings = app.trip.AppPreferences
