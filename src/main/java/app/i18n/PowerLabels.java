/*
 * Supplies the localized display strings for a vehicle power readout: measured power, today's
 * filtered peak, the peak in trips completed today, battery, a power-limit indicator that can be
 * on, off or unknown, and a note that hp is only a unit conversion. One static table maps each
 * language code to a map from message key to text. The singleton INSTANCE exposes that table
 * through the TranslationSource method getTranslations. The table is built once when the class is
 * initialized, and the getter only casts and returns it, so every caller gets the same map object.
 * Thirteen language codes are listed, and each carries the same eight keys.
 */
package app.i18n;

import app.util.CollectionUtils;
import kotlin.Pair;

import java.util.Map;

/**
 * Declared final with no explicit constructor, so the language's default public no-argument
 * constructor remains and nothing here prevents extra instances. Because the table is a static
 * field, any such instance would return exactly the same data as INSTANCE. Callers therefore gain
 * nothing by constructing their own.
 */
public final class PowerLabels implements TranslationSource {
    /**
     * Static fields are assigned in textual order, so this is created before translations is
     * assigned. The implicit constructor does no work, so that order causes no problem now. Any
     * constructor logic that read translations would see null at this point. Calls to
     * INSTANCE.getTranslations() made after class initialization completes always find the table
     * filled.
     */
    public static final PowerLabels INSTANCE = new PowerLabels();

    /**
     * The outer key is a two-letter lowercase language code: tr, en, de, pt, pl, ar, ko, nl, es,
     * fr, ru, th or zh. Every inner map uses the same eight keys, so looking up "fr" and then
     * "guc.batarya" yields "Batterie". Adding a key means adding it to all thirteen inner maps,
     * because nothing here falls back to another language. An absent language or key comes back as
     * null from Map.get. The field is typed Object, so its map shape is asserted only by the cast
     * in getTranslations. The field is public, so other code can read it without the getter.
     */
    public static final Object translations =
            CollectionUtils.MapBuilder.toMap(
                    new Pair<String, Map<String, String>>(
                            "tr",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Aracın bildirdiği güç"),
                                    new Pair<String, String>("guc.tepe", "Bugünkü süzülmüş tepe"),
                                    new Pair<String, String>("guc.tepeBiten", "Bugün biten yolculuklarda tepe"),
                                    new Pair<String, String>("guc.batarya", "Batarya"),
                                    new Pair<String, String>("guc.sinirli", "Güç sınırı göstergesi açık"),
                                    new Pair<String, String>("guc.gostergeKapali", "Güç sınırı göstergesi kapalı"),
                                    new Pair<String, String>("guc.bilinmiyor", "Güç sınırı bilgisi yok"),
                                    new Pair<String, String>("guc.kaynak", "hp yalnız birim dönüşümüdür; teker gücü, kullanılabilir azami güç veya verim yüzdesi değildir.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "en",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Vehicle-reported power"),
                                    new Pair<String, String>("guc.tepe", "Today’s filtered peak"),
                                    new Pair<String, String>("guc.tepeBiten", "Peak in trips completed today"),
                                    new Pair<String, String>("guc.batarya", "Battery"),
                                    new Pair<String, String>("guc.sinirli", "Power limit indicator on"),
                                    new Pair<String, String>("guc.gostergeKapali", "Power limit indicator off"),
                                    new Pair<String, String>("guc.bilinmiyor", "Power limit information unavailable"),
                                    new Pair<String, String>("guc.kaynak", "hp is a unit conversion only; it is not wheel power, available maximum power or efficiency.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "de",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Vom Fahrzeug gemeldete Leistung"),
                                    new Pair<String, String>("guc.tepe", "Gefilterter Spitzenwert heute"),
                                    new Pair<String, String>("guc.tepeBiten", "Spitzenwert heute beendeter Fahrten"),
                                    new Pair<String, String>("guc.batarya", "Batterie"),
                                    new Pair<String, String>("guc.sinirli", "Leistungsbegrenzungsanzeige an"),
                                    new Pair<String, String>("guc.gostergeKapali", "Leistungsbegrenzungsanzeige aus"),
                                    new Pair<String, String>("guc.bilinmiyor", "Keine Information zur Leistungsbegrenzung"),
                                    new Pair<String, String>("guc.kaynak", "hp ist nur eine Einheitenumrechnung, keine Radleistung, verfügbare Maximalleistung oder Effizienz.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "pt",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Potência informada pelo veículo"),
                                    new Pair<String, String>("guc.tepe", "Pico filtrado de hoje"),
                                    new Pair<String, String>("guc.tepeBiten", "Pico das viagens concluídas hoje"),
                                    new Pair<String, String>("guc.batarya", "Bateria"),
                                    new Pair<String, String>("guc.sinirli", "Indicador de limitação ativo"),
                                    new Pair<String, String>("guc.gostergeKapali", "Indicador de limitação inativo"),
                                    new Pair<String, String>("guc.bilinmiyor", "Limitação de potência indisponível"),
                                    new Pair<String, String>("guc.kaynak", "hp é apenas conversão de unidade; não indica potência nas rodas, potência máxima disponível ou eficiência.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "pl",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Moc raportowana przez pojazd"),
                                    new Pair<String, String>("guc.tepe", "Dzisiejszy filtrowany szczyt"),
                                    new Pair<String, String>("guc.tepeBiten", "Szczyt z dzisiejszych zakończonych przejazdów"),
                                    new Pair<String, String>("guc.batarya", "Akumulator"),
                                    new Pair<String, String>("guc.sinirli", "Wskaźnik ograniczenia mocy włączony"),
                                    new Pair<String, String>("guc.gostergeKapali", "Wskaźnik ograniczenia mocy wyłączony"),
                                    new Pair<String, String>("guc.bilinmiyor", "Brak informacji o ograniczeniu mocy"),
                                    new Pair<String, String>("guc.kaynak", "hp to tylko przeliczenie jednostki; nie oznacza mocy na kołach, dostępnej mocy maksymalnej ani sprawności.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "ar",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "القدرة المبلّغ عنها من المركبة"),
                                    new Pair<String, String>("guc.tepe", "ذروة اليوم بعد التصفية"),
                                    new Pair<String, String>("guc.tepeBiten", "ذروة الرحلات المكتملة اليوم"),
                                    new Pair<String, String>("guc.batarya", "البطارية"),
                                    new Pair<String, String>("guc.sinirli", "مؤشر تقييد القدرة مضاء"),
                                    new Pair<String, String>("guc.gostergeKapali", "مؤشر تقييد القدرة مطفأ"),
                                    new Pair<String, String>("guc.bilinmiyor", "معلومات تقييد القدرة غير متاحة"),
                                    new Pair<String, String>("guc.kaynak", "hp تحويل وحدة فقط؛ لا يمثل قدرة العجلات أو أقصى قدرة متاحة أو نسبة الكفاءة.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "ko",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "차량이 보고한 출력"),
                                    new Pair<String, String>("guc.tepe", "오늘의 필터링된 최고 출력"),
                                    new Pair<String, String>("guc.tepeBiten", "오늘 완료된 주행의 최고 출력"),
                                    new Pair<String, String>("guc.batarya", "배터리"),
                                    new Pair<String, String>("guc.sinirli", "출력 제한 표시등 켜짐"),
                                    new Pair<String, String>("guc.gostergeKapali", "출력 제한 표시등 꺼짐"),
                                    new Pair<String, String>("guc.bilinmiyor", "출력 제한 정보 없음"),
                                    new Pair<String, String>("guc.kaynak", "hp는 단위 변환일 뿐이며 휠 출력, 사용 가능한 최대 출력 또는 효율을 의미하지 않습니다.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "nl",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Door de auto gemeld vermogen"),
                                    new Pair<String, String>("guc.tepe", "Gefilterde piek van vandaag"),
                                    new Pair<String, String>("guc.tepeBiten", "Piek in vandaag afgeronde ritten"),
                                    new Pair<String, String>("guc.batarya", "Accu"),
                                    new Pair<String, String>("guc.sinirli", "Indicator voor vermogensbeperking aan"),
                                    new Pair<String, String>("guc.gostergeKapali", "Indicator voor vermogensbeperking uit"),
                                    new Pair<String, String>("guc.bilinmiyor", "Geen informatie over vermogensbeperking"),
                                    new Pair<String, String>("guc.kaynak", "hp is alleen een eenheidsomrekening; het is niet het wielvermogen, het beschikbare maximale vermogen of een rendementspercentage.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "es",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Potencia indicada por el coche"),
                                    new Pair<String, String>("guc.tepe", "Pico filtrado de hoy"),
                                    new Pair<String, String>("guc.tepeBiten", "Pico en viajes terminados hoy"),
                                    new Pair<String, String>("guc.batarya", "Batería"),
                                    new Pair<String, String>("guc.sinirli", "Indicador de límite de potencia encendido"),
                                    new Pair<String, String>("guc.gostergeKapali", "Indicador de límite de potencia apagado"),
                                    new Pair<String, String>("guc.bilinmiyor", "Sin información de límite de potencia"),
                                    new Pair<String, String>("guc.kaynak", "hp es solo una conversión de unidades; no es la potencia en rueda, la potencia máxima disponible ni un porcentaje de eficiencia.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "fr",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Puissance indiquée par la voiture"),
                                    new Pair<String, String>("guc.tepe", "Pic filtré du jour"),
                                    new Pair<String, String>("guc.tepeBiten", "Pic des trajets terminés aujourd’hui"),
                                    new Pair<String, String>("guc.batarya", "Batterie"),
                                    new Pair<String, String>("guc.sinirli", "Témoin de limitation de puissance allumé"),
                                    new Pair<String, String>("guc.gostergeKapali", "Témoin de limitation de puissance éteint"),
                                    new Pair<String, String>("guc.bilinmiyor", "Aucune information sur la limitation de puissance"),
                                    new Pair<String, String>("guc.kaynak", "hp n’est qu’une conversion d’unité ; ce n’est ni la puissance à la roue, ni la puissance maximale disponible, ni un rendement.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "ru",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "Мощность по данным автомобиля"),
                                    new Pair<String, String>("guc.tepe", "Сглаженный пик за сегодня"),
                                    new Pair<String, String>("guc.tepeBiten", "Пик в поездках, завершённых сегодня"),
                                    new Pair<String, String>("guc.batarya", "Батарея"),
                                    new Pair<String, String>("guc.sinirli", "Индикатор ограничения мощности горит"),
                                    new Pair<String, String>("guc.gostergeKapali", "Индикатор ограничения мощности не горит"),
                                    new Pair<String, String>("guc.bilinmiyor", "Нет данных об ограничении мощности"),
                                    new Pair<String, String>("guc.kaynak", "hp — только пересчёт единиц; это не мощность на колёсах, не доступная максимальная мощность и не КПД.")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "th",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "กำลังที่รถรายงาน"),
                                    new Pair<String, String>("guc.tepe", "ค่าสูงสุดวันนี้ (กรองแล้ว)"),
                                    new Pair<String, String>("guc.tepeBiten", "ค่าสูงสุดในทริปที่จบวันนี้"),
                                    new Pair<String, String>("guc.batarya", "แบตเตอรี่"),
                                    new Pair<String, String>("guc.sinirli", "ไฟแสดงจำกัดกำลังติดอยู่"),
                                    new Pair<String, String>("guc.gostergeKapali", "ไฟแสดงจำกัดกำลังดับอยู่"),
                                    new Pair<String, String>("guc.bilinmiyor", "ไม่มีข้อมูลการจำกัดกำลัง"),
                                    new Pair<String, String>("guc.kaynak", "hp เป็นเพียงการแปลงหน่วย ไม่ใช่กำลังที่ล้อ กำลังสูงสุดที่ใช้ได้ หรือเปอร์เซ็นต์ประสิทธิภาพ")
                            )
                    ),
                    new Pair<String, Map<String, String>>(
                            "zh",
                            CollectionUtils.MapBuilder.toMap(
                                    new Pair<String, String>("guc.olcum", "车辆报告的功率"),
                                    new Pair<String, String>("guc.tepe", "今日滤波峰值"),
                                    new Pair<String, String>("guc.tepeBiten", "今日已结束行程中的峰值"),
                                    new Pair<String, String>("guc.batarya", "电池"),
                                    new Pair<String, String>("guc.sinirli", "功率限制指示灯亮起"),
                                    new Pair<String, String>("guc.gostergeKapali", "功率限制指示灯熄灭"),
                                    new Pair<String, String>("guc.bilinmiyor", "无功率限制信息"),
                                    new Pair<String, String>("guc.kaynak", "hp 仅为单位换算，并非车轮功率、可用最大功率或效率百分比。")
                            )
                    )

            );

    @Override
    @SuppressWarnings("unchecked")
    public final Map<String, Map<String, String>> getTranslations() {
        // No copy is made here, so two calls return references that are == to each other and all
        // callers share one table. Whether writes through the returned map succeed depends on the
        // map type built for translations. If writes do succeed, they change the text seen by
        // every later lookup in every part of the program. Callers should treat the result as
        // read-only.
        return (Map<String, Map<String, String>>) translations;
    }
}
