/*
 * Builds the relative path and query for one page of the vehicle list.
 */
package app.sync

import java.net.URLEncoder

/**
 * Araç listesi isteğinin yolunu kurar.
 */
internal class VehicleListRequest(
    private val page: Int,
    private val pageSize: Int,
    private val sort: String,
    private val search: String,
    private val mine: Boolean,
) : Function1<String, Any?> {
    override fun invoke(token: String): Any? {
        // The search text is trimmed, cut to 40 characters and URL-encoded. Blank text omits the
        // parameter entirely.
        val searchQuery = if (search.isNotBlank()) {
            "&ara=" + URLEncoder.encode(search.trim().take(40), "UTF-8")
        } else {
            ""
        }
        // For example, page 2, size 20, sort "ad", mine true and search "a b" give
        // "Liste?sayfa=2&adet=20&siralama=ad&benim=true&ara=a+b".
        return "Liste?sayfa=$page&adet=$pageSize&siralama=$sort&benim=$mine$searchQuery"
    }
}
