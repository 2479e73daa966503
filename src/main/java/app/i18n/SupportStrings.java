/*
 * Holds support-related texts in thirteen languages: a line showing a support code, labels for
 * copying it and for the copied state, a prompt to pick a car model from a list, and a message
 * shown when linking the car to an account fails. The table has two levels: the outer key is a
 * two-letter language code and the inner key is one of five td.* message names. It is built once,
 * at class initialization, with nested MapUtils.MapFactory.ofEntries calls over kotlin.Pair
 * entries. Access goes through INSTANCE and getTranslations, which return the one shared table
 * cast to nested string maps.
 */
package app.i18n;

import java.util.Map;

/**
 * Final with a private constructor, so the class exists only as INSTANCE and serves its table
 * through the LocalizedTexts method.
 */
public final class SupportStrings implements LocalizedTexts {
    /**
     * Initialized before messages in textual order, so messages is still null while the
     * constructor runs. That is harmless only because the constructor is empty.
     */
    public static final SupportStrings INSTANCE = new SupportStrings();
    /**
     * All thirteen language blocks carry the same five keys. Only td.kod holds a placeholder, and
     * the token {kod} appears in every language with the same spelling, braces included, so code
     * that fills it in can use one name whatever the language. A translation that renames or drops
     * the token breaks that match. Punctuation around it follows each language, for example a
     * space before the colon in French and a full-width colon in Chinese. Keep these forms when
     * editing rather than normalizing them to the English form.
     */
    public static final Object messages = MapUtils.MapFactory.ofEntries(
            new kotlin.Pair("tr", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Destek kodu: {kod}"),
                    new kotlin.Pair("td.kopyala", "Kopyala"),
                    new kotlin.Pair("td.kopyalandi", "Kopyalandı"),
                    new kotlin.Pair("td.modelSec", "Araç modelini listeden seç, sonra tekrar dene."),
                    new kotlin.Pair("td.aracBaglanamadi", "Araç hesabına bağlanamadı. İnterneti kontrol edip tekrar dene."))),
            new kotlin.Pair("en", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Support code: {kod}"),
                    new kotlin.Pair("td.kopyala", "Copy"),
                    new kotlin.Pair("td.kopyalandi", "Copied"),
                    new kotlin.Pair("td.modelSec", "Pick your car model from the list, then try again."),
                    new kotlin.Pair("td.aracBaglanamadi", "Couldn't link the car to your account. Check the internet and try again."))),
            new kotlin.Pair("de", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Support-Code: {kod}"),
                    new kotlin.Pair("td.kopyala", "Kopieren"),
                    new kotlin.Pair("td.kopyalandi", "Kopiert"),
                    new kotlin.Pair("td.modelSec", "Wähle dein Fahrzeugmodell aus der Liste und versuche es erneut."),
                    new kotlin.Pair("td.aracBaglanamadi", "Das Fahrzeug konnte nicht mit deinem Konto verbunden werden. Prüfe die Internetverbindung und versuche es erneut."))),
            new kotlin.Pair("pt", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Código de suporte: {kod}"),
                    new kotlin.Pair("td.kopyala", "Copiar"),
                    new kotlin.Pair("td.kopyalandi", "Copiado"),
                    new kotlin.Pair("td.modelSec", "Escolha o modelo do carro na lista e tente de novo."),
                    new kotlin.Pair("td.aracBaglanamadi", "Não foi possível vincular o carro à sua conta. Verifique a internet e tente de novo."))),
            new kotlin.Pair("pl", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Kod pomocy: {kod}"),
                    new kotlin.Pair("td.kopyala", "Kopiuj"),
                    new kotlin.Pair("td.kopyalandi", "Skopiowano"),
                    new kotlin.Pair("td.modelSec", "Wybierz model samochodu z listy i spróbuj ponownie."),
                    new kotlin.Pair("td.aracBaglanamadi", "Nie udało się połączyć samochodu z kontem. Sprawdź internet i spróbuj ponownie."))),
            new kotlin.Pair("ar", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "رمز الدعم: {kod}"),
                    new kotlin.Pair("td.kopyala", "نسخ"),
                    new kotlin.Pair("td.kopyalandi", "تم النسخ"),
                    new kotlin.Pair("td.modelSec", "اختر طراز سيارتك من القائمة ثم حاول مجددًا."),
                    new kotlin.Pair("td.aracBaglanamadi", "تعذّر ربط السيارة بحسابك. تحقق من الإنترنت وحاول مجددًا."))),
            new kotlin.Pair("ko", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "지원 코드: {kod}"),
                    new kotlin.Pair("td.kopyala", "복사"),
                    new kotlin.Pair("td.kopyalandi", "복사됨"),
                    new kotlin.Pair("td.modelSec", "목록에서 차량 모델을 선택한 뒤 다시 시도하세요."),
                    new kotlin.Pair("td.aracBaglanamadi", "차량을 계정에 연결하지 못했습니다. 인터넷 연결을 확인하고 다시 시도하세요."))),
            new kotlin.Pair("nl", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Supportcode: {kod}"),
                    new kotlin.Pair("td.kopyala", "Kopiëren"),
                    new kotlin.Pair("td.kopyalandi", "Gekopieerd"),
                    new kotlin.Pair("td.modelSec", "Kies je automodel in de lijst en probeer het opnieuw."),
                    new kotlin.Pair("td.aracBaglanamadi", "De auto kon niet aan je account worden gekoppeld. Controleer je internetverbinding en probeer het opnieuw."))),
            new kotlin.Pair("es", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Código de soporte: {kod}"),
                    new kotlin.Pair("td.kopyala", "Copiar"),
                    new kotlin.Pair("td.kopyalandi", "Copiado"),
                    new kotlin.Pair("td.modelSec", "Elige el modelo de tu coche en la lista y vuelve a intentarlo."),
                    new kotlin.Pair("td.aracBaglanamadi", "No se pudo vincular el coche a tu cuenta. Comprueba internet y vuelve a intentarlo."))),
            new kotlin.Pair("fr", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Code d’assistance : {kod}"),
                    new kotlin.Pair("td.kopyala", "Copier"),
                    new kotlin.Pair("td.kopyalandi", "Copié"),
                    new kotlin.Pair("td.modelSec", "Choisissez le modèle de votre voiture dans la liste, puis réessayez."),
                    new kotlin.Pair("td.aracBaglanamadi", "Impossible d’associer la voiture à votre compte. Vérifiez Internet et réessayez."))),
            new kotlin.Pair("ru", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "Код поддержки: {kod}"),
                    new kotlin.Pair("td.kopyala", "Копировать"),
                    new kotlin.Pair("td.kopyalandi", "Скопировано"),
                    new kotlin.Pair("td.modelSec", "Выберите модель автомобиля из списка и повторите попытку."),
                    new kotlin.Pair("td.aracBaglanamadi", "Не удалось привязать автомобиль к аккаунту. Проверьте интернет и повторите попытку."))),
            new kotlin.Pair("th", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "รหัสสนับสนุน: {kod}"),
                    new kotlin.Pair("td.kopyala", "คัดลอก"),
                    new kotlin.Pair("td.kopyalandi", "คัดลอกแล้ว"),
                    new kotlin.Pair("td.modelSec", "เลือกรุ่นรถจากรายการ แล้วลองอีกครั้ง"),
                    new kotlin.Pair("td.aracBaglanamadi", "เชื่อมรถกับบัญชีไม่ได้ ตรวจสอบอินเทอร์เน็ตแล้วลองอีกครั้ง"))),
            new kotlin.Pair("zh", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("td.kod", "支持代码：{kod}"),
                    new kotlin.Pair("td.kopyala", "复制"),
                    new kotlin.Pair("td.kopyalandi", "已复制"),
                    new kotlin.Pair("td.modelSec", "请从列表中选择车型，然后重试。"),
                    new kotlin.Pair("td.aracBaglanamadi", "无法将车辆关联到账户。请检查网络后重试。")))
    );

    /**
     * Private so that no instance other than INSTANCE can exist.
     */
    private SupportStrings() {
    }

    /**
     * The suppression covers the unchecked cast below, which the compiler cannot verify because
     * messages is declared as Object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, String>> getTranslations() {
        // The run-time cast checks only the outer Map type, not whether the keys and inner values
        // really are strings. A wrong type would therefore throw ClassCastException only when an
        // entry is used. Each call returns the same shared object and builds nothing new.
        return (Map<String, Map<String, String>>) messages;
    }
}
