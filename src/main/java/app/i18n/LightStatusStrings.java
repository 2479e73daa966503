/*
 * Holds the vehicle view's light-status texts as a nested lookup table. The outer level is keyed
 * by language code, and each value is an inner table from message key to display text. Both levels
 * are built from kotlin Pair entries passed to MapUtils.fromPairs. The class is a stateless
 * singleton reached through INSTANCE, and callers read the table through getTranslations from the
 * LocalizedTexts interface. That method hands back the same static object on every call. All
 * thirteen language blocks carry the same ten message keys in the same order, so one key resolves
 * in every language listed here.
 */
package app.i18n;

import app.i18n.MapUtils;
import kotlin.Pair;
import java.util.Map;

/** Light status texts of the vehicle view, keyed by language code. */
public final class LightStatusStrings implements LocalizedTexts {
    /**
     * Sole instance, since the constructor is private. Java runs static initializers in textual
     * order, so INSTANCE is created while TRANSLATIONS is still null. This is harmless only
     * because the constructor is empty. If the constructor ever reads TRANSLATIONS, it will see
     * null unless this field is moved below it.
     */
    public static final LightStatusStrings INSTANCE = new LightStatusStrings();

    /**
     * Declared as Object, so its real type is whatever MapUtils.fromPairs returns, and
     * getTranslations depends on that being a Map. In each outer Pair the first element is the
     * language code and the second is that language's inner table. In each inner Pair the first
     * element is the message key and the second is the text. The blocks are kept parallel: every
     * language holds the same ten keys in the same sequence. A new key should be added to all
     * thirteen blocks, and a new language should supply all ten keys. The text entries contain
     * Arabic, Korean, Thai, Chinese and Cyrillic letters as plain literals. The compiler must
     * therefore read this source with the matching encoding, usually UTF-8, or those texts will be
     * garbled at build time. The "ikiz.not" texts join two phrases with a middle dot; keep that
     * separator when adding a language so the note looks the same everywhere.
     */
    public static final Object TRANSLATIONS = MapUtils.fromPairs(
            new Pair<>("tr", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Uzun far açık"),
                    new Pair<>("ikiz.baslik", "Araç görünümü"),
                    new Pair<>("ikiz.yok", "Güncel durum okunamadı"),
                    new Pair<>("ikiz.far", "Far açık"),
                    new Pair<>("ikiz.park", "Park lambaları açık"),
                    new Pair<>("ikiz.sol", "Sol sinyal"),
                    new Pair<>("ikiz.sag", "Sağ sinyal"),
                    new Pair<>("ikiz.dortlu", "Dörtlüler açık"),
                    new Pair<>("ikiz.stop", "Fren lambası açık"),
                    new Pair<>("ikiz.not", "Son alınan durum · Sinyal ritmi temsilîdir.")
            )),
            new Pair<>("en", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "High beam on"),
                    new Pair<>("ikiz.baslik", "Vehicle view"),
                    new Pair<>("ikiz.yok", "Current status unavailable"),
                    new Pair<>("ikiz.far", "Headlights on"),
                    new Pair<>("ikiz.park", "Position lights on"),
                    new Pair<>("ikiz.sol", "Left indicator"),
                    new Pair<>("ikiz.sag", "Right indicator"),
                    new Pair<>("ikiz.dortlu", "Hazard lights on"),
                    new Pair<>("ikiz.stop", "Brake lights on"),
                    new Pair<>("ikiz.not", "Last received state · Indicator rhythm is illustrative.")
            )),
            new Pair<>("de", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Fernlicht an"),
                    new Pair<>("ikiz.baslik", "Fahrzeugansicht"),
                    new Pair<>("ikiz.yok", "Aktueller Status nicht verfügbar"),
                    new Pair<>("ikiz.far", "Scheinwerfer an"),
                    new Pair<>("ikiz.park", "Standlicht an"),
                    new Pair<>("ikiz.sol", "Blinker links"),
                    new Pair<>("ikiz.sag", "Blinker rechts"),
                    new Pair<>("ikiz.dortlu", "Warnblinker an"),
                    new Pair<>("ikiz.stop", "Bremsleuchten an"),
                    new Pair<>("ikiz.not", "Zuletzt empfangener Status · Blinkrhythmus ist schematisch.")
            )),
            new Pair<>("pt", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Máximos ligados"),
                    new Pair<>("ikiz.baslik", "Vista do veículo"),
                    new Pair<>("ikiz.yok", "Estado atual indisponível"),
                    new Pair<>("ikiz.far", "Faróis ligados"),
                    new Pair<>("ikiz.park", "Luzes de posição ligadas"),
                    new Pair<>("ikiz.sol", "Pisca esquerdo"),
                    new Pair<>("ikiz.sag", "Pisca direito"),
                    new Pair<>("ikiz.dortlu", "Quatro piscas ligados"),
                    new Pair<>("ikiz.stop", "Luzes de travagem ligadas"),
                    new Pair<>("ikiz.not", "Último estado recebido · Ritmo dos piscas ilustrativo.")
            )),
            new Pair<>("pl", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Światła drogowe włączone"),
                    new Pair<>("ikiz.baslik", "Widok pojazdu"),
                    new Pair<>("ikiz.yok", "Bieżący stan niedostępny"),
                    new Pair<>("ikiz.far", "Reflektory włączone"),
                    new Pair<>("ikiz.park", "Światła pozycyjne włączone"),
                    new Pair<>("ikiz.sol", "Lewy kierunkowskaz"),
                    new Pair<>("ikiz.sag", "Prawy kierunkowskaz"),
                    new Pair<>("ikiz.dortlu", "Światła awaryjne włączone"),
                    new Pair<>("ikiz.stop", "Światła hamowania włączone"),
                    new Pair<>("ikiz.not", "Ostatni odebrany stan · Rytm migania jest poglądowy.")
            )),
            new Pair<>("ar", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "الضوء العالي مضاء"),
                    new Pair<>("ikiz.baslik", "عرض المركبة"),
                    new Pair<>("ikiz.yok", "الحالة الحالية غير متاحة"),
                    new Pair<>("ikiz.far", "المصابيح الأمامية مضاءة"),
                    new Pair<>("ikiz.park", "مصابيح الموضع مضاءة"),
                    new Pair<>("ikiz.sol", "إشارة الانعطاف اليسرى"),
                    new Pair<>("ikiz.sag", "إشارة الانعطاف اليمنى"),
                    new Pair<>("ikiz.dortlu", "مصابيح التحذير مضاءة"),
                    new Pair<>("ikiz.stop", "مصابيح الفرامل مضاءة"),
                    new Pair<>("ikiz.not", "آخر حالة مستلمة · إيقاع الإشارة توضيحي.")
            )),
            new Pair<>("ko", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "상향등 켜짐"),
                    new Pair<>("ikiz.baslik", "차량 보기"),
                    new Pair<>("ikiz.yok", "현재 상태를 확인할 수 없음"),
                    new Pair<>("ikiz.far", "전조등 켜짐"),
                    new Pair<>("ikiz.park", "차폭등 켜짐"),
                    new Pair<>("ikiz.sol", "좌측 방향 지시등"),
                    new Pair<>("ikiz.sag", "우측 방향 지시등"),
                    new Pair<>("ikiz.dortlu", "비상등 켜짐"),
                    new Pair<>("ikiz.stop", "제동등 켜짐"),
                    new Pair<>("ikiz.not", "마지막 수신 상태 · 점멸 주기는 예시입니다.")
            )),
            new Pair<>("nl", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Grootlicht aan"),
                    new Pair<>("ikiz.baslik", "Voertuigweergave"),
                    new Pair<>("ikiz.yok", "Actuele status niet beschikbaar"),
                    new Pair<>("ikiz.far", "Koplampen aan"),
                    new Pair<>("ikiz.park", "Parkeerlichten aan"),
                    new Pair<>("ikiz.sol", "Richtingaanwijzer links"),
                    new Pair<>("ikiz.sag", "Richtingaanwijzer rechts"),
                    new Pair<>("ikiz.dortlu", "Alarmlichten aan"),
                    new Pair<>("ikiz.stop", "Remlichten aan"),
                    new Pair<>("ikiz.not", "Laatst ontvangen status · Knipperritme is slechts een voorbeeld.")
            )),
            new Pair<>("es", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Luces largas encendidas"),
                    new Pair<>("ikiz.baslik", "Vista del coche"),
                    new Pair<>("ikiz.yok", "No se pudo leer el estado actual"),
                    new Pair<>("ikiz.far", "Luces encendidas"),
                    new Pair<>("ikiz.park", "Luces de posición encendidas"),
                    new Pair<>("ikiz.sol", "Intermitente izquierdo"),
                    new Pair<>("ikiz.sag", "Intermitente derecho"),
                    new Pair<>("ikiz.dortlu", "Luces de emergencia encendidas"),
                    new Pair<>("ikiz.stop", "Luces de freno encendidas"),
                    new Pair<>("ikiz.not", "Último estado recibido · El ritmo del intermitente es orientativo.")
            )),
            new Pair<>("fr", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Feux de route allumés"),
                    new Pair<>("ikiz.baslik", "Vue de la voiture"),
                    new Pair<>("ikiz.yok", "État actuel indisponible"),
                    new Pair<>("ikiz.far", "Phares allumés"),
                    new Pair<>("ikiz.park", "Feux de position allumés"),
                    new Pair<>("ikiz.sol", "Clignotant gauche"),
                    new Pair<>("ikiz.sag", "Clignotant droit"),
                    new Pair<>("ikiz.dortlu", "Feux de détresse allumés"),
                    new Pair<>("ikiz.stop", "Feux stop allumés"),
                    new Pair<>("ikiz.not", "Dernier état reçu · Le rythme du clignotant est indicatif.")
            )),
            new Pair<>("ru", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "Дальний свет включён"),
                    new Pair<>("ikiz.baslik", "Вид автомобиля"),
                    new Pair<>("ikiz.yok", "Не удалось получить текущее состояние"),
                    new Pair<>("ikiz.far", "Фары включены"),
                    new Pair<>("ikiz.park", "Габариты включены"),
                    new Pair<>("ikiz.sol", "Левый поворотник"),
                    new Pair<>("ikiz.sag", "Правый поворотник"),
                    new Pair<>("ikiz.dortlu", "Аварийка включена"),
                    new Pair<>("ikiz.stop", "Стоп-сигналы горят"),
                    new Pair<>("ikiz.not", "Последнее полученное состояние · Ритм поворотника условный.")
            )),
            new Pair<>("th", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "เปิดไฟสูงอยู่"),
                    new Pair<>("ikiz.baslik", "มุมมองรถ"),
                    new Pair<>("ikiz.yok", "อ่านสถานะปัจจุบันไม่ได้"),
                    new Pair<>("ikiz.far", "เปิดไฟหน้าอยู่"),
                    new Pair<>("ikiz.park", "เปิดไฟหรี่อยู่"),
                    new Pair<>("ikiz.sol", "ไฟเลี้ยวซ้าย"),
                    new Pair<>("ikiz.sag", "ไฟเลี้ยวขวา"),
                    new Pair<>("ikiz.dortlu", "เปิดไฟฉุกเฉินอยู่"),
                    new Pair<>("ikiz.stop", "ไฟเบรกติดอยู่"),
                    new Pair<>("ikiz.not", "สถานะล่าสุดที่ได้รับ · จังหวะไฟเลี้ยวเป็นเพียงภาพประกอบ")
            )),
            new Pair<>("zh", MapUtils.fromPairs(
                    new Pair<>("ikiz.uzunFar", "远光灯已开启"),
                    new Pair<>("ikiz.baslik", "车辆视图"),
                    new Pair<>("ikiz.yok", "无法读取当前状态"),
                    new Pair<>("ikiz.far", "大灯已开启"),
                    new Pair<>("ikiz.park", "示廓灯已开启"),
                    new Pair<>("ikiz.sol", "左转向灯"),
                    new Pair<>("ikiz.sag", "右转向灯"),
                    new Pair<>("ikiz.dortlu", "双闪已开启"),
                    new Pair<>("ikiz.stop", "刹车灯已亮"),
                    new Pair<>("ikiz.not", "最近收到的状态 · 转向灯节奏仅为示意。")
            ))
    );

    /**
     * Private and empty, so no other instance can exist. It also touches no static state, which
     * keeps the initialization order described at INSTANCE safe.
     */
    private LightStatusStrings() {}

    /**
     * Implements the LocalizedTexts accessor by exposing the static table, so all calls through
     * INSTANCE or any other path share one object.
     */
    @Override
    public final Map getTranslations() {
        // The cast checks at run time only that the object is a Map. Because the raw type is used,
        // the key and value types of the outer and inner levels are not checked here. If fromPairs
        // ever returned something other than a Map, this line would throw ClassCastException on
        // the first call rather than at class load. A cast does not copy, so every caller receives
        // the same reference stored in TRANSLATIONS. If that map accepts changes, a change made by
        // one caller is visible to every later caller.
        return (Map) TRANSLATIONS;
    }
}
