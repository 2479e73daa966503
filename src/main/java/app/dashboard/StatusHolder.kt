/*
 * Pairs a status string with optional colour details.
 */
package app.dashboard

class StatusHolder(val durum: String, val detail: app.dashboard.KadranColors?)
