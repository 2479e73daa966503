/*
 * Marks a connection, recording the previous owner and the connector.
 */
package app.sync

data class ConnectedEvent(
    val previousOwner: String,
    val connector: String
) : RequestStateMarker {
    override fun toString(): String = "Baglandi(oncekiSahip=$previousOwner, baglayan=$connector)"
}
