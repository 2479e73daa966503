package app.torvetro.ui

/** The community screen's open item (Topluluk, Ayrinti, ToplulukKur, or the cleared session): the Tagged states. */
typealias CommunityAction = Tagged

/** A community being set up with its code; StateUpdater and the share coroutine name it GroupKey. */
typealias GroupKey = ToplulukKur

/** The group code (kod). */
val ToplulukKur.code: String get() = kod

/** A shared automation card's code (kod). */
val app.automation.Card.code: String get() = kod
