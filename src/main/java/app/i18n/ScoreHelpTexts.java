/*
 * Supplies the help text that explains a trip score, in thirteen languages, as one nested map. A
 * static initializer builds an outer map from language code to an inner map from message key to
 * string and stores it in a static field. getTranslations hands that same map out through the
 * LocalizedTexts interface. Each language carries the same four keys: puan.nasil holds a heading
 * question, puan.yontem the method, puan.ornek a worked example and puan.anlam a note on what the
 * score does and does not measure. Nothing is computed here, and the numbers appear only inside
 * the strings.
 */
package app.i18n;

import java.util.Map;

import kotlin.Pair;
import app.i18n.MapUtils;

/**
 * The class is final and keeps only static state, so callers reach the texts through INSTANCE or
 * the static field, and no instance carries data of its own.
 */
public final class ScoreHelpTexts implements LocalizedTexts {
    /**
     * Java runs static initializers in source order, so INSTANCE is created before the static
     * block fills translations. The implicit constructor reads nothing, so this order causes no
     * null read, but constructor code that reads translations would see null.
     */
    public static final ScoreHelpTexts INSTANCE = new ScoreHelpTexts();

    /**
     * Declared as Object rather than Map, so its shape is fixed only by the cast in
     * getTranslations. As a blank static final it must be assigned exactly once, which the static
     * block does. The strings all describe one formula: hard accelerations plus hard braking
     * events, scaled to a count per 10 km, times 12, subtracted from 100, clamped to 40–100 and
     * rounded, with trips under 1 km treated as 1 km. A change to that formula has to be made in
     * puan.yontem and puan.ornek for every language together, or the languages will disagree.
     */
    public static final Object translations;

    static {
        // Each Pair joins a two-letter language code to its inner table. Every inner table repeats
        // the same four keys, so a language added without one of them has no text for that key.
        // The example in puan.ornek traces as 1 + 1 = 2 events over 10 km, a rate of 2, so 100 − 2
        // × 12 = 76, which lies inside 40–100 and needs no clamping. A 0.5 km trip with one event
        // would instead count as 1 km, giving 10 events per 10 km and 100 − 120 = −20, which the
        // clamp raises to 40. The Arabic example uses a left-pointing arrow where the others use a
        // right-pointing one.
        Object map = MapUtils.mapOf(
            new Pair("tr", MapUtils.mapOf(
                new Pair("puan.nasil", "Puan nasıl hesaplandı?"),
                new Pair("puan.yontem", "Sert hızlanma ve sert fren sayısı toplanır, 10 km başına düşen sayı bulunur. Bu sayının 12 katı 100’den çıkarılır. Sonuç 40–100 arasında tutulup en yakın tam sayıya yuvarlanır. 1 km’den kısa yolculuklar hesapta 1 km sayılır."),
                new Pair("puan.ornek", "Örnek: 10 km’de 1 sert hızlanma ve 1 sert fren → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Bu puan kaydedilen hız değişimlerinin yumuşaklığını özetler; güvenlik veya sürücülük yeterliliği notu değildir. Eksik olay kaydı varsa puan da eksik bilgiye dayanır.")
            )),
            new Pair("en", MapUtils.mapOf(
                new Pair("puan.nasil", "How is the score calculated?"),
                new Pair("puan.yontem", "Hard acceleration and braking events are added up and counted per 10 km. This rate times 12 is subtracted from 100. The result is limited to 40–100 and rounded to the nearest integer. Trips shorter than 1 km count as 1 km."),
                new Pair("puan.ornek", "Example: 1 hard acceleration and 1 hard braking event in 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "This score summarises the smoothness of recorded speed changes. It is not a safety or driving ability rating. Missing events mean an incomplete score.")
            )),
            new Pair("de", MapUtils.mapOf(
                new Pair("puan.nasil", "Wie wird die Punktzahl berechnet?"),
                new Pair("puan.yontem", "Starkes Beschleunigen und Bremsen wird pro 10 km gezählt. Das Zwölffache dieser Rate wird von 100 abgezogen. Das Ergebnis wird auf 40–100 begrenzt und auf eine ganze Zahl gerundet. Fahrten unter 1 km zählen als 1 km."),
                new Pair("puan.ornek", "Beispiel: 1 starkes Beschleunigen und 1 starkes Bremsen auf 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Die Punktzahl beschreibt die Gleichmäßigkeit aufgezeichneter Geschwindigkeitsänderungen, nicht Sicherheit oder Fahrkönnen. Fehlende Ereignisse machen die Bewertung unvollständig.")
            )),
            new Pair("pt", MapUtils.mapOf(
                new Pair("puan.nasil", "Como a pontuação é calculada?"),
                new Pair("puan.yontem", "Somam-se as acelerações e frenagens bruscas por 10 km. Essa taxa vezes 12 é subtraída de 100. O resultado fica entre 40 e 100 e é arredondado para um inteiro. Viagens menores que 1 km contam como 1 km."),
                new Pair("puan.ornek", "Exemplo: 1 aceleração e 1 frenagem bruscas em 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "A pontuação resume a suavidade das mudanças de velocidade registradas, não a segurança ou a habilidade do motorista. Eventos ausentes deixam a pontuação incompleta.")
            )),
            new Pair("pl", MapUtils.mapOf(
                new Pair("puan.nasil", "Jak obliczamy wynik?"),
                new Pair("puan.yontem", "Sumujemy gwałtowne przyspieszenia i hamowania na 10 km. Tę liczbę mnożymy przez 12 i odejmujemy od 100. Wynik ograniczamy do 40–100 i zaokrąglamy do liczby całkowitej. Trasy krótsze niż 1 km liczymy jako 1 km."),
                new Pair("puan.ornek", "Przykład: 1 gwałtowne przyspieszenie i 1 hamowanie na 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Wynik opisuje płynność zapisanych zmian prędkości, a nie bezpieczeństwo lub umiejętności kierowcy. Brakujące zdarzenia oznaczają niepełny wynik.")
            )),
            new Pair("ar", MapUtils.mapOf(
                new Pair("puan.nasil", "كيف تُحسب النتيجة؟"),
                new Pair("puan.yontem", "نجمع أحداث التسارع والكبح الحاد لكل 10 كم، ثم نطرح هذا المعدل مضروبًا في 12 من 100. تُحصر النتيجة بين 40 و100 وتُقرّب إلى أقرب عدد صحيح. الرحلات الأقصر من 1 كم تُحسب كأنها 1 كم."),
                new Pair("puan.ornek", "مثال: تسارع حاد واحد وكبح حاد واحد خلال 10 كم ← 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "تلخّص النتيجة سلاسة تغيرات السرعة المسجّلة، وليست تقييمًا للسلامة أو لمهارة القيادة. نقص الأحداث يعني أن النتيجة مبنية على معلومات غير مكتملة.")
            )),
            new Pair("ko", MapUtils.mapOf(
                new Pair("puan.nasil", "점수는 어떻게 계산하나요?"),
                new Pair("puan.yontem", "급가속과 급제동 횟수를 합해 10 km당 횟수를 구합니다. 이 값의 12배를 100에서 뺀 뒤 40~100으로 제한하고 정수로 반올림합니다. 1 km 미만의 주행은 1 km로 계산합니다."),
                new Pair("puan.ornek", "예: 10 km에서 급가속 1회, 급제동 1회 → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "기록된 속도 변화의 부드러움을 요약한 점수이며 안전이나 운전 능력 평가가 아닙니다. 누락된 사건이 있으면 점수도 불완전한 정보에 기반합니다.")
            )),
            new Pair("nl", MapUtils.mapOf(
                new Pair("puan.nasil", "Hoe wordt de score berekend?"),
                new Pair("puan.yontem", "Het aantal harde acceleraties en harde remacties wordt opgeteld en omgerekend naar het aantal per 10 km. Dat getal maal 12 gaat van 100 af. Het resultaat blijft tussen 40 en 100 en wordt afgerond op een geheel getal. Ritten korter dan 1 km tellen als 1 km."),
                new Pair("puan.ornek", "Voorbeeld: 1 harde acceleratie en 1 harde remactie in 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Deze score geeft aan hoe soepel de vastgelegde snelheidswijzigingen waren. Het is geen oordeel over veiligheid of rijvaardigheid. Ontbreken er gebeurtenissen, dan is de score gebaseerd op onvolledige gegevens.")
            )),
            new Pair("es", MapUtils.mapOf(
                new Pair("puan.nasil", "¿Cómo se calcula la puntuación?"),
                new Pair("puan.yontem", "Se suman los acelerones y frenazos y se calcula cuántos hay por cada 10 km. Esa cifra multiplicada por 12 se resta de 100. El resultado se limita a 40–100 y se redondea al entero más cercano. Los viajes de menos de 1 km cuentan como 1 km."),
                new Pair("puan.ornek", "Ejemplo: 1 acelerón y 1 frenazo en 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Esta puntuación resume la suavidad de los cambios de velocidad registrados; no es una nota de seguridad ni de habilidad al volante. Si faltan eventos registrados, la puntuación también se basa en datos incompletos.")
            )),
            new Pair("fr", MapUtils.mapOf(
                new Pair("puan.nasil", "Comment le score est-il calculé ?"),
                new Pair("puan.yontem", "Les accélérations et freinages brusques sont additionnés et ramenés à 10 km. Ce taux multiplié par 12 est soustrait de 100. Le résultat est limité à 40–100 et arrondi à l’entier le plus proche. Les trajets de moins de 1 km comptent pour 1 km."),
                new Pair("puan.ornek", "Exemple : 1 accélération brusque et 1 freinage brusque sur 10 km → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Ce score résume la douceur des variations de vitesse enregistrées ; ce n’est pas une note de sécurité ni d’aptitude à la conduite. Si des événements manquent, le score repose sur des données incomplètes.")
            )),
            new Pair("ru", MapUtils.mapOf(
                new Pair("puan.nasil", "Как рассчитывается оценка?"),
                new Pair("puan.yontem", "Резкие разгоны и торможения суммируются и пересчитываются на 10 км. Это число, умноженное на 12, вычитается из 100. Результат ограничивается диапазоном 40–100 и округляется до целого. Поездки короче 1 км считаются как 1 км."),
                new Pair("puan.ornek", "Пример: 1 резкий разгон и 1 резкое торможение на 10 км → 100 − 2 × 12 = 76."),
                new Pair("puan.anlam", "Эта оценка отражает плавность записанных изменений скорости; это не оценка безопасности или мастерства вождения. Если часть событий не записана, оценка тоже основана на неполных данных.")
            )),
            new Pair("th", MapUtils.mapOf(
                new Pair("puan.nasil", "คะแนนคำนวณอย่างไร"),
                new Pair("puan.yontem", "นับรวมการเร่งแรงและการเบรกแรง แล้วหาจำนวนต่อ 10 km นำจำนวนนี้คูณ 12 แล้วลบออกจาก 100 ผลลัพธ์จะอยู่ในช่วง 40–100 และปัดเป็นจำนวนเต็มที่ใกล้ที่สุด ทริปที่สั้นกว่า 1 km จะนับเป็น 1 km"),
                new Pair("puan.ornek", "ตัวอย่าง: ใน 10 km มีการเร่งแรง 1 ครั้งและเบรกแรง 1 ครั้ง → 100 − 2 × 12 = 76"),
                new Pair("puan.anlam", "คะแนนนี้สรุปความนุ่มนวลของการเปลี่ยนความเร็วที่บันทึกไว้ ไม่ใช่คะแนนความปลอดภัยหรือความสามารถในการขับขี่ หากบันทึกเหตุการณ์ไม่ครบ คะแนนก็อิงข้อมูลที่ไม่ครบเช่นกัน")
            )),
            new Pair("zh", MapUtils.mapOf(
                new Pair("puan.nasil", "评分是如何计算的？"),
                new Pair("puan.yontem", "将急加速和急刹车次数相加，计算每 10 km 的次数。用 100 减去该次数的 12 倍。结果限制在 40–100 之间，并四舍五入为整数。短于 1 km 的行程按 1 km 计算。"),
                new Pair("puan.ornek", "示例：10 km 内急加速 1 次、急刹车 1 次 → 100 − 2 × 12 = 76。"),
                new Pair("puan.anlam", "此评分概括已记录车速变化的平顺程度，并非安全或驾驶能力评级。若事件记录不完整，评分也基于不完整的信息。")
            ))
        );

        // The whole nested map is built in a local first and only then assigned. Within this
        // class, translations therefore goes straight from null to a map that already holds every
        // language, never a partly filled one.
        translations = map;
    }

    /**
     * Implements the LocalizedTexts accessor. It reads the shared static field, so every instance,
     * including INSTANCE, returns the same texts.
     */
    @Override
    public final Map getTranslations() {
        // Returns the stored object itself on each call, so callers share one map. The raw Map
        // type means they get its keys and values without generic type checks: outer keys are
        // language codes and outer values are the per-language tables keyed by the four message
        // keys.
        return (Map) translations;
    }
}
