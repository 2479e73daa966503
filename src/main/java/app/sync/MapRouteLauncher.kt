/*
 * Turns a text command naming a map provider and a destination into a route link and opens it in
 * Google Maps or Yandex Navigation, reporting the outcome as an AracKomutlari.Sonuc.
 * launchNavigation drives the flow: parseCommand yields a TargetMessage, and buildRouteTarget
 * picks a link and package through parseMapLink or parseCoordinates. startRouteIntent then either
 * starts an ACTION_VIEW activity or, when the display setting names the target package, hands the
 * link to DisplayBridge for another display. When a Yandex rtext route fails, parseViaPoints and
 * buildYandexRoute rewrite it as a build_route_on_map link and retry once.
 */
package app.sync

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.draw.DrawHelperFactory
import app.i18n.MessageBus
import app.transfer.LinkTarget
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.gosterge.DisplayBridge
import app.torvetro.arac.gosterge.DisplaySetting
import app.torvetro.arac.gosterge.SettingsStore
import java.net.URI
import java.net.URLEncoder
import java.util.Locale

object MapRouteLauncher {
    /**
     * Probed in order by launchNavigation, where the first installed package replaces the default
     * Google package; isMapsPackage checks membership here.
     */
    val mapsPackages = listOf(
        "com.google.android.apps.maps",
        "app.revanced.android.apps.maps"
    )

    val coordinatePattern = "".toRegex()

    fun launchNavigation(context: Context, metin: String): AracKomutlari.Sonuc {
        // A command that fails parseCommand is rejected before any package lookup or intent.
        val komut = parseCommand(metin) ?: return AracKomutlari.Sonuc(
            "reddedildi",
            MessageBus.localize("ak.gecersizDeger")
        )

        var hedef = buildRouteTarget(komut)
        val haritaAdi = if (hedef.title == MAPS_PACKAGE) "Google Haritalar" else "Yandex Navigasyon"
        if (hedef.title == MAPS_PACKAGE) {
            // getPackageInfo throws when a package is missing, so a successful runCatching means
            // it is installed; if none is, MAPS_PACKAGE is kept and the LinkTarget title carries
            // the chosen package.
            val mapsPackage = mapsPackages.firstOrNull { packageName ->
                runCatching {
                    context.packageManager.getPackageInfo(packageName, 0)
                }.isSuccess
            } ?: MAPS_PACKAGE
            hedef = LinkTarget(1, hedef.uri, mapsPackage)
        }

        val uri = hedef.uri
        checkNotNull(uri) // buildRouteTarget and parseMapLink always give an address
        val ayar: DisplaySetting = SettingsStore.settingsFlow.value
        val packageName = hedef.title
        // The display path is taken only when yazilim is "uygulama" and the configured package
        // equals the target's package.
        val dogrudanHedef = ayar.yazilim == "uygulama" &&
            ayar.uygulamaPaketi == packageName

        return try {
            // A Yandex link carrying an rtext route is retried as an explicit build_route_on_map link.
            try {
                startRouteIntent(dogrudanHedef, ayar, hedef, context, uri)
            } catch (error: ActivityNotFoundException) {
                // On a missing activity only Yandex links get a retry; with no usable rtext the
                // error is rethrown to the outer handler, giving "reddedildi".
                val viaPoints = if (packageName == YANDEX_NAVIGATION_PACKAGE) {
                    parseViaPoints(uri)
                } else {
                    null
                }
                if (viaPoints == null) {
                    throw error
                }
                startRouteIntent(dogrudanHedef, ayar, hedef, context, buildYandexRoute(viaPoints))
            } catch (error: IllegalStateException) {
                // IllegalStateException comes from the check calls in startRouteIntent, so this
                // retry applies only to the direct display path with Yandex; a second failure
                // reaches the outer handlers.
                val viaPoints = if (dogrudanHedef && packageName == YANDEX_NAVIGATION_PACKAGE) {
                    parseViaPoints(uri)
                } else {
                    null
                }
                if (viaPoints == null) {
                    throw error
                }
                startRouteIntent(dogrudanHedef, ayar, hedef, context, buildYandexRoute(viaPoints))
            }
            AracKomutlari.Sonuc(
                "basarili",
                MessageBus.localize("gs.rotaAcildi", "" to haritaAdi)
            )
        } catch (error: ActivityNotFoundException) {
            AracKomutlari.Sonuc(
                "reddedildi",
                MessageBus.localize("", "" to haritaAdi)
            )
        } catch (error: SecurityException) {
            AracKomutlari.Sonuc(
                "basarisiz",
                MessageBus.localize("gs.rotaAcilamadi", "" to haritaAdi)
            )
        } catch (error: IllegalStateException) {
            AracKomutlari.Sonuc(
                "basarisiz",
                MessageBus.localize("ay.rotaHata")
            )
        }
    }

    /**
     * On the direct path, check throws IllegalStateException unless the setting is enabled and
     * display 0 reports a positive displayId and the same package; the parcel returned by transact
     * is recycled at once.
     */
    fun startRouteIntent(
        dogrudanHedef: Boolean,
        ayar: DisplaySetting,
        hedef: LinkTarget,
        context: Context,
        uri: String
    ) {
        val packageName = hedef.title
        if (dogrudanHedef) {
            check(ayar.etkin)
            val display = DisplayBridge.getDisplayInfo(0)
            check(display.displayId > 0 && display.packageName == packageName)
            val haritaIntent = DrawHelperFactory(display, packageName, uri)
            DisplayBridge.transact(display.token, 6, haritaIntent).recycle()
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the view; setPackage pins
            // the app, so an absent app raises ActivityNotFoundException.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    .setPackage(packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Returns null if the link has no parseable query, lacks an rtext parameter, or has any point
     * parseCoordinates rejects (the return inside map exits the function), or if the count falls
     * outside 2..5.
     */
    fun parseViaPoints(link: String): ArrayList<Pair<Double, Double>>? {
        val query = runCatching { URI(link).query }.getOrNull() ?: return null
        val rtext = query.split(*charArrayOf()).firstOrNull { parametre ->
            parametre.startsWith("rtext=")
        } ?: return null
        val coordinates = rtext.removePrefix("rtext=").split(*charArrayOf()).map { nokta ->
            parseCoordinates(nokta) ?: return null
        }
        return coordinates.takeIf { it.size in 2..5 }?.let { ArrayList(it) }
    }

    /**
     * The first point is the origin, the last the destination, and the middle ones become via
     * points numbered from 0; for points A, B, C, D, B becomes lat_via_0 and C lat_via_1. At least
     * two points are expected, as parseViaPoints guarantees.
     */
    fun buildYandexRoute(coordinates: ArrayList<Pair<Double, Double>>): String {
        val (fromLat, fromLon) = coordinates.first()
        val (toLat, toLon) = coordinates.last()
        return StringBuilder(
            "yandexnavi://build_route_on_map?lat_from=$fromLat&lon_from=$fromLon&lat_to=$toLat&lon_to=$toLon"
        ).apply {
            coordinates.drop(1).dropLast(1).forEachIndexed { index, (lat, lon) ->
                append("&lat_via_$index=$lat&lon_via_$index=$lon")
            }
        }.toString()
    }

    /**
     * True only for "basla" commands routed to Yandex whose destination is coordinates or a
     * recognized map link.
     */
    fun hasYandexRoute(komut: TargetMessage): Boolean {
        val target = buildRouteTarget(komut)
        return komut.startNavigation && target.title == YANDEX_NAVIGATION_PACKAGE &&
            (parseCoordinates(komut.destination) != null || parseMapLink(komut.destination) != null)
    }

    fun buildRouteTarget(komut: TargetMessage): LinkTarget {
        val hedefMetni = komut.destination
        // A recognized https map link is used unchanged with its own package.
        parseMapLink(hedefMetni)?.let { return it }
        val coordinates = parseCoordinates(hedefMetni)
        val destination = coordinates?.let { "${it.first},${it.second}" }
            ?: URLEncoder.encode(hedefMetni, "UTF-8").replace("+", "%20")

        // For coordinates 41.0 and 29.0 with "google basla", this yields
        // google.navigation:q=41.0,29.0&mode=d; without "basla" the web directions URL is used.
        return if (komut.provider == "google") {
            val prefix: String
            val suffix: String
            if (komut.startNavigation) {
                prefix = "google.navigation:q="
                suffix = "&mode=d"
            } else {
                prefix = "https://www.google.com/maps/dir/?api=1&destination="
                suffix = "&travelmode=driving"
            }
            LinkTarget(1, "$prefix$destination$suffix", MAPS_PACKAGE)
        } else {
            // Yandex coordinates build a route with only a destination; plain text goes to map
            // search instead.
            LinkTarget(1, coordinates?.let { (lat, lon) ->
                "yandexnavi://build_route_on_map?lat_to=$lat&lon_to=$lon"
            } ?: "$YANDEX_SEARCH_PREFIX$destination", YANDEX_NAVIGATION_PACKAGE)
        }
    }

    fun isMapsPackage(paket: String?): Boolean {
        return paket != null && paket in mapsPackages
    }

    fun parseMapLink(link: String): LinkTarget? {
        // Only https links qualify, and the host is lowercased before matching; the two-to-seven
        // character tail admits forms like yandex.com.tr.
        val uri = runCatching { URI(link) }.getOrNull() ?: return null
        if (uri.scheme != "https") return null
        val host = uri.host?.lowercase(Locale.ROOT) ?: return null
        val path = uri.path.orEmpty()
        val yandex = host.matches("""^(www\.)?yandex\.[a-z.]{2,7}$""".toRegex()) &&
            (path.startsWith("/navi") || path.startsWith("/maps"))
        // maps.google hosts match with any path, while google hosts need a /maps path.
        val google = host == "" ||
            (host == "" && path.startsWith("/maps")) ||
            host.matches("""^(www\.)?google\.[a-z.]{2,7}$""".toRegex()) && path.startsWith("/maps") ||
            host.matches("""^maps\.google\.[a-z.]{2,7}$""".toRegex())

        return when {
            yandex -> LinkTarget(1, link, YANDEX_NAVIGATION_PACKAGE)
            google -> LinkTarget(1, link, MAPS_PACKAGE)
            else -> null
        }
    }

    /**
     * limit = 2 keeps the destination in one field; the header must be "yandex" or "google",
     * optionally followed by "basla" and nothing else.
     */
    fun parseCommand(metin: String): TargetMessage? {
        val fields = metin.trim().split(*charArrayOf(), limit = 2)
        if (fields.size != 2) {
            return null
        }
        val first = fields[0].split(*charArrayOf())
        if (first[0] !in listOf("yandex", "google")) return null
        val provider = first[0]
        val mode = first.getOrNull(1)
        if (first.size > 2 || mode != null && mode != "basla") return null
        val destination = fields[1].trim()
        // The trimmed destination must hold 1 to 500 characters and no ISO control characters.
        if (destination.isEmpty() || destination.length > 500) return null
        if (destination.any(Character::isISOControl)) return null
        return TargetMessage(provider, destination, mode == "basla")
    }

    /**
     * Takes the first match of coordinatePattern, reading group 1 as latitude and group 2 as
     * longitude; values outside ±90 or ±180 give null.
     */
    fun parseCoordinates(metin: String): Pair<Double, Double>? {
        val eslesme = coordinatePattern.find(metin) ?: return null
        val lat = eslesme.groupValues[1].toDouble()
        val lon = eslesme.groupValues[2].toDouble()
        return if (lat in -90.0..90.0 && lon in -180.0..180.0) lat to lon else null
    }

    private const val MAPS_PACKAGE = "com.google.android.apps.maps"
    /**
     * Used as the LinkTarget title for Yandex targets, and it is the only package for which
     * launchNavigation retries rtext routes.
     */
    private const val YANDEX_NAVIGATION_PACKAGE = "ru.yandex.yandexnavi"
    private const val YANDEX_SEARCH_PREFIX = "yandexnavi://map_search?text="
}
