package app.i18n;

import java.util.Map;

// Charging status texts, keyed by language code and then by text key.
public final class LocalizedStrings7 implements LocalizedTexts {
    /**
     * Static fields initialize in declaration order, so this instance is created before
     * TRANSLATIONS is assigned. The implicit constructor reads nothing, but any construction code
     * that touched TRANSLATIONS would see null.
     */
    public static final LocalizedStrings7 INSTANCE = new LocalizedStrings7();
    /**
     * Built once at class initialization, this maps a language code to a map of text key to
     * display text. All thirteen language blocks carry the same ten "sa." keys, so a new key has
     * to be added to every block or that language will lack it. The "sa.dc" and "sa.ac" entries
     * repeat "DC" and "AC" in most languages but differ in "zh", so they cannot be folded into one
     * shared literal. In "th", the power label is the charging-in-progress text followed by
     * "(kW)"; removing that suffix would make the two labels identical.
     */
    public static final Object TRANSLATIONS = MapUtils.MapFactory.fromEntries(
        new Bundles.Entry("tr", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Şarj oluyor"),
            new Bundles.Entry("sa.tamamlandi", "Şarj tamamlandı"),
            new Bundles.Entry("sa.hedefeUlasildi", "Hedefe ulaşıldı"),
            new Bundles.Entry("sa.duraklatildi", "Şarj duraklatıldı"),
            new Bundles.Entry("sa.kalanSure", "Kalan süre"),
            new Bundles.Entry("sa.sarjGucu", "Şarj gücü"),
            new Bundles.Entry("sa.hedef", "Hedef"),
            new Bundles.Entry("sa.doluluk", "Doluluk"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("en", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Charging"),
            new Bundles.Entry("sa.tamamlandi", "Charging complete"),
            new Bundles.Entry("sa.hedefeUlasildi", "Target reached"),
            new Bundles.Entry("sa.duraklatildi", "Charging paused"),
            new Bundles.Entry("sa.kalanSure", "Time left"),
            new Bundles.Entry("sa.sarjGucu", "Charging power"),
            new Bundles.Entry("sa.hedef", "Target"),
            new Bundles.Entry("sa.doluluk", "Charge level"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("de", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Lädt"),
            new Bundles.Entry("sa.tamamlandi", "Laden abgeschlossen"),
            new Bundles.Entry("sa.hedefeUlasildi", "Ziel erreicht"),
            new Bundles.Entry("sa.duraklatildi", "Laden pausiert"),
            new Bundles.Entry("sa.kalanSure", "Restzeit"),
            new Bundles.Entry("sa.sarjGucu", "Ladeleistung"),
            new Bundles.Entry("sa.hedef", "Ziel"),
            new Bundles.Entry("sa.doluluk", "Ladestand"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("pt", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Carregando"),
            new Bundles.Entry("sa.tamamlandi", "Carga concluída"),
            new Bundles.Entry("sa.hedefeUlasildi", "Meta atingida"),
            new Bundles.Entry("sa.duraklatildi", "Carga pausada"),
            new Bundles.Entry("sa.kalanSure", "Tempo restante"),
            new Bundles.Entry("sa.sarjGucu", "Potência de carga"),
            new Bundles.Entry("sa.hedef", "Meta"),
            new Bundles.Entry("sa.doluluk", "Nível de carga"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("pl", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Ładowanie"),
            new Bundles.Entry("sa.tamamlandi", "Ładowanie zakończone"),
            new Bundles.Entry("sa.hedefeUlasildi", "Osiągnięto cel"),
            new Bundles.Entry("sa.duraklatildi", "Ładowanie wstrzymane"),
            new Bundles.Entry("sa.kalanSure", "Pozostały czas"),
            new Bundles.Entry("sa.sarjGucu", "Moc ładowania"),
            new Bundles.Entry("sa.hedef", "Cel"),
            new Bundles.Entry("sa.doluluk", "Poziom naładowania"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("ar", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "جارٍ الشحن"),
            new Bundles.Entry("sa.tamamlandi", "اكتمل الشحن"),
            new Bundles.Entry("sa.hedefeUlasildi", "تم بلوغ الهدف"),
            new Bundles.Entry("sa.duraklatildi", "الشحن متوقف مؤقتًا"),
            new Bundles.Entry("sa.kalanSure", "الوقت المتبقي"),
            new Bundles.Entry("sa.sarjGucu", "قدرة الشحن"),
            new Bundles.Entry("sa.hedef", "الهدف"),
            new Bundles.Entry("sa.doluluk", "مستوى الشحن"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("ko", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "충전 중"),
            new Bundles.Entry("sa.tamamlandi", "충전 완료"),
            new Bundles.Entry("sa.hedefeUlasildi", "목표 도달"),
            new Bundles.Entry("sa.duraklatildi", "충전 일시정지"),
            new Bundles.Entry("sa.kalanSure", "남은 시간"),
            new Bundles.Entry("sa.sarjGucu", "충전 출력"),
            new Bundles.Entry("sa.hedef", "목표"),
            new Bundles.Entry("sa.doluluk", "충전 수준"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("nl", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Laden"),
            new Bundles.Entry("sa.tamamlandi", "Laden voltooid"),
            new Bundles.Entry("sa.hedefeUlasildi", "Doel bereikt"),
            new Bundles.Entry("sa.duraklatildi", "Laden gepauzeerd"),
            new Bundles.Entry("sa.kalanSure", "Resterende tijd"),
            new Bundles.Entry("sa.sarjGucu", "Laadvermogen"),
            new Bundles.Entry("sa.hedef", "Doel"),
            new Bundles.Entry("sa.doluluk", "Acculading"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("es", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Cargando"),
            new Bundles.Entry("sa.tamamlandi", "Carga completada"),
            new Bundles.Entry("sa.hedefeUlasildi", "Objetivo alcanzado"),
            new Bundles.Entry("sa.duraklatildi", "Carga en pausa"),
            new Bundles.Entry("sa.kalanSure", "Tiempo restante"),
            new Bundles.Entry("sa.sarjGucu", "Potencia de carga"),
            new Bundles.Entry("sa.hedef", "Objetivo"),
            new Bundles.Entry("sa.doluluk", "Nivel de carga"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("fr", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "En charge"),
            new Bundles.Entry("sa.tamamlandi", "Recharge terminée"),
            new Bundles.Entry("sa.hedefeUlasildi", "Objectif atteint"),
            new Bundles.Entry("sa.duraklatildi", "Recharge en pause"),
            new Bundles.Entry("sa.kalanSure", "Temps restant"),
            new Bundles.Entry("sa.sarjGucu", "Puissance de recharge"),
            new Bundles.Entry("sa.hedef", "Objectif"),
            new Bundles.Entry("sa.doluluk", "Niveau de charge"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("ru", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "Идёт зарядка"),
            new Bundles.Entry("sa.tamamlandi", "Зарядка завершена"),
            new Bundles.Entry("sa.hedefeUlasildi", "Цель достигнута"),
            new Bundles.Entry("sa.duraklatildi", "Зарядка приостановлена"),
            new Bundles.Entry("sa.kalanSure", "Осталось"),
            new Bundles.Entry("sa.sarjGucu", "Мощность зарядки"),
            new Bundles.Entry("sa.hedef", "Цель"),
            new Bundles.Entry("sa.doluluk", "Уровень заряда"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("th", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "กำลังชาร์จ"),
            new Bundles.Entry("sa.tamamlandi", "ชาร์จเสร็จแล้ว"),
            new Bundles.Entry("sa.hedefeUlasildi", "ถึงเป้าหมายแล้ว"),
            new Bundles.Entry("sa.duraklatildi", "หยุดชาร์จชั่วคราว"),
            new Bundles.Entry("sa.kalanSure", "เวลาที่เหลือ"),
            new Bundles.Entry("sa.sarjGucu", "กำลังชาร์จ (kW)"),
            new Bundles.Entry("sa.hedef", "เป้าหมาย"),
            new Bundles.Entry("sa.doluluk", "ระดับการชาร์จ"),
            new Bundles.Entry("sa.dc", "DC"),
            new Bundles.Entry("sa.ac", "AC")
        )),
        new Bundles.Entry("zh", MapUtils.MapFactory.fromEntries(
            new Bundles.Entry("sa.sarjOluyor", "正在充电"),
            new Bundles.Entry("sa.tamamlandi", "充电已完成"),
            new Bundles.Entry("sa.hedefeUlasildi", "已达到目标"),
            new Bundles.Entry("sa.duraklatildi", "充电已暂停"),
            new Bundles.Entry("sa.kalanSure", "剩余时间"),
            new Bundles.Entry("sa.sarjGucu", "充电功率"),
            new Bundles.Entry("sa.hedef", "目标"),
            new Bundles.Entry("sa.doluluk", "电量"),
            new Bundles.Entry("sa.dc", "直流"),
            new Bundles.Entry("sa.ac", "交流")
        ))
    );

    /**
     * Every call returns the same map object, because TRANSLATIONS is a final static field and
     * nothing here copies it. All callers therefore share one map.
     */
    @Override
    public final Map getTranslations() {
        // TRANSLATIONS is typed as Object, so this unchecked cast is the only place its type is
        // checked. If the factory produced something other than a Map, the ClassCastException
        // would appear here on the first call, not while the class initializes. The raw Map also
        // leaves key and value types unchecked for callers.
        return (Map) TRANSLATIONS;
    }
}
