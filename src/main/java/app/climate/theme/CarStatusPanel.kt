package app.climate.theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.ui.CarProfiles
import app.torvetro.ui.FileSource
import app.trip.ModelInfo

/** The app palette under the name the car panels read it by (ThemeLocals.localColors). */
val LocalProfile: ProvidableCompositionLocal<CarColorPalette> get() = ThemeLocals.localColors

/** The stored scene colour key of the car (its paint, "boya"). */
val ModelInfo.variantKey: String get() = boya

/*
 * STAND-IN marker layout: nothing in the tree lists where each status point sits on the scene
 * picture, so the points come from the pack profile's own geometry (cabin, wheels, car box) seen
 * in pose ON, mirrored for ARKA; the top labels stand at a quarter, half and three quarters of
 * the width, the bottom ones at the rear wheel, the middle and the front wheel (the model's panel
 * offsets where it has them).
 */
fun sceneMarkers(profile: FileSource, pose: CarPose, folder: String?): Map<HeaderContent, LocationPoint> {
    val box = profile.kutu
    val (rearLabel, frontLabel) = folder?.let { CarProfiles.PANEL_OFFSETLERI[it] } ?: (profile.arkaTeker.first to profile.onTeker.first)
    val midY = (box[1] + box[3]) / 2
    val points = mapOf(
        HeaderContent.KLIMA to LocationPoint(profile.kabin.first, profile.kabin.second, 0.5f, true),
        HeaderContent.CAMLAR to LocationPoint(box[0] + (box[2] - box[0]) * 0.3f, box[1] + (box[3] - box[1]) * 0.15f, 0.25f, true),
        HeaderContent.KAPILAR to LocationPoint(profile.kabin.first, midY, 0.75f, true),
        HeaderContent.ARKA_LASTIK to LocationPoint(profile.arkaTeker.first, profile.arkaTeker.second, rearLabel, false),
        HeaderContent.BAGAJ to LocationPoint(box[0], midY, 0.5f, false),
        HeaderContent.ON_LASTIK to LocationPoint(profile.onTeker.first, profile.onTeker.second, frontLabel, false),
    )
    if (pose == ItemSpec.ON) return points
    return points.mapValues { (_, p) -> LocationPoint(1f - p.posX, p.posY, 1f - p.labelX, p.onTop) }
}

/**
 * The car status panel: the scene [image] with a marker and a label (name, value) per status
 * [items] point; without an image the bundled Seal picture ([sealLayout]) or the car's title. A
 * label click hands its point to [onClick] while the model has a scene ([supported]).
 */
@Composable
fun BoxWithConstraintsScope.CarStatusPanel(
    palette: CarColorPalette,
    image: ImageBitmap?,
    items: List<SahneEtiketi>,
    pose: CarPose,
    folder: String?,
    onClick: ((SahneEtiketi) -> Unit)?,
    supported: Boolean,
    sealLayout: Boolean,
    info: State<ModelInfo>,
) {
    val width = maxWidth.value
    val height = maxHeight.value
    // Scale relative to a reference width of 820 / 1.5, as the vehicle view.
    val scale = width / (820 / 1.5f)
    Box(Modifier.fillMaxSize()) {
        if (image != null) {
            Image(image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else if (sealLayout) {
            Image(painterResource(2130968576), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else {
            Text(
                info.value.describe(),
                Modifier.align(Alignment.Center).padding(horizontal = (60 / 1.5f * scale).dp),
                color = palette.textMuted,
                fontSize = (20 * scale).sp,
                textAlign = TextAlign.Center,
            )
        }
    }
    // Markers and labels only over a real scene picture.
    if (image == null || items.isEmpty()) return
    val profile = CarProfiles.current
    val markers = remember(profile, pose, folder) { sceneMarkers(profile, pose, folder) }
    val drawer = remember(items, markers, scale, palette) {
        CanvasDrawer(items, markers, scale, palette.border, palette.background, palette.warning, palette.accent)
    }
    Canvas(Modifier.fillMaxSize(), drawer)
    for (item in items) {
        val point = markers[item.nokta] ?: continue
        Column(
            Modifier
                .width((200 / 1.5f * scale).dp)
                .offset(
                    x = (point.labelX * width - 100 / 1.5f * scale).dp,
                    y = (if (point.onTop) -(70 / 1.5f + 40 / 1.5f) * scale else height + 26 / 1.5f * scale).dp,
                )
                .clickable(enabled = onClick != null && supported) { onClick?.invoke(item) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                item.ad,
                color = if (item.uyari) palette.warning else palette.text,
                fontSize = (24 / 1.5f * scale).sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
            Text(
                item.deger,
                color = palette.textMuted,
                fontSize = (16 / 1.5f * scale).sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
        }
    }
}
