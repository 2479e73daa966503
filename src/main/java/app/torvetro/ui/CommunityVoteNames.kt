package app.torvetro.ui

import app.automation.Card

/** The card's identity as the vote code keys it: its share code (the pending set holds codes, as in removePhoneSelection). */
internal val Card.name: String get() = kod

/** The card with a new vote count and own-vote flag, as the vote answer gives them. */
internal fun Card.copy(votes: Int, votedByMe: Boolean): Card = copy(oy = votes, oyVerdimMi = votedByMe)
