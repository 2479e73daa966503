/*
 * Implements one function object that runs one of many small UI callbacks, chosen by caseId. Each
 * branch casts the invoke argument p and the captured item and pager to the types it needs. The
 * branches cover semantics setters, canvas drawing, preference writes, state updates, and setup
 * that returns a disposable or view. Most branches return Unit. Cases 8, 12, 18, 20, 22 and 27
 * return a value, and cases 12 and 27 can return null. A mismatch between caseId and the captured
 * values throws ClassCastException at the first cast.
 */
package app.torvetro.ui

import app.actions.LayoutMath
import app.actions.RuntimeFlags
import android.content.ContentResolver
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import app.torvetro.arac.byd.TavanKomutlari
import app.torvetro.arac.byd.V5Komutlari
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.MirrorCrop
import app.torvetro.arac.gosterge.MirrorView
import app.automation.Command2
import automation.Condition
import app.automation.Selections
import app.automation.Step
import automation.WebApiRequirement
import app.automation2.Group
import app.automation2.Leaf
import zenrotia.AnimationScaleObserver
import app.zenrotia.ReaderSettings
import app.climate.ui.DisposeAction
import app.climate.ui.ListIndexLambda
import app.consumption.ui.BydScreens
import app.dashboard.GaugeData
import effects.ObserverDisposeAction
import app.enginesound.MediaPrefs
import app.i18n.AppLanguages
import app.input.localize
import input.singletonListOf
import mirrors.MirrorSlot
import app.torvetro.ui.DriveMode as UiMode
import app.recording.MathUtils
import app.telemetry.RecognitionUploader
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.trip.AppPreferences
import app.trip.ColorTokens
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import ui2.GlSurfaceLifecycleObserver
import app.ui2.ScreenContentLambda3
import app.ui2.VehicleRowContent
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.climate.theme.accent
import app.climate.theme.border2
import app.climate.theme.surface2
import app.climate.theme.surface3
import app.climate.theme.textMuted
import shrunk.d
import shrunk.a
import shrunk.e
import shrunk.f
import shrunk.getLayoutDirection
import shrunk.getValue
import shrunk.h
import shrunk.setValue

class SwitchLambda(
    val caseId: Int,
    val item: Any?,
    val pager: Any?,
    marker: Boolean,
) : (Any?) -> Any? {

    /**
     * Takes the same values in the order (pager, caseId, item) and passes false for marker.
     */
    constructor(pager: Any?, caseId: Int, item: Any?) : this(caseId, item, pager, false)

    /**
     * Any caseId outside 0..28, including negative values, falls to the else branch.
     */
    override fun invoke(p: Any?): Any? = when (caseId) {
        0 -> {
            val anahtar = p as String
            // Picks the first setting whose name equals the key. If no setting matches, nothing is
            // applied and no error occurs.
            val ayar = (pager as List<ReaderSettings>).firstOrNull { it.name == anahtar }
            if (ayar != null) {
                MathUtils.applySetting(item as Context, ayar)
            }
            Unit
        }
        1 -> {
            // Whatever onEdit returns is stored as the new state value, including null.
            val mesaj = (pager as NoteEditorState).onEdit(p as String) as String?
            (item as MutableState<String?>).value = mesaj
            Unit
        }
        2 -> {
            val semantik = p as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            B0.t_2.h(semantik, (pager as VehicleRecord).code == item as String?)
            Unit
        }
        3 -> {
            val aciklama = p as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            val gosterge = item as GaugeData
            // listOfNotNull drops a null navSubtitle. For example, "Speed" with subtitle "km/h"
            // gives "Speed · km/h", and with a null subtitle it gives just "Speed".
            B0.t_2.f(aciklama, listOfNotNull(pager as String, gosterge.navSubtitle).joinToString(" · "))
            Unit
        }
        4 -> {
            val cizim = p as androidx.compose.ui.graphics.drawscope.DrawScope
            val golge = (pager as CamColorScheme).shadow
            // golgeYaricap feeds both the blur radius and the rectangle inset. katSayi, twice that
            // value, is the minimum size and the top edge of the rectangle.
            val golgeYaricap = LayoutMath.scaledPx(30, 1.5f, cizim)
            val genislik = c0.e_2.d(cizim.size.packedValue)
            val katSayi = golgeYaricap * 2
            // Drawing is skipped unless both values read from size.packedValue exceed katSayi. For
            // example, a radius of 45 needs both above 90.
            if (!(genislik <= katSayi) && !(c0.e_2.b(cizim.size.packedValue) <= katSayi)) {
                val kanvas = cizim.drawContext.h()
                val boya = Paint(1)
                boya.color = d0.P_2.O(golge)
                boya.maskFilter = BlurMaskFilter(golgeYaricap, BlurMaskFilter.Blur.NORMAL)
                val yon = cizim.getLayoutDirection()
                val panelSekli = (item as androidx.compose.ui.graphics.Shape).f(cizim.size.packedValue, yon, cizim)
                // Only a rounded outline supplies a corner radius. Any other outline shape draws
                // square corners.
                val kosetYaricap = if (panelSekli is androidx.compose.ui.graphics.Outline.Rounded) c0.a_2.b(panelSekli.a.e) else 0f
                d0.c_2.b(kanvas).drawRoundRect(
                    golgeYaricap,
                    katSayi,
                    c0.e_2.d(cizim.size.packedValue) - golgeYaricap,
                    c0.e_2.b(cizim.size.packedValue),
                    kosetYaricap,
                    kosetYaricap,
                    boya,
                )
            }
            Unit
        }
        5 -> {
            val cizim = p as androidx.compose.ui.graphics.drawscope.DrawScope
            // Both dash intervals use the same scaled length, so dashes and gaps are equal.
            val araliklar = floatArrayOf(LayoutMath.scaledPx(5, 1.5f, cizim), LayoutMath.scaledPx(5, 1.5f, cizim))
            val efekt = d0.j_2(DashPathEffect(araliklar, 0f))
            // The ranges 1 until 13 and 1 until 7 visit 12 by 6 grid positions, which is 72 dashed
            // rounded boxes.
            for (s in 1 until 13) {
                for (d in 1 until 7) {
                    val ciziliRenk = (pager as CamColorScheme).foreground3
                    val izgara = item as WidgetGrid
                    val nokta = b3.x_2.A(izgara.cellX(s), izgara.cellY(d))
                    val kutu = b3.o_2.l(izgara.cellWidth, izgara.cellHeight)
                    // The Dp value 18f / 1.5f equals 12 dp. The stroke below uses 1.5f / 1.5f,
                    // which equals 1 dp.
                    val ciziliCap = with(cizim) { androidx.compose.ui.unit.Dp(18f / 1.5f).toPx() }
                    val kose = b3.o_2.b(ciziliCap, ciziliCap)
                    val ciziliKalinlik = with(cizim) { androidx.compose.ui.unit.Dp(1.5f / 1.5f).toPx() }
                    f0.d_2.r(cizim, ciziliRenk, nokta, kutu, kose, f0.h_2(ciziliKalinlik, 0f, 0, 0, efekt, 14), 0f, 224)
                }
            }
            Unit
        }
        6 -> {
            val sonOffset = p as androidx.compose.ui.geometry.Offset
            val is_ = ZoomToOffsetJob(item as ZoomState, sonOffset, null)
            // Hands a ZoomToOffsetJob, built for the captured ZoomState and the released offset,
            // to Y3.B_2.w together with the pager scope.
            Y3.B_2.w(pager as kotlinx.coroutines.CoroutineScope, null, null, is_, 3)
            Unit
        }
        7 -> {
            val liste = pager as List<Any?>
            val boyut = liste.size
            val anahtar = ListIndexLambda(6, liste)
            val icerik = VehicleRowContent(liste, item as (Any?) -> Any?, 1)
            (p as u.j_2).f(boyut, null, anahtar, composableLambdaInstance(699646206, true, icerik))
            Unit
        }
        8 -> {
            val baglam = p as Context
            val anakart = pager as MutableState<Any?>
            // The view's StateUpdateLambda writes into pager. The crop from item is applied before
            // the view is returned.
            val g = MirrorView(baglam, 1, StateUpdateLambda(anakart, 14), 4)
            g.setCrop(item as MirrorCrop)
            g
        }
        9 -> {
            val cizim = p as androidx.compose.ui.graphics.drawscope.DrawScope
            val ilk = LayoutMath.scaledPx(3, 1.5f, cizim)
            // Splits the area into 12 columns and 6 rows with 13 and 7 gaps of ilk. For example,
            // 1000 px with ilk 3 gives (1000 - 39) / 12 ≈ 80.08 per cell.
            val parselGenislik = (c0.e_2.d(cizim.size.packedValue) - 13 * ilk) / 12
            val parselYukseklik = (c0.e_2.b(cizim.size.packedValue) - 7 * ilk) / 6
            val adimX = parselGenislik + ilk
            // The panel is placed in grid steps: it starts 3.45 steps right and 1.15 steps down,
            // and spans 6.9 by 3.0 steps. So it scales with the grid, not with fixed pixels.
            val panelSol = 3.45f * adimX + ilk
            val adimY = parselYukseklik + ilk
            val panelUst = 1.15f * adimY + ilk
            val panelGenislik = 6.9f * adimX
            val panelYukseklik = 3.0f * adimY
            val renkler = item as CamColorScheme
            val onPlan = renkler.foreground
            val panelKose = panelYukseklik / 2.2f
            f0.d_2.r(
                cizim,
                d0.u_2.c(0.1f, onPlan),
                b3.x_2.A(panelSol, panelUst),
                b3.o_2.l(panelGenislik, panelYukseklik),
                b3.o_2.b(panelKose, panelKose),
                null,
                0f,
                240,
            )
            val ayirac = d0.u_2.c(0.16f, onPlan)
            // Both circles use radius 0.19 of the panel height and sit at 0.78 of its height, at
            // 0.2 and 0.74 of its width.
            val daireYaricap = panelYukseklik * 0.19f
            val daireY = panelYukseklik * 0.78f + panelUst
            f0.d_2.x(cizim, ayirac, daireYaricap, b3.x_2.A(0.2f * panelGenislik + panelSol, daireY), null, 120)
            f0.d_2.x(cizim, d0.u_2.c(0.16f, onPlan), daireYaricap, b3.x_2.A(panelGenislik * 0.74f + panelSol, daireY), null, 120)
            for (parsel in pager as List<Place>) {
                // column and row are 1-based. A place spanning n cells covers n cells plus n - 1
                // gaps. For example, width 2 gives 2 * cell + 1 * ilk.
                val sol = (parsel.column - 1) * adimX + ilk
                val ust = (parsel.row - 1) * adimY + ilk
                val genPixel = (parsel.width - 1) * ilk + parsel.width * parselGenislik
                val yukPixel = (parsel.height - 1) * ilk + parsel.height * parselYukseklik
                val vurgu = renkler.accent
                // Flat places are drawn with an f0.h_2 stroke argument and factor 0.55, then skip
                // the filled draw. Other places pass null there and use factor 0.35.
                if (parsel.flat) {
                    val renk = d0.u_2.c(0.55f, vurgu)
                    val nokta = b3.x_2.A(sol, ust)
                    val kutu = b3.o_2.l(genPixel, yukPixel)
                    val kose = with(cizim) { androidx.compose.ui.unit.Dp(4f / 1.5f).toPx() }
                    val koseYaricap = b3.o_2.b(kose, kose)
                    val kalinlik = with(cizim) { androidx.compose.ui.unit.Dp(1.5f / 1.5f).toPx() }
                    f0.d_2.r(cizim, renk, nokta, kutu, koseYaricap, f0.h_2(kalinlik, 0f, 0, 0, null, 30), 0f, 224)
                    continue
                }
                val renk = d0.u_2.c(0.35f, vurgu)
                val nokta = b3.x_2.A(sol, ust)
                val kutu = b3.o_2.l(genPixel, yukPixel)
                val kose = with(cizim) { androidx.compose.ui.unit.Dp(4f / 1.5f).toPx() }
                f0.d_2.r(cizim, renk, nokta, kutu, b3.o_2.b(kose, kose), null, 0f, 240)
            }
            Unit
        }
        10 -> {
            val widget = item as SceneWidget
            val liste = widget.type.sizes
            // indexOf returns -1 when the current size is not in the list, so the next index is 0.
            // The modulo wraps the last entry back to the first. For example, with 3 sizes and the
            // current size at index 2, the next index is 3 % 3 = 0.
            val sonraki = liste.indexOf(Pair(widget.width, widget.height)) + 1
            val boyut = liste[sonraki % liste.size]
            val yeni = widget.copy(width = boyut.first, height = boyut.second)
            (pager as (Any?) -> Any?).invoke(yeni)
            Unit
        }
        11 -> {
            val graflik = p as androidx.compose.ui.graphics.GraphicsLayerScope
            val olcek = pager as State<Float>
            graflik.scaleX = (olcek.value as Number).toFloat()
            graflik.scaleY = (olcek.value as Number).toFloat()
            graflik.alpha = ((item as State<Float>).value as Number).toFloat()
            Unit
        }
        12 -> {
            val tip = p as String
            val c = pager as TavanKomutlari
            // A message is produced only for types in TURLER whose varMi result is exactly false.
            // A true or null result yields null.
            if (app.effects.TURLER.contains(tip) &&
                c.varMi(tip, ((item as MutableState<*>).value as TavanKomutlari.Durum).yapilandirma) == false
            ) {
                // "perde" gets its own message key, and every other type shares the general key.
                localize(if (tip == "perde") "tv.perdeYok" else "tv.yok")
            } else {
                null
            }
        }
        13 -> {
            val yeni = p as Step
            val bekleyen = item as MutableState<Selections>
            // Only the step at the requirement's index is replaced, and the new Selections is
            // written back to the state.
            bekleyen.value = bekleyen.value.withStep((pager as WebApiRequirement).index, yeni.value)
            Unit
        }
        14 -> {
            val ekran = pager as ScreenState
            val sonuc = item as MutableState<Boolean?>
            val acik = p as Boolean
            // The result state changes only when setMobileData reports success. On failure, a
            // localized notice is sent and the state keeps its old value.
            if (GaugeAssistController.setMobileData(acik)) {
                sonuc.value = acik
                // Switching on clears RuntimeFlags.active under RuntimeFlags.lock. Switching off
                // leaves the flag as it was.
                synchronized(RuntimeFlags.lock) {
                    if (acik) {
                        RuntimeFlags.active = false
                    }
                }
            } else {
                ekran.sendText(localize("ust.yardimciGerekli"))
            }
            Unit
        }
        15 -> {
            val erisilebilir = p as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            B0.t_2.f(erisilebilir, pager as String)
            // B0.t_2.g is called only when the item callback is non-null.
            if ((item as (() -> Any?)?) != null) {
                B0.t_2.g(erisilebilir, 0)
            }
            Unit
        }
        16 -> {
            val aciklama = p as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            B0.t_2.f(aciklama, pager as String)
            B0.t_2.h(aciklama, item as Boolean? == true)
            Unit
        }
        17 -> {
            val merkezdeMi = p as Int
            val baglam = (item as Context?)!!
            // p equal to 1 selects the yolda path. Any other value takes the studio paths.
            val yolda = merkezdeMi == 1
            val surus = (pager as UiMode) == UiMode.SURUS
            val durum = DriveSettingsStore.current()
            if (yolda) {
                val sahne = durum.sahne
                // Before the scene is forced to YOLDA, a non-YOLDA saved scene is remembered in
                // DriveModeState.driveMode so it can be restored later.
                if (sahne != MovementKind.YOLDA) {
                    DriveModeState.driveMode = sahne
                }
            }
            val mevcut = durum.sahne
            val sonDonus = DriveModeState.driveMode
            val hatirlatma = DriveModeState.flagTwo
            val hatirlat = hatirlatma.getValue() as Boolean
            val karar = if (yolda) {
                Decision(MovementKind.YOLDA, !surus, hatirlat)
            } else if (surus) {
                // Restores the remembered scene, or DURAGAN if none is remembered. For example,
                // saved DURAGAN then p = 1 stores YOLDA. A later p = 0 with SURUS mode finds YOLDA
                // and returns to DURAGAN.
                val sahne = if (mevcut == MovementKind.YOLDA) {
                    (if (sonDonus != MovementKind.YOLDA) sonDonus else null) ?: MovementKind.DURAGAN
                } else {
                    mevcut
                }
                Decision(sahne, false, hatirlat)
            } else {
                // Outside SURUS mode, the studio path keeps the current scene and writes false to
                // both flags.
                Decision(mevcut, false, false)
            }
            DriveModeState.flagOne.value = karar.byHand
            hatirlatma.setValue(karar.roadRemaining)
            // Settings are saved only when the scene actually changes. The event below is posted
            // on every call.
            if (karar.scene != durum.sahne) {
                DriveSettingsStore.save(baglam, durum.copy(sahne = karar.scene), "kullanici")
            }
            RecognitionUploader.postEvent("anaEkran.sahne", "uygulama", "bilgi", hash = "widget", zarfMesaj = (if (yolda) "yolda" else "studyo") + " surus=" + (if (surus) 1 else 0) + " sahne=" + karar.scene.key)
            Unit
        }
        18 -> {
            // The handler runs on the main looper, so observer callbacks are delivered on the main
            // thread.
            val duyar = Handler(Looper.getMainLooper())
            val konum = item as MutableState<Float>
            val cozucu = pager as ContentResolver
            val gozlemci = AnimationScaleObserver(cozucu, konum, duyar)
            cozucu.registerContentObserver(Settings.Global.getUriFor("animator_duration_scale"), false, gozlemci)
            // The returned DisposeAction holds the resolver and observer registered above, for the
            // caller's cleanup.
            DisposeAction(cozucu, 9, gozlemci)
        }
        19 -> {
            val yeni = p as UnitSelection
            // An unchanged selection skips both the preference write and the holder update.
            if (yeni != pager as UnitSelection?) {
                val tercihler = item as AppPreferences
                val editor = tercihler.prefs.edit().putString("birimler", yeni.toJson().toString())
                AppPreferences.prepare(editor).apply()
                UnitSelectionHolder.set(yeni)
            }
            Unit
        }
        20 -> {
            val ayar = pager as UnitSelection
            val sure = item as Date
            val bicim = p as ColorTokens
            // Builds the pattern from the current selection with only saat replaced, so the
            // preview shows the candidate clock format. It is formatted in the current app
            // language's locale.
            val sablon = BydScreens.timePattern(selection = ayar.copy(saat = bicim))
            val metin = SimpleDateFormat(sablon, AppLanguages.current.locale).format(sure)
            (if (bicim == ColorTokens.S24) localize("br.s.s24") else localize("br.s.s12")) + " · " + metin
        }
        21 -> {
            (pager as Z3.d_2).i.removeCallbacks(item as t3.r_2)
            Unit
        }
        22 -> {
            val yuzey = item as GLSurfaceView
            val izleyici = GlSurfaceLifecycleObserver(yuzey, 1)
            val sahip = pager as LifecycleOwner
            sahip.lifecycle.addObserver(izleyici)
            // The returned action holds the owner, observer and surface added above, for the
            // caller's cleanup.
            ObserverDisposeAction(sahip, izleyici, yuzey, 6)
        }
        23 -> {
            val cerceve = p as androidx.compose.ui.graphics.drawscope.ContentDrawScope
            // The content is drawn first, so both brushes paint over it: the pager brush first,
            // then the item brush.
            cerceve.drawContent()
            f0.d_2.B0(cerceve, pager as androidx.compose.ui.graphics.Brush, 0L, 0L, 0f, null, 6, 62)
            f0.d_2.B0(cerceve, item as androidx.compose.ui.graphics.Brush, 0L, 0L, 0f, null, 6, 62)
            Unit
        }
        24 -> {
            val cizim = p as androidx.compose.ui.graphics.drawscope.DrawScope
            val ilerleme = pager as androidx.compose.animation.core.Animatable<*, *>
            // Nothing is drawn while the animated value is 0 or below.
            if ((ilerleme.d() as Number).toFloat() > 0f) {
                val kontur = d0.u_2.c(0.35f, (item as CarColorPalette).accent)
                val boyut = cizim.size.packedValue
                val genislik = c0.e_2.d(cizim.size.packedValue)
                // The filled width is the animated value times the full width. For example, 0.5
                // over 400 px gives 200 px, while the height stays full.
                val dolu = (ilerleme.d() as Number).toFloat() * genislik
                val yukseklik = Float.fromBits((boyut and 0xffffffffL).toInt())
                // genişlik ve yükseklik tek bir long içinde paketlenir
                f0.d_2.n0(
                    cizim,
                    kontur,
                    0L,
                    (dolu.toRawBits().toLong() shl 32) or (yukseklik.toRawBits().toLong() and 0xffffffffL),
                    null,
                    122,
                )
            }
            Unit
        }
        25 -> {
            val cizim = p as androidx.compose.ui.graphics.drawscope.DrawScope
            // Scales a 560-unit reference layout. For example, a width of 280 gives oran 0.5, so
            // every coordinate below is halved.
            val oran = c0.e_2.d(cizim.size.packedValue) / 560.0f
            val palet = pager as CarColorPalette
            ScreenContentLambda3.drawStrokeArc(cizim, oran, 210, 40, 140, 340, 62, palet.surface2, null)
            ScreenContentLambda3.drawStrokeArc(cizim, oran, 210, 40, 140, 340, 62, palet.border2, 3.0f)
            ScreenContentLambda3.drawStrokeArc(cizim, oran, 228, 118, 104, 58, 12, palet.surface3, null)
            ScreenContentLambda3.drawStrokeArc(cizim, oran, 228, 290, 104, 44, 12, palet.surface3, null)
            for (ayna in item as ArrayList<MirrorSlot>) {
                // Maps each of the four position ordinals to a fixed reference point. Any other
                // ordinal throws.
                val konum = when (ayna.position.ordinal) {
                    0 -> Pair(188, 88)
                    1 -> Pair(352, 88)
                    2 -> Pair(188, 268)
                    3 -> Pair(352, 268)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Slots without an assignment use surface3, and assigned slots use textMuted.
                val renk = if (ayna.assignment == null) palet.surface3 else palet.textMuted
                ScreenContentLambda3.drawStrokeArc(cizim, oran, konum.first, konum.second, 20, 62, 8, renk, null)
            }
            Unit
        }
        26 -> {
            val sahip = (item as g4.b_2).h
            (pager as kotlinx.coroutines.sync.Mutex).unlock(sahip)
            Unit
        }
        27 -> {
            val grup = p as Group
            val ogeler = grup.items
            // A group holds at most 8 items. When it is full, null is returned and the group is
            // not copied.
            if (ogeler.size < 8) {
                val eklenen = singletonListOf(Leaf(item as Condition))
                val baslik = pager as String
                // Appends one nested Group, titled by pager, that contains a single Leaf for the
                // captured condition.
                grup.copy(items = ogeler + Group(baslik, eklenen))
            } else {
                null
            }
        }
        28 -> {
            val acildi = p as Boolean
            val tercihler = pager as MediaPrefs
            synchronized(tercihler) {
                // commit writes synchronously, and check throws IllegalStateException when it
                // returns false. In that case the state below is not updated.
                check(tercihler.prefs.edit().putBoolean("acik", acildi).commit())
            }
            (item as MutableState<Boolean?>).value = acildi
            Unit
        }
        else -> {
            val secim = p as Int
            // The action text is built from the command code and the chosen index, then handed to
            // the pager callback.
            val metin = V5Komutlari.eylemMetni((item as Command2).code, secim)
            (pager as (Any?) -> Any?).invoke(metin)
            Unit
        }
    }
}
