/*
 * Draws a preview of the region in bounds, framed to that region's aspect ratio, and stacks status
 * overlays on top of it. One Canvas paints the preview through drawPreview and sends touches to
 * handlePreviewPointer. Both get the same state holders for mode, page, preview data, render
 * generation and collected points, so each reads what the other has changed. The overlays follow
 * that state: a loading message while no bitmap exists, a page label when scrolling is on, a shape
 * count, and, in cokgen mode, a done button that passes the points to finishPolygon.
 */
package app.panel

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.input.localize

/**
 * The MutableState parameters are passed as holders, not values, so the pointer handler,
 * drawPreview and finishPolygon all read the current value when they run.
 */
@Composable
internal fun PreviewPanelContent(
    modifier: Modifier,
    bounds: RectInfo,
    scrollEnabled: Boolean,
    pagerState: IntState,
    mode: MutableState<String>,
    previewData: MutableState<DisplayData>,
    previewBitmap: MutableState<Bitmap?>,
    context: Context,
    colors: PanelColors,
    renderGen: MutableState<Long>,
    previewPages: MutableState<List<Offset>>,
    previewProgress: MutableState<String?>,
    previewPageCount: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Width over height of bounds; for example, left 0, right 1080, top 0, bottom 1920 gives
        // 0.5625, a portrait frame.
        val oran =
            (bounds.right - bounds.left).toFloat() / (bounds.bottom - bounds.top).toFloat()
        // Reading these values here makes this content recompose when the page or the mode
        // changes.
        val sayfa = pagerState.intValue
        val currentMode = mode.value
        // Sürükleme noktaları; sayfa veya mod değişince sıfırlanır.
        val dragStart = remember(sayfa, currentMode) {
            mutableStateOf<Offset?>(null)
        }
        // This uses the same keys as dragStart, read directly, so both drag points reset together.
        val dragEnd = remember(pagerState.intValue, mode.value) {
            mutableStateOf<Offset?>(null)
        }

        // The stroke layer is rebuilt only when the preview data's value (compared with equals) or
        // scrollEnabled changes, not on every recomposition.
        val drawStrokes =
            remember(previewData.value, scrollEnabled) {
                previewData.value.strokeLayer(scrollEnabled)
            }

        // Converts the bitmap to an ImageBitmap once per bitmap instance; this stays null until a
        // bitmap arrives.
        val panelRender = remember(previewBitmap.value) {
            previewBitmap.value?.asImageBitmap()
        }

        // Sizes are written as a design value divided by 1.5, so 24 becomes 16 dp; the same
        // scaling is used throughout.
        val shape = RoundedCornerShape((24 / 1.5f).dp)
        // The frame takes the region's ratio, checking width constraints first because the second
        // argument is false, and its clip keeps drawing inside the rounded corners.
        Box(
            modifier = Modifier
                .aspectRatio(oran, false)
                .clip(shape)
                .background(Color.Black)
                .border(1.dp, Color(0x1FFFFFFF), shape)
        ) {
            // The canvas fills the frame, so pointer positions and drawing share the frame's
            // coordinate space.
            Canvas(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(mode.value, pagerState.intValue, renderGen.value, previewData.value.version) {
                        handlePreviewPointer(
                            mode,
                            dragStart,
                            dragEnd,
                            bounds,
                            renderGen,
                            previewData,
                            context,
                            previewPages,
                            pagerState
                        )
                    }
            ) {
                // The holders are passed rather than their values, so each draw pass reads the
                // latest drag points, pages and generation.
                drawPreview(
                    panelRender,
                    bounds,
                    drawStrokes,
                    previewData,
                    previewPages,
                    renderGen,
                    dragStart,
                    dragEnd,
                    mode,
                    pagerState
                )
            }

            // Önizleme görüntüsü henüz yokken yükleniyor göstergesi
            if (previewBitmap.value == null) {
                // Later children of the Box draw over the canvas, so this message covers the black
                // preview until a bitmap exists.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .widthIn(max = (460 / 1.5f).dp)
                        .padding((24 / 1.5f).dp),
                    verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = PreviewIcon,
                        contentDescription = null,
                        modifier = Modifier.size((40 / 1.5f).dp),
                        tint = Color(0x99FFFFFF)
                    )
                    // A progress value of p selects the key aa.onizleme.p and is shown in the
                    // accent colour; null selects the generic opening message.
                    val anahtar = previewProgress.value?.let { "aa.onizleme.$it" } ?: "aa.onizlemeAciliyor"
                    Text(
                        localize(anahtar),
                        textAlign = TextAlign.Center,
                        style = BodyStyle.copy(
                            color = if (previewProgress.value != null) AccentColor else Color(0xD9FFFFFF),
                            fontSize = scaledSp(18)
                        )
                    )
                }
            }

            // The page label shows only when scrolling is enabled; it uses the accent colour while
            // loading and the muted colour once the image is present.
            if (scrollEnabled) {
                val etiket = pageLabel(sayfa, previewPageCount)
                PreviewTag(
                    etiket,
                    Modifier.align(Alignment.TopStart).padding((16 / 1.5f).dp),
                    if (previewBitmap.value != null) colors.textMuted else AccentColor
                )
            }

            // The shape count is passed to the text as the n argument and is hidden when no shapes
            // exist.
            if (previewData.value.shapes.isNotEmpty()) {
                PreviewTag(
                    localize("aa.sekilSayisi", "n" to previewData.value.shapes.size),
                    Modifier.align(Alignment.TopEnd).padding((16 / 1.5f).dp)
                )
            }

            // The done button appears only in cokgen mode, and only after at least one point has
            // been collected in previewPages.
            if (mode.value == "cokgen" && previewPages.value.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = (18 / 1.5f).dp)
                        .height((56 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(colors.ghostInk)
                        .clickable(role = Role.Button) {
                            // Passes the collected points, render generation, bounds, data and
                            // context to finishPolygon, which completes the shape.
                            finishPolygon(previewPages, renderGen, bounds, previewData, context)
                        }
                        .padding(horizontal = (26 / 1.5f).dp),
                    horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = DoneIcon,
                        contentDescription = null,
                        modifier = Modifier.size((22 / 1.5f).dp),
                        tint = colors.accent
                    )
                    Text(
                        localize("aa.bitti"),
                        maxLines = 1,
                        style = ButtonStyle.copy(color = colors.accent)
                    )
                }
            }
        }
    }
}
