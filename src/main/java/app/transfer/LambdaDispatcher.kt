/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores up to five
 * captured values and a kind, and invoke casts the input and the captures to the types that kind's
 * body expects. Kinds 0 and 1 take timestamps. Kinds 4, 5 and 10 and the fallback branch add rows
 * to a list scope. Kinds 6, 8 and 13 draw inside a DrawScope, kinds 7 and 9 act on a picked Uri,
 * and kinds 2, 3, 11 and 12 act on settings and state. The class keeps no mutable state; repeated
 * calls build on the Ref holders, arrays and Compose states they capture.
 */
package app.transfer

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitType

import L2.g7
import L2.n7
import L2.z7
import app.torvetro.arac.byd.TavanKomutlari
import app.torvetro.ui.ActionHelper
import app.torvetro.ui.AdSlotConfig
import app.torvetro.ui.AppColors
import app.torvetro.ui.ComposeScreens
import app.torvetro.ui.MarkerSpec
import app.torvetro.ui.MultiFunction
import app.torvetro.ui.SaveToUriTask
import app.torvetro.ui.TopViewDrawer
import app.torvetro.ui.UriImporter
import app.torvetro.ui.sendSeatSaveRequest
import app.sync.TrafficTracker
import app.automation.AppRepository
import app.automation.AutomationRunJob
import app.automation.LockStateFilter
import app.automation.Point2
import app.automation2.AutomationTables
import app.automation2.OtomasyonTaslagi
import app.support.DiagnosticLog
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.dial.DataSource2
import app.dial.DragOffset
import app.ui2.CardListContent
import app.ui2.DispatchingLifecycleObserver
import app.ui2.ListContents
import app.ui2.MultiActionFunction
import app.climate.ui.DisposeAction
import app.climate.ui.ListIndexLambda
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.climate.theme.accent
import app.climate.theme.surface3

// Holds the captured values of several small callbacks; kind picks which body runs.
class LambdaDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch returns its run block's value: Unit in most kinds, the DisposeAction in kind 3,
     * and the last draw call's result in kind 6. A capture of the wrong type fails with a
     * ClassCastException at its cast, and any kind outside 0 to 13 falls to the else branch, which
     * treats the input as a list scope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> run {
            // A null timestamp ends the call at once and leaves the stored time untouched.
            val now = input as Long? ?: return@run Unit
            val son = arg0 as Ref.LongRef
            // Only a strictly larger timestamp counts, so a repeated or older value records
            // nothing twice. Example: stored 1000 and now 1250 give elapsed 250, store 1250, and
            // report 250 to TrafficTracker.
            if (now > son.element) {
                val elapsed = now - son.element
                son.element = now
                TrafficTracker.recordWebrtc(elapsed)
                (arg1 as BitrateMeter).invoke(now)
                // The BitrateMeter has already seen the new time when the FrameSink judges the
                // elapsed span; a false answer calls finish on the AppUtils capture with the
                // GaugeStyle capture and the reason "butce".
                if (!((arg2 as FrameSink).invoke(elapsed) as Boolean)) {
                    with(arg3 as AppUtils) {
                        finish(arg4 as GaugeStyle, "butce")
                    }
                }
            }
        }
        1 -> run {
            val frameTimeNs = input as Long
            val son = arg0 as Ref.LongRef
            // The first frame only records its time.
            if (son.element != 0L) {
                // The nanosecond gap becomes seconds before z7.G0 gets it with 0 and 0.25: a 60 Hz
                // gap of 16,666,667 ns becomes about 0.0167.
                val currentDelta = z7.G0((frameTimeNs - son.element) / 1.0E9f, 0.0f, 0.25f)
                val valueArray = arg1 as FloatArray
                val frequencies = arg2 as ArrayList<*>
                val sources = arg4 as List<*>

                // valueArray, frequencies and sources are walked in parallel by index, so the last
                // two need at least as many entries as valueArray. Each value advances by
                // frequency times seconds: frequency 90 at 0.0167 s adds about 1.5.
                for (i in valueArray.indices) {
                    val newVal = (frequencies[i] as Number).toFloat() * currentDelta + valueArray[i]
                    val source = sources[i] as DataSource2

                    val isDragOffset = source.getSnapshot().mode is DragOffset
                    // DragOffset sources keep only the fraction: subtracting the floor turns 1.1
                    // into 0.1 and -0.2 into 0.8.
                    valueArray[i] = if (isDragOffset) {
                        newVal - Math.floor(newVal.toDouble()).toFloat()
                    } else {
                        // Other sources wrap as angles: 370 becomes 10. Kotlin's % keeps the sign,
                        // so -30 stays -30 rather than becoming 330.
                        newVal % 360.0f
                    }
                }

                // The float array is not observable state, so this counter, bumped once after the
                // whole array is updated, is what readers can watch for a new frame.
                val clock = arg3 as MutableLongState
                clock.longValue = clock.longValue + 1L
            }
            // Stored on every call, the first included, so the next frame measures from this one.
            son.element = frameTimeNs
        }
        2 -> run {
            val point = input as Point2
            // The !! throws a NullPointerException when no SharedPreferences was captured, before
            // any JSON is built.
            val store = (arg0 as SharedPreferences?)!!
            val licenseHeader = arg1 as String?
            val payload = arg2 as JSONObject
            val metric = arg3 as LockStateFilter
            val job = arg4 as StringBuilder
            val stepJson = AutomationRunJob.buildResumeJson(payload, metric, job, point)
            // A failed write is not retried; it only logs "otomasyonSurdurmeYazilamadi" with no
            // extra data.
            if (!AppRepository.writeJson(store, licenseHeader, stepJson)) {
                DiagnosticLog.olayEkle("otomasyonSurdurmeYazilamadi", null)
            }
        }
        3 -> run {
            val context = arg1 as Context
            val stepCount = arg2 as MutableState<*>
            val hostState = arg3 as MutableState<*>
            val runningState = arg4 as MutableState<*>

            // The observer is added to the captured owner's lifecycle first; the DisposeAction
            // built from that same owner and observer is then this call's result.
            val observer = DispatchingLifecycleObserver(
                context, stepCount, hostState, runningState, 0
            )
            val lifecycle = arg0 as androidx.lifecycle.LifecycleOwner
            lifecycle.lifecycle.addObserver(observer)
            DisposeAction(lifecycle, 1, observer)
        }
        4 -> run {
            val listScope = input as t.h_2
            // The list is read from its state once, so count, key, content type and row content
            // all use the same items.
            val items = (arg0 as MutableState<*>).value as List<*>
            val size = items.size
            val key = B.v_2(MultiActionFunction(2), 19, items)
            val contentType = ListIndexLambda(3, items)
            val itemContent = CardListContent(
                items,
                arg1 as MutableState<*>,
                arg2 as SimpleDateFormat,
                arg3 as Context,
                arg4 as MutableState<*>
            )
            // g passes size rows to LazyListScope.items; each row invokes the CardListContent
            // composable with the row scope and its index.
            listScope.g(size, key, contentType, composableLambdaInstance(-632812321, true, itemContent))
            Unit
        }
        5 -> run {
            val listScope = input as t.h_2
            // The header item goes in before the rows, so it always sits at the top of the list.
            LazyListItemCall.item(listScope, null, ListContents.header, 3)
            val rows = arg0 as ArrayList<*>
            val size = rows.size
            val key = B.v_2(MultiActionFunction(4), 21, rows)
            val contentType = D.y0_2(4, rows)
            val itemContent = CardListContent(
                rows,
                arg1 as List<*>,
                arg2 as Context,
                arg3 as MutableState<*>,
                arg4 as MutableState<*>
            )
            listScope.g(size, key, contentType, composableLambdaInstance(-632812321, true, itemContent))
            Unit
        }
        6 -> run {
            val drawScope = input as androidx.compose.ui.graphics.drawscope.DrawScope
            val markerSpec = arg0 as MarkerSpec?
            val icon = markerSpec?.icon
            // The icon slice is drawn only when both a spec and its icon exist; otherwise only the
            // n0 call below runs.
            if (markerSpec != null && icon != null) {
                val markerPos = ((arg4 as MutableState<*>).value as androidx.compose.ui.geometry.Offset).packedValue
                val anchor = (markerSpec.onClick.invoke() as androidx.compose.ui.geometry.Offset).packedValue
                val delta = c0.b_2.h(markerPos, anchor)
                // scale relates icon pixels to the 1920 figure: a 960 px wide icon gives 0.5. The
                // source corner is c0.b_2.e or f of delta minus the spec's anchor, over alpha,
                // times scale: 400, anchorX 100, alpha 2 and scale 0.5 give 75.
                val scale = icon.c() / 1920.0f
                val srcX = (c0.b_2.e(delta) - markerSpec.anchorX) / markerSpec.alpha * scale
                val srcY = (c0.b_2.f(delta) - markerSpec.anchorY) / markerSpec.alpha * scale
                val dstWidth = c0.e_2.d(drawScope.size.packedValue) / markerSpec.alpha * scale
                val dstHeight = c0.e_2.b(drawScope.size.packedValue) / markerSpec.alpha * scale

                // Bounds for z7.H0 come from the icon: the corner gets 0 to the last pixel index,
                // the extent gets 1 to what remains past the corner, e.g. width 960 and corner 900
                // give 1 to 60.
                val srcXInt = z7.H0(Q3.a_2.D(srcX), 0, icon.c() - 1)
                val srcYInt = z7.H0(Q3.a_2.D(srcY), 0, icon.b() - 1)
                val dstWidthInt = z7.H0(Q3.a_2.D(dstWidth), 1, icon.c() - srcXInt)
                val dstHeightInt = z7.H0(Q3.a_2.D(dstHeight), 1, icon.b() - srcYInt)

                f0.d_2.P(
                    drawScope,
                    icon,
                    z7.p(srcXInt, srcYInt),
                    g7.l(dstWidthInt, dstHeightInt),
                    0L,
                    g7.l(
                        Q3.a_2.D(c0.e_2.d(drawScope.size.packedValue)),
                        Q3.a_2.D(c0.e_2.b(drawScope.size.packedValue))
                    ),
                    0.0f,
                    arg1 as androidx.compose.ui.graphics.ColorFilter?,
                    0, 1, 360
                )
            }
            // Runs on every call, after any icon slice. A captured Color wins and its packed
            // 64-bit value is passed as a Long; without one the AppColors background is used.
            f0.d_2.n0(
                drawScope,
                if (arg2 != null) (arg2 as androidx.compose.ui.graphics.Color).value.toLong() else (arg3 as AppColors).background,
                0L, 0L, null, 126
            )
        }
        7 -> run {
            // A null Uri does nothing: no flag change and no import.
            val uri = input as Uri?
            if (uri != null) {
                val scope = arg0 as kotlinx.coroutines.CoroutineScope
                val context = arg3 as Context
                // The flag is cleared before the UriImporter, holding the error callback, context,
                // Uri and done state, is handed with the scope to Y3.B_2.w.
                ActionHelper.setFlag(arg1 as MutableState<Boolean>, false)
                val onError = arg2 as (Any?) -> Any?
                val onDone = arg4 as MutableState<*>
                Y3.B_2.w(
                    scope,
                    null,
                    null,
                    UriImporter(onError, context, uri, onDone, null),
                    3
                )
            }
        }
        8 -> run {
            val drawScope = input as androidx.compose.ui.graphics.drawscope.DrawScope
            // All four states are read at draw time, so TopViewDrawer gets the current alphas and
            // phone flags, not those from when the callback was made.
            val sourceAlpha = (arg1 as MutableFloatState).floatValue
            val targetAlpha = (arg2 as MutableFloatState).floatValue
            val isSourcePhone = (arg3 as MutableState<*>).value as Boolean
            val isTargetPhone = (arg4 as MutableState<*>).value as Boolean
            (arg0 as TopViewDrawer).draw(sourceAlpha, targetAlpha, drawScope, isSourcePhone, isTargetPhone)
            Unit
        }
        9 -> run {
            val uri = input as Uri?
            if (uri != null) {
                val scope = arg0 as kotlinx.coroutines.CoroutineScope
                (arg1 as MutableState<Boolean>).value = false
                val context = arg2 as Context
                Y3.B_2.w(
                    scope,
                    null,
                    null,
                    SaveToUriTask(context, uri, arg3 as MutableState<*>, arg4 as MutableIntState, null),
                    3
                )
            }
        }
        10 -> run {
            val listScope = input as t.h_2
            val items = arg0 as List<*>
            val size = items.size
            val contentType = ListIndexLambda(8, items)
            val itemContent = CardListContent(
                items,
                arg1 as AppColors,
                arg2 as Set<*>,
                arg3 as String,
                arg4 as (Any?) -> Any?,
                2
            )
            // No key is given, so the lazy list keys these rows by position and row state follows
            // the index when the list reorders.
            listScope.g(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
            Unit
        }
        11 -> run {
            val tetik = input as String
            val flow = arg0 as OtomasyonTaslagi
            // The input is the trigger name; it is added to the draft first, and applyTrigger
            // receives addTrigger's result with the callback and three states.
            val trigger = AutomationTables.addTrigger(flow, tetik, null)
            val mapItem = arg3 as MutableState<*>
            val dialog = arg4 as MutableState<*>
            ComposeScreens.applyTrigger(
                arg1 as (Any?) -> Any?,
                arg2 as MutableState<*>,
                mapItem,
                dialog,
                trigger
            )
            Unit
        }
        12 -> run {
            val formKey = input as Int
            val context = (arg0 as Context?)!!
            val channel = arg1 as ScreenState
            val postState = arg2 as AdSlotConfig
            val postTitle = arg3 as TavanKomutlari.Durum
            val params = arg4 as List<*>

            // A true hareket fixes the duration at 4 and never reads params, so formKey may then
            // be out of range. Otherwise params [10, 20, 30] with formKey 1 sends 20. The context
            // !! throws when none was captured.
            val selectedDuration = if (postTitle.hareket) {
                4
            } else {
                (params[formKey] as Number).toInt()
            }

            sendSeatSaveRequest(
                context,
                channel,
                postState.adLabel,
                selectedDuration,
                MultiFunction(9)
            )
            Unit
        }
        13 -> run {
            val drawScope = input as androidx.compose.ui.graphics.drawscope.DrawScope
            // arc is c0.e_2.c of the canvas size over 200/1.5 dp in pixels. At arc 1 the radius is
            // 56 dp and the bar about 9.33 dp; at arc 2 both double.
            val arc = c0.e_2.c(drawScope.size.packedValue) / with(drawScope) { androidx.compose.ui.unit.Dp(200f / 1.5f).toPx() }
            val strokeWidth = with(drawScope) { androidx.compose.ui.unit.Dp(84f / 1.5f).toPx() } * arc
            val barWidth = with(drawScope) { androidx.compose.ui.unit.Dp(14f / 1.5f).toPx() } * arc
            // The box starts strokeWidth up and left of the centre and is 2 × strokeWidth on each
            // side, so both arcs share the centre with radius strokeWidth.
            val topLeft = b3.x_2.A(
                c0.b_2.e(drawScope.center.packedValue) - strokeWidth,
                c0.b_2.f(drawScope.center.packedValue) - strokeWidth
            )
            val theme = arg0 as CarColorPalette

            // The surface3 track always covers the whole 270-degree sweep from 135 degrees; the
            // level arc draws over it with the same box and stroke.
            f0.d_2.J(
                drawScope,
                theme.surface3,
                135.0f,
                270.0f,
                false,
                topLeft,
                b3.o_2.l(strokeWidth * 2, strokeWidth * 2),
                0.0f,
                f0.h_2(barWidth, 0.0f, 1, 0, null, 26),
                832
            )

            val level = arg1 as Double?
            if (level != null) {
                // Level is on a 0 to 100 scale: 50 passes 0.5 to z7.G0 and gives a 135-degree
                // sweep. A null level leaves only the track.
                f0.d_2.J(
                    drawScope,
                    theme.accent,
                    135.0f,
                    z7.G0((level / 100).toFloat(), 0.0f, 1.0f) * 270.0f,
                    false,
                    topLeft,
                    b3.o_2.l(strokeWidth * 2, strokeWidth * 2),
                    0.0f,
                    f0.h_2(barWidth, 0.0f, 1, 0, null, 26),
                    832
                )
            }

            // The font size scales with the gauge, keeping the unit bits of the original size.
            val baseStyle = arg4 as androidx.compose.ui.text.TextStyle
            val fontSize = baseStyle.a.b
            n7.b0(fontSize)
            val finalTextStyle = D0.L_2.a(
                baseStyle, 0L, n7.q0(P0.m_2.c(fontSize) * arc, 0xff00000000L and fontSize), null, null, null, 0L,
                null, 0, 0L, null, null, 16777213
            )

            val measurer = arg2 as androidx.compose.ui.text.TextMeasurer
            val levelText = arg3 as String
            val layoutResult = D0.J_2.a(measurer, levelText, finalTextStyle, 0, 1020)

            // c keeps width in the high 32 bits and height in the low, so halving each centres the
            // text: 80 × 30 px at centre (100, 100) is drawn from (60, 85).
            val drawX = c0.b_2.e(drawScope.center.packedValue) - (layoutResult.c shr 32).toInt() / 2
            val drawY = c0.b_2.f(drawScope.center.packedValue) - (layoutResult.c and 0xFFFFFFFFL).toInt() / 2

            p4.l_2.l(
                drawScope,
                layoutResult,
                b3.x_2.A(drawX, drawY),
                0.0f,
                0,
                250
            )
            Unit
        }
        else -> run {
            val listScope = input as t.h_2
            // Size, key, content type and rows all come from the list B3.p_2.Y0 returns for 200,
            // not from the captured list.
            val rows = B3.p_2.Y0(arg0 as List<*>, 200) as List<*>
            val size = rows.size
            val key = d0.o_2(BinaryDispatch(19), 7, rows)
            val contentType = ListIndexLambda(13, rows)
            val itemContent = CardListContent(
                rows,
                arg1 as ZoneId,
                arg2 as LocalDate,
                arg3 as SimpleDateFormat,
                arg4 as CarColorPalette,
                3
            )
            listScope.g(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent))
            Unit
        }
    }
}

// Library members the drawing kinds above call under their shrunk names.
/** ImageBitmap.width. */
private fun ImageBitmap.c(): Int = width

/** ImageBitmap.height. */
private fun ImageBitmap.b(): Int = height

/** TextStyle.spanStyle. */
private val TextStyle.a: SpanStyle get() = toSpanStyle()

/** SpanStyle.fontSize as a raw TextUnit: the unit type in bits 32 to 39, the float value below. */
private val SpanStyle.b: Long
    get() = (when (fontSize.type) {
        // Sp sets 1 and Em sets 2 from bit 32 up; any other type, Unspecified included, adds no
        // type bits. The float's raw bits fill the low half, so 16 sp gives 0x141800000.
        TextUnitType.Sp -> 0x100000000L
        TextUnitType.Em -> 0x200000000L
        else -> 0L
    }) or (fontSize.value.toRawBits().toLong() and 0xFFFFFFFFL)

/** TextLayoutResult.size as a packed IntSize (width in the high 32 bits, height in the low). */
private val TextLayoutResult.c: Long get() = size.packedValue

/** LazyListScope.items: [count] rows, each built by the composable [itemContent]. */
private fun androidx.compose.foundation.lazy.LazyListScope.g(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
    itemContent: androidx.compose.runtime.internal.ComposableLambda,
) = items(count, key, contentType) { index -> itemContent.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }

/** f0.d_2.J (drawArc) for a palette colour read as Color: hands on its packed value. */
private fun f0.d_2.J(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: androidx.compose.ui.graphics.Color,
    startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, alpha: Float,
    style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int,
) = J(scope, color.value.toLong(), startAngle, sweepAngle, useCenter, topLeft, size, alpha, style, mask)
