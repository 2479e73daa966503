/*
 * Shows a vehicle status panel with a rendered scene image of the current model and builds the
 * text items shown on it. CarStatusContent collects the vehicle identity, resolves the scene
 * definition and variant, and derives a scene key and a per-pose image key. A cached image is used
 * at once; otherwise an effect renders one while the last image of the same scene stays visible.
 * buildStatusItems turns a snapshot and the digital twin into six labeled entries, using bilgisiMİ
 * for tri-state values and buildTyreItem for the two tyres chosen by the pose.
 */
@file:JvmName("CarStatusScreen")

package app.climate.theme

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.climate.config.climateRunning
import app.dashboard.formatNumber as formatDecimal
import app.consumption.ui.BydScreens.formatTemperature
import app.i18n.Localization as I18n
import app.climate.scene.SceneCatalog
import app.climate.scene.SceneImageCache
import app.climate.scene.SceneVariant
import app.climate.scene.renderScene
import app.climate.shared.rememberSceneSelection
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.trip.TyrePosition
import app.torvetro.arac.veri.AracKimligi

/** Panel görünümü: içerik ekran dışı bir katmanda çizilir. */
@JvmField
val defaultModifier: Modifier =
    Modifier
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent { drawContent() }

/**
 * Seçili araç modelinin sahne görselini ve durum simgelerini tek panelde gösterir.
 * Görsel sahne ve poz anahtarıyla önbellekten alınır; yenisi hazırlanana dek son görsel kalır.
 */
@Composable
fun CarStatusContent(
    simgeler: List<GlifSimge>,
    modifier: Modifier,
    poz: CarPose,
    onClick: ((GlifSimge) -> Unit)? = null,
) {
    val palet = LocalProfile.current
    val context = LocalContext.current
    // Collecting the flow as state recomposes the panel whenever the vehicle identity changes,
    // which resolves the definition and variants again.
    val sahneBilgisi by AracKimligi.bilgi.collectAsState()
    val tanim = SceneCatalog.definition(sahneBilgisi.model)
    // The variant list is loaded again only when the definition changes.
    val ornekler = remember(tanim) { SceneCatalog.variants(context, tanim) }
    // A requested variant that is missing from the list is dropped, so selection falls back to the
    // first variant, or to null when the list is empty.
    val istenen = SceneVariant.fromKey(sahneBilgisi.variantKey).takeIf { it in ornekler }
    val (ornek, sahne) = rememberSceneSelection(tanim, istenen ?: ornekler.firstOrNull(), ornekler)
    val klasor = tanim.folder
    // The identity hash of the scene object gives a new scene instance a new key, even with the
    // same folder and variant; for folder "f", variant key "v" and no scene object, the key is
    // "sahne/f/v/0".
    val sahneAnahtari =
        if (klasor != null && ornek != null) {
            "sahne/$klasor/${ornek.key}/${if (sahne != null) System.identityHashCode(sahne) else 0}"
        } else {
            null
        }
    // Appending the pose key gives one cached image per pose, and the image key is null whenever
    // the scene key is null.
    val gorselAnahtari = sahneAnahtari?.let { "$it/${poz.cacheKey()}" }
    // Bu poz için önbellekte hazır görsel varsa hemen kullanılır.
    val gorsel = remember(gorselAnahtari) { mutableStateOf(gorselAnahtari?.let { SceneImageCache.cache.get(it) }) }
    // Aynı sahnede yeni poz hazırlanırken gösterilen son görsel.
    val onceki = remember(sahneAnahtari) { mutableStateOf<ImageBitmap?>(null) }
    // Copies every image that arrives into the fallback, so a later pose change can keep showing
    // it.
    LaunchedEffect(gorsel.value) {
        gorsel.value?.let { onceki.value = it }
    }
    // Runs once per image key and renders only on a cache miss; the rendered result replaces the
    // state, which then triggers the effect above.
    LaunchedEffect(gorselAnahtari) {
        if (gorsel.value == null && sahneAnahtari != null && ornek != null) {
            gorsel.value = renderScene(tanim, ornek, sahneAnahtari, poz, context, sahne)
        }
    }
    // While a new pose renders, gorsel is null and the previous image of the same scene is shown.
    // The fallback is reset whenever the scene key changes, so another scene never shows it.
    val goruntu = gorsel.value ?: onceki.value

    val bilgiDurumu = AracKimligi.bilgi.collectAsState()
    val sahneKlasoru = SceneCatalog.definition(bilgiDurumu.value.model).folder
    // A blank model counts as supported, and so does any model whose definition has a folder.
    val sahneDestekli = sahneKlasoru != null || bilgiDurumu.value.model.isBlank()
    val sealDuzeni = bilgiDurumu.value.model == "Seal" || bilgiDurumu.value.model.isBlank()
    BoxWithConstraints(
        modifier
            .aspectRatio(2.625f)
            .semantics(mergeDescendants = true, properties = SceneDescription(simgeler)),
    ) {
        CarStatusPanel(palet, goruntu, simgeler, poz, sahneKlasoru, onClick, sahneDestekli, sealDuzeni, bilgiDurumu)
    }
}

/**
 * Returns six entries in a fixed order: climate, windows, trunk, doors, then the front and rear
 * tyre for the pose's tyre positions. Only the trunk and door entries can set the warning flag.
 */
fun buildStatusItems(
    arac: CarSnapshot?,
    ikiz: DigitalTwin,
    poz: CarPose,
    tazelikMs: Long,
): List<SahneEtiketi> {
    // Hiç bilinen değer yoksa durum bilinmiyor sayılır.
    val camlar = ikiz.windows.takeIf { liste -> liste.any { it != null } }
    // A null window value counts as 0, so [null, 0, 30] reports open; an all-null list gives null,
    // which is shown as a dash.
    val camAcikMi = camlar?.any { (it ?: 0) > 0 }
    // Only the first four door entries count here. Index 5 is read separately for the trunk below,
    // so the list needs at least six entries.
    val kapilar = ikiz.doors.take(4).takeIf { liste -> liste.any { it != null } }
    val kapiAcikMi = kapilar?.any { it == true }
    var kapiKilitDurumu: Int? = null
    if (arac != null) {
        // The lock state is used only when the snapshot reports that key as settled within
        // tazelikMs; otherwise it stays null.
        kapiKilitDurumu =
            arac.takeIf { it.isSettled(tazelikMs, "ota.getLFDoorLockState") }
                ?.number("ota.getLFDoorLockState")
                ?.toInt()
    }
    val kapiLabel =
        when {
            kapiAcikMi == true -> I18n.text("ya.acik")
            kapiKilitDurumu == 2 -> I18n.text("ya.kilitli")
            kapiKilitDurumu == 1 -> I18n.text("ya.kilitAcik")
            else -> bilgisiMİ(kapiAcikMi)
        }
    val klimaAcikMi = climateRunning(arac, tazelikMs)
    // Null means the climate state is unknown, and it is shown as a dash.
    val kapaliCalisan =
        when (klimaAcikMi) {
            true -> I18n.text("ya.acikCalisan")
            false -> I18n.text("ya.kapaliCalisan")
            null -> "\u2014"
        }
    return listOf(
        SahneEtiketi(nokta = HeaderContent.KLIMA, deger = kapaliCalisan, ad = I18n.text("ya.klima"), uyari = false),
        SahneEtiketi(nokta = HeaderContent.CAMLAR, deger = bilgisiMİ(camAcikMi), ad = I18n.text("ya.camlar"), uyari = false),
        SahneEtiketi(
            nokta = HeaderContent.BAGAJ,
            deger = bilgisiMİ(ikiz.doors[5]),
            ad = I18n.text("ya.bagaj"),
            uyari = ikiz.doors[5] == true,
        ),
        SahneEtiketi(nokta = HeaderContent.KAPILAR, deger = kapiLabel, ad = I18n.text("ya.kapilar"), uyari = kapiAcikMi == true),
        buildTyreItem(b = arac, tur = HeaderContent.ON_LASTIK, konum = poz.frontTyre),
        buildTyreItem(b = arac, tur = HeaderContent.ARKA_LASTIK, konum = poz.rearTyre),
    )
}

/**
 * Maps a tri-state flag to the open text, the closed text, or a dash when the value is unknown.
 */
fun bilgisiMİ(b: Boolean?): String =
    when (b) {
        true -> I18n.text("ya.acik")
        false -> I18n.text("ya.kapali")
        null -> "\u2014"
    }

fun buildTyreItem(
    b: CarSnapshot?,
    tur: HeaderContent,
    konum: TyrePosition,
): SahneEtiketi {
    // Without a snapshot or a pressure, the whole value is a dash, even when a temperature is
    // known.
    val durumMetni = b?.tyrePressure(konum)
    // The reading key embeds the code of the tyre position.
    val ortamDerecesi = b?.number("instrument.getWheelTemperature(${konum.code})")
    val durum =
        if (durumMetni == null) {
            "\u2014"
        } else {
            // When a temperature is present, it is appended after a middle dot separator; when it
            // is absent, only the pressure text remains.
            formatDecimal(2, durumMetni) + (ortamDerecesi?.let { " \u00b7 " + formatTemperature(it.toDouble()) } ?: "")
        }
    return SahneEtiketi(
        nokta = tur,
        deger = durum,
        ad = I18n.text("ya.lastikAdi", "lastik" to konum.displayName()),
        uyari = false,
    )
}
