/*
 * One invoke runs one of three jobs, chosen by variant. Variant 0 draws a figure on a DrawScope
 * from a 176×112 base grid, taking colors from a CamColorScheme in second and outlet states from a
 * Set in first. Variant 1 sets transform origin, scale and translation on a GraphicsLayerScope
 * from two Rects. Any other variant passes each item of a list to a GaugeRenderer. The fields are
 * vals, so an instance always runs the same branch, and each branch casts p1, first and second,
 * throwing ClassCastException on the wrong types; every branch returns Unit.
 */
package app.climate.ui

import app.torvetro.arac.byd.KlimaYonKurali
import app.torvetro.ui.CamColorScheme

/**
 * [variant] ile seçilen çizim lambdaları: 0 — 176×112 tabanında ölçeklenen araç içi ve klima
 * çıkış halkaları, 1 — grafik katmanının ölçek/öteleme ayarı, diğerleri — listedeki öğelerin
 * sırayla çizimi.
 */
class CarDrawLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val factor: Float,
    @JvmField val variant: Int,
) : (Any?) -> Unit {

    /**
     * Takes the Rects and factor in a different order from the primary constructor and fixes
     * variant to 1, so first is the rect the layer is fitted to and second supplies the extra
     * offset.
     */
    constructor(first: androidx.compose.ui.geometry.Rect, factor: Float, second: androidx.compose.ui.geometry.Rect) : this(first, second, factor, 1)

    override fun invoke(p1: Any?): Unit {
        return when (variant) {
            0 -> {
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // 176×112 tabanını alana sığdıran ölçek ve ortalama payları
                val scale: Float = Math.min(c0.e_2.d(p1.size.packedValue) / 176.0f, c0.e_2.b(p1.size.packedValue) / 112.0f)
                // The smaller of the two ratios wins so the whole base grid fits, and the spare
                // room on the other axis is split evenly. Example: size values 352 and 160 give
                // ratios 2 and about 1.43, so scale ≈ 1.43, dx ≈ (352 − 251.4) / 2 ≈ 50.3 and dy =
                // 0.
                val dx = (c0.e_2.d(p1.size.packedValue) - scale * 176.0f) / 2.0f
                val dy = (c0.e_2.b(p1.size.packedValue) - scale * 112.0f) / 2.0f
                val body = d0.P_2.i()
                // Each base point goes to GaugeSection.scaledCoordinate twice with identical
                // arguments, once to read x and once to read y, so moving a point means editing
                // both calls. This four-point outline is closed, unlike topPath below.
                body.moveTo(GaugeSection.scaledCoordinate(dx, scale, dy, 128.0f, 4.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 128.0f, 4.0f).y)
                body.lineTo(GaugeSection.scaledCoordinate(dx, scale, dy, 164.0f, 46.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 164.0f, 46.0f).y)
                body.lineTo(GaugeSection.scaledCoordinate(dx, scale, dy, 176.0f, 46.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 176.0f, 46.0f).y)
                body.lineTo(GaugeSection.scaledCoordinate(dx, scale, dy, 140.0f, 4.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 140.0f, 4.0f).y)
                body.close()
                // second must be a CamColorScheme in this branch, while variant 1 expects a Rect
                // in the same field.
                val kirlDev = second as CamColorScheme
                f0.d_2.l(p1, body, d0.u_2.c(0.08f, kirlDev.foreground), 0.0f, null, 60)
                f0.d_2.o(p1, kirlDev.foreground3, GaugeSection.scaledCoordinate(dx, scale, dy, 128.0f, 4.0f).packedValue, GaugeSection.scaledCoordinate(dx, scale, dy, 164.0f, 46.0f).packedValue, scale * 2.6f, 1, null, 480)
                val chassisOutline = d0.u_2.c(0.55f, kirlDev.foreground3)
                // Base size 36×20 and corner radius 5 are all multiplied by scale; at scale 2 this
                // gives 72×40 with radius 10.
                val alphaRoundRectSize = androidx.compose.ui.geometry.Size(scale * 36.0f, 20.0f * scale).packedValue
                val scaledRoundX = 5.0f * scale
                f0.d_2.r(p1, chassisOutline, GaugeSection.scaledCoordinate(dx, scale, dy, 140.0f, 46.0f).packedValue, alphaRoundRectSize, androidx.compose.ui.geometry.CornerRadius(scaledRoundX, scaledRoundX).packedValue, null, 0.0f, 240)
                // Left open, with no close call, so its last point (82, 91) is not joined back to
                // its start (27, 12).
                val topPath = d0.P_2.i()
                topPath.moveTo(GaugeSection.scaledCoordinate(dx, scale, dy, 27.0f, 12.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 27.0f, 12.0f).y)
                topPath.quadraticTo(GaugeSection.scaledCoordinate(dx, scale, dy, 24.0f, 50.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 24.0f, 50.0f).y, GaugeSection.scaledCoordinate(dx, scale, dy, 29.0f, 84.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 29.0f, 84.0f).y)
                topPath.quadraticTo(GaugeSection.scaledCoordinate(dx, scale, dy, 31.0f, 91.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 31.0f, 91.0f).y, GaugeSection.scaledCoordinate(dx, scale, dy, 40.0f, 91.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 40.0f, 91.0f).y)
                topPath.lineTo(GaugeSection.scaledCoordinate(dx, scale, dy, 82.0f, 91.0f).x, GaugeSection.scaledCoordinate(dx, scale, dy, 82.0f, 91.0f).y)
                f0.d_2.l(p1, topPath, d0.u_2.c(0.45f, kirlDev.foreground3), 0.0f, f0.h_2(scale * 6.5f, 0.0f, 1, 1, null, 18), 52)
                f0.d_2.o(p1, kirlDev.foreground3, GaugeSection.scaledCoordinate(dx, scale, dy, 91.0f, 36.0f).packedValue, GaugeSection.scaledCoordinate(dx, scale, dy, 96.0f, 62.0f).packedValue, scale * 4.2f, 1, null, 480)
                // Kafa ve gövde parçaları
                val colorDot = kirlDev.foreground2
                f0.d_2.x(p1, colorDot, scale * 10.5f, GaugeSection.scaledCoordinate(dx, scale, dy, 52.0f, 21.0f).packedValue, null, 120)
                // The six calls share colorDot, scale, dx and dy, and differ only in the two base
                // points and the last number, so the segments stay aligned with the rest of the
                // figure when the area is resized.
                GaugeSection.drawSegment(p1, d0.u_2.a(colorDot), scale, dx, dy, 49.0f, 41.0f, 45.0f, 68.0f, 18.5f)
                GaugeSection.drawSegment(p1, d0.u_2.a(colorDot), scale, dx, dy, 47.0f, 73.0f, 80.0f, 74.5f, 15.5f)
                GaugeSection.drawSegment(p1, d0.u_2.a(colorDot), scale, dx, dy, 82.0f, 77.0f, 87.0f, 97.0f, 12.5f)
                GaugeSection.drawSegment(p1, d0.u_2.a(colorDot), scale, dx, dy, 88.0f, 101.5f, 99.0f, 101.5f, 8.0f)
                GaugeSection.drawSegment(p1, d0.u_2.a(colorDot), scale, dx, dy, 51.0f, 47.0f, 68.0f, 60.0f, 8.5f)
                GaugeSection.drawSegment(p1, d0.u_2.a(colorDot), scale, dx, dy, 68.0f, 60.0f, 88.0f, 50.0f, 7.5f)
                // Cam, yüz ve ayak çıkış halkaları; etkinlik izinli çıkış kümesinden gelir
                val camFrom = GaugeSection.scaledCoordinate(dx, scale, dy, 152.0f, 46.0f)
                val camVia = GaugeSection.scaledCoordinate(dx, scale, dy, 167.0f, 26.0f)
                val camTo = GaugeSection.scaledCoordinate(dx, scale, dy, 147.0f, 15.0f)
                @Suppress("UNCHECKED_CAST")
                val izinliCikislar = first as Set<KlimaYonKurali.Cikis>
                // factor is forwarded unchanged to each curve and is used nowhere else in this
                // branch.
                GaugeSection.drawDashedCurve(kirlDev, p1, scale, factor, camFrom, camVia, camTo, izinliCikislar.contains(KlimaYonKurali.Cikis.CAM))
                GaugeSection.drawDashedCurve(kirlDev, p1, scale, factor, GaugeSection.scaledCoordinate(dx, scale, dy, 140.0f, 51.0f), GaugeSection.scaledCoordinate(dx, scale, dy, 112.0f, 30.0f), GaugeSection.scaledCoordinate(dx, scale, dy, 73.0f, 21.0f), izinliCikislar.contains(KlimaYonKurali.Cikis.YUZ))
                GaugeSection.drawDashedCurve(kirlDev, p1, scale, factor, GaugeSection.scaledCoordinate(dx, scale, dy, 150.0f, 66.0f), GaugeSection.scaledCoordinate(dx, scale, dy, 140.0f, 96.0f), GaugeSection.scaledCoordinate(dx, scale, dy, 110.0f, 100.0f), izinliCikislar.contains(KlimaYonKurali.Cikis.AYAK))
                Unit
            }
            1 -> {
                p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                p1.transformOrigin = d0.P_2.j(0.0f, 0.0f)
                val rect = first as androidx.compose.ui.geometry.Rect
                // The ratio is taken against 1920. A rect.width of 960 with factor 2 gives 0.5 × 2 =
                // 1.
                val scaleFactor = rect.width / 1920.0f
                p1.scaleX = scaleFactor * factor
                // Both axes use rect.width, so the layer scales uniformly and rect.height plays no
                // part.
                p1.scaleY = rect.width / 1920.0f * factor
                val offset = second as androidx.compose.ui.geometry.Rect
                // Position is the rect's corner scaled by factor plus the offset rect's corner;
                // rect.left 100, factor 2 and offset.left 30 give translationX 230.
                p1.translationX = rect.left * factor + offset.left
                p1.translationY = rect.top * factor + offset.top
                Unit
            }
            else -> {
                // second must be a GaugeRenderer. Each item is cast just before its own draw, so a
                // bad item throws after the earlier ones are already drawn, and an empty list
                // draws nothing. factor and a null last argument go to every call.
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // first must be a WindowPart whose window holds a List, and every item must be a DataSource2.
                // Items are drawn in list order.
                for (item in ((first as app.dial.WindowPart).window.bos as List<*>)) {
                    (second as app.dial.GaugeRenderer).drawWithOpacity(p1, item as app.dial.DataSource2, factor, null)
                }
                Unit
            }
        }
    }
}
