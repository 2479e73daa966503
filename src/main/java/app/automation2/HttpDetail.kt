package app.automation2

import app.torvetro.ui.Tagged

/**
 * The saved automation whose details are to be shown, by its code; like DetailCode, equal when
 * the codes are equal.
 */
data class HttpDetail(val kod: String) : Tagged
