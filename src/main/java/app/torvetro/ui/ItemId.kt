/*
 * An action identified by a single string id.
 */
package app.torvetro.ui

class ItemId(val id: String) : ActionBase()
