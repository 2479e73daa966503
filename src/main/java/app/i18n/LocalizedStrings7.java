/*
 * Holds the display texts for a charging status screen in thirteen languages, with ten text keys
 * each, as one nested table that is built once when the class loads. Each outer entry pairs a
 * language code with an inner table of key-to-text pairs, all made with
 * MapUtils.MapFactory.fromEntries from kotlin.Pair values. Callers reach the table through the
 * LocalizedTexts contract: getTranslations returns the single static TRANSLATIONS object cast to a
 * raw Map, so no per-call work is done and every caller sees the same table. No other state
 * exists, and no call order is needed beyond the class having loaded.
 */
package app.i18n;

import java.util.Map;

// Charging status texts, keyed by language code and then by text key.
public final class LocalizedStrings7 implements LocalizedTexts {
    /**
     * Shared instance for callers that need a LocalizedTexts object rather than static access.
     * Static fields initialise in textual order, so this instance exists before TRANSLATIONS is
     * built, but that does no harm because getTranslations only reads the field when called later.
     * Any other instance made with the implicit constructor reads the same static field, so it
     * returns the very same table.
     */
    public static final LocalizedStrings7 INSTANCE = new LocalizedStrings7();
    /**
     * Built once during class initialisation and declared as Object, so code outside this class
     * must go through getTranslations or cast it itself. Every one of the thirteen language blocks
     * carries the same ten keys with the "sa." prefix, so a lookup such as language "de" and then
     * key "sa.hedef" yields "Ziel", and the same key under "en" yields "Target". The "sa.dc" and
     * "sa.ac" texts stay "DC" and "AC" in every block except "zh", which uses its own words. The
     * Thai text for "sa.sarjGucu" carries a "(kW)" suffix that no other language has. A new key or
     * language should follow the same shape, one kotlin.Pair per entry inside a fromEntries call
     * for its language, so that lookups by any key work the same way in every language.
     */
    public static final Object TRANSLATIONS = MapUtils.MapFactory.fromEntries(
        new kotlin.Pair("tr", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Şarj oluyor"),
            new kotlin.Pair("sa.tamamlandi", "Şarj tamamlandı"),
            new kotlin.Pair("sa.hedefeUlasildi", "Hedefe ulaşıldı"),
            new kotlin.Pair("sa.duraklatildi", "Şarj duraklatıldı"),
            new kotlin.Pair("sa.kalanSure", "Kalan süre"),
            new kotlin.Pair("sa.sarjGucu", "Şarj gücü"),
            new kotlin.Pair("sa.hedef", "Hedef"),
            new kotlin.Pair("sa.doluluk", "Doluluk"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("en", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Charging"),
            new kotlin.Pair("sa.tamamlandi", "Charging complete"),
            new kotlin.Pair("sa.hedefeUlasildi", "Target reached"),
            new kotlin.Pair("sa.duraklatildi", "Charging paused"),
            new kotlin.Pair("sa.kalanSure", "Time left"),
            new kotlin.Pair("sa.sarjGucu", "Charging power"),
            new kotlin.Pair("sa.hedef", "Target"),
            new kotlin.Pair("sa.doluluk", "Charge level"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("de", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Lädt"),
            new kotlin.Pair("sa.tamamlandi", "Laden abgeschlossen"),
            new kotlin.Pair("sa.hedefeUlasildi", "Ziel erreicht"),
            new kotlin.Pair("sa.duraklatildi", "Laden pausiert"),
            new kotlin.Pair("sa.kalanSure", "Restzeit"),
            new kotlin.Pair("sa.sarjGucu", "Ladeleistung"),
            new kotlin.Pair("sa.hedef", "Ziel"),
            new kotlin.Pair("sa.doluluk", "Ladestand"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("pt", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Carregando"),
            new kotlin.Pair("sa.tamamlandi", "Carga concluída"),
            new kotlin.Pair("sa.hedefeUlasildi", "Meta atingida"),
            new kotlin.Pair("sa.duraklatildi", "Carga pausada"),
            new kotlin.Pair("sa.kalanSure", "Tempo restante"),
            new kotlin.Pair("sa.sarjGucu", "Potência de carga"),
            new kotlin.Pair("sa.hedef", "Meta"),
            new kotlin.Pair("sa.doluluk", "Nível de carga"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("pl", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Ładowanie"),
            new kotlin.Pair("sa.tamamlandi", "Ładowanie zakończone"),
            new kotlin.Pair("sa.hedefeUlasildi", "Osiągnięto cel"),
            new kotlin.Pair("sa.duraklatildi", "Ładowanie wstrzymane"),
            new kotlin.Pair("sa.kalanSure", "Pozostały czas"),
            new kotlin.Pair("sa.sarjGucu", "Moc ładowania"),
            new kotlin.Pair("sa.hedef", "Cel"),
            new kotlin.Pair("sa.doluluk", "Poziom naładowania"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("ar", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "جارٍ الشحن"),
            new kotlin.Pair("sa.tamamlandi", "اكتمل الشحن"),
            new kotlin.Pair("sa.hedefeUlasildi", "تم بلوغ الهدف"),
            new kotlin.Pair("sa.duraklatildi", "الشحن متوقف مؤقتًا"),
            new kotlin.Pair("sa.kalanSure", "الوقت المتبقي"),
            new kotlin.Pair("sa.sarjGucu", "قدرة الشحن"),
            new kotlin.Pair("sa.hedef", "الهدف"),
            new kotlin.Pair("sa.doluluk", "مستوى الشحن"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("ko", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "충전 중"),
            new kotlin.Pair("sa.tamamlandi", "충전 완료"),
            new kotlin.Pair("sa.hedefeUlasildi", "목표 도달"),
            new kotlin.Pair("sa.duraklatildi", "충전 일시정지"),
            new kotlin.Pair("sa.kalanSure", "남은 시간"),
            new kotlin.Pair("sa.sarjGucu", "충전 출력"),
            new kotlin.Pair("sa.hedef", "목표"),
            new kotlin.Pair("sa.doluluk", "충전 수준"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("nl", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Laden"),
            new kotlin.Pair("sa.tamamlandi", "Laden voltooid"),
            new kotlin.Pair("sa.hedefeUlasildi", "Doel bereikt"),
            new kotlin.Pair("sa.duraklatildi", "Laden gepauzeerd"),
            new kotlin.Pair("sa.kalanSure", "Resterende tijd"),
            new kotlin.Pair("sa.sarjGucu", "Laadvermogen"),
            new kotlin.Pair("sa.hedef", "Doel"),
            new kotlin.Pair("sa.doluluk", "Acculading"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("es", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Cargando"),
            new kotlin.Pair("sa.tamamlandi", "Carga completada"),
            new kotlin.Pair("sa.hedefeUlasildi", "Objetivo alcanzado"),
            new kotlin.Pair("sa.duraklatildi", "Carga en pausa"),
            new kotlin.Pair("sa.kalanSure", "Tiempo restante"),
            new kotlin.Pair("sa.sarjGucu", "Potencia de carga"),
            new kotlin.Pair("sa.hedef", "Objetivo"),
            new kotlin.Pair("sa.doluluk", "Nivel de carga"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("fr", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "En charge"),
            new kotlin.Pair("sa.tamamlandi", "Recharge terminée"),
            new kotlin.Pair("sa.hedefeUlasildi", "Objectif atteint"),
            new kotlin.Pair("sa.duraklatildi", "Recharge en pause"),
            new kotlin.Pair("sa.kalanSure", "Temps restant"),
            new kotlin.Pair("sa.sarjGucu", "Puissance de recharge"),
            new kotlin.Pair("sa.hedef", "Objectif"),
            new kotlin.Pair("sa.doluluk", "Niveau de charge"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("ru", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "Идёт зарядка"),
            new kotlin.Pair("sa.tamamlandi", "Зарядка завершена"),
            new kotlin.Pair("sa.hedefeUlasildi", "Цель достигнута"),
            new kotlin.Pair("sa.duraklatildi", "Зарядка приостановлена"),
            new kotlin.Pair("sa.kalanSure", "Осталось"),
            new kotlin.Pair("sa.sarjGucu", "Мощность зарядки"),
            new kotlin.Pair("sa.hedef", "Цель"),
            new kotlin.Pair("sa.doluluk", "Уровень заряда"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("th", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "กำลังชาร์จ"),
            new kotlin.Pair("sa.tamamlandi", "ชาร์จเสร็จแล้ว"),
            new kotlin.Pair("sa.hedefeUlasildi", "ถึงเป้าหมายแล้ว"),
            new kotlin.Pair("sa.duraklatildi", "หยุดชาร์จชั่วคราว"),
            new kotlin.Pair("sa.kalanSure", "เวลาที่เหลือ"),
            new kotlin.Pair("sa.sarjGucu", "กำลังชาร์จ (kW)"),
            new kotlin.Pair("sa.hedef", "เป้าหมาย"),
            new kotlin.Pair("sa.doluluk", "ระดับการชาร์จ"),
            new kotlin.Pair("sa.dc", "DC"),
            new kotlin.Pair("sa.ac", "AC")
        )),
        new kotlin.Pair("zh", MapUtils.MapFactory.fromEntries(
            new kotlin.Pair("sa.sarjOluyor", "正在充电"),
            new kotlin.Pair("sa.tamamlandi", "充电已完成"),
            new kotlin.Pair("sa.hedefeUlasildi", "已达到目标"),
            new kotlin.Pair("sa.duraklatildi", "充电已暂停"),
            new kotlin.Pair("sa.kalanSure", "剩余时间"),
            new kotlin.Pair("sa.sarjGucu", "充电功率"),
            new kotlin.Pair("sa.hedef", "目标"),
            new kotlin.Pair("sa.doluluk", "电量"),
            new kotlin.Pair("sa.dc", "直流"),
            new kotlin.Pair("sa.ac", "交流")
        ))
    );

    /**
     * Implements the single accessor of LocalizedTexts by handing back the static table, so the
     * result is identical for every instance and every call, and nothing is copied or rebuilt
     * here.
     */
    @Override
    public final Map getTranslations() {
        // The cast is needed only because the field is typed Object; it succeeds as long as
        // fromEntries returns a java.util.Map, and the result is raw, so callers must cast the
        // inner values to read the per-language key-to-text tables.
        return (Map) TRANSLATIONS;
    }
}
