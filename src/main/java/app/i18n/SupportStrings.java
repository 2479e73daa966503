package app.i18n;

import java.util.Map;

/**
 * Support-screen texts for each language. All thirteen td.kod values keep the literal {kod} token,
 * so edits should leave it untouched and every language carries the same token.
 */
public final class SupportStrings implements LocalizedTexts {
    /**
     * This is declared before messages, so the constructor runs while messages is still null. That
     * is harmless only because the constructor reads nothing and getTranslations reads the field
     * when called.
     */
    public static final SupportStrings INSTANCE = new SupportStrings();
    /**
     * Outer keys are language codes, and each inner map holds the same five td.* keys. A key added
     * for one language has to be added to all thirteen to keep the sets aligned. The field is
     * typed Object, so its shape is checked only by the cast in getTranslations.
     */
    public static final Object messages = MapUtils.MapFactory.ofEntries(
            new Bundles.Entry("tr", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Destek kodu: {kod}"),
                    new Bundles.Entry("td.kopyala", "Kopyala"),
                    new Bundles.Entry("td.kopyalandi", "Kopyalandı"),
                    new Bundles.Entry("td.modelSec", "Araç modelini listeden seç, sonra tekrar dene."),
                    new Bundles.Entry("td.aracBaglanamadi", "Araç hesabına bağlanamadı. İnterneti kontrol edip tekrar dene."))),
            new Bundles.Entry("en", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Support code: {kod}"),
                    new Bundles.Entry("td.kopyala", "Copy"),
                    new Bundles.Entry("td.kopyalandi", "Copied"),
                    new Bundles.Entry("td.modelSec", "Pick your car model from the list, then try again."),
                    new Bundles.Entry("td.aracBaglanamadi", "Couldn't link the car to your account. Check the internet and try again."))),
            new Bundles.Entry("de", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Support-Code: {kod}"),
                    new Bundles.Entry("td.kopyala", "Kopieren"),
                    new Bundles.Entry("td.kopyalandi", "Kopiert"),
                    new Bundles.Entry("td.modelSec", "Wähle dein Fahrzeugmodell aus der Liste und versuche es erneut."),
                    new Bundles.Entry("td.aracBaglanamadi", "Das Fahrzeug konnte nicht mit deinem Konto verbunden werden. Prüfe die Internetverbindung und versuche es erneut."))),
            new Bundles.Entry("pt", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Código de suporte: {kod}"),
                    new Bundles.Entry("td.kopyala", "Copiar"),
                    new Bundles.Entry("td.kopyalandi", "Copiado"),
                    new Bundles.Entry("td.modelSec", "Escolha o modelo do carro na lista e tente de novo."),
                    new Bundles.Entry("td.aracBaglanamadi", "Não foi possível vincular o carro à sua conta. Verifique a internet e tente de novo."))),
            new Bundles.Entry("pl", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Kod pomocy: {kod}"),
                    new Bundles.Entry("td.kopyala", "Kopiuj"),
                    new Bundles.Entry("td.kopyalandi", "Skopiowano"),
                    new Bundles.Entry("td.modelSec", "Wybierz model samochodu z listy i spróbuj ponownie."),
                    new Bundles.Entry("td.aracBaglanamadi", "Nie udało się połączyć samochodu z kontem. Sprawdź internet i spróbuj ponownie."))),
            new Bundles.Entry("ar", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "رمز الدعم: {kod}"),
                    new Bundles.Entry("td.kopyala", "نسخ"),
                    new Bundles.Entry("td.kopyalandi", "تم النسخ"),
                    new Bundles.Entry("td.modelSec", "اختر طراز سيارتك من القائمة ثم حاول مجددًا."),
                    new Bundles.Entry("td.aracBaglanamadi", "تعذّر ربط السيارة بحسابك. تحقق من الإنترنت وحاول مجددًا."))),
            new Bundles.Entry("ko", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "지원 코드: {kod}"),
                    new Bundles.Entry("td.kopyala", "복사"),
                    new Bundles.Entry("td.kopyalandi", "복사됨"),
                    new Bundles.Entry("td.modelSec", "목록에서 차량 모델을 선택한 뒤 다시 시도하세요."),
                    new Bundles.Entry("td.aracBaglanamadi", "차량을 계정에 연결하지 못했습니다. 인터넷 연결을 확인하고 다시 시도하세요."))),
            new Bundles.Entry("nl", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Supportcode: {kod}"),
                    new Bundles.Entry("td.kopyala", "Kopiëren"),
                    new Bundles.Entry("td.kopyalandi", "Gekopieerd"),
                    new Bundles.Entry("td.modelSec", "Kies je automodel in de lijst en probeer het opnieuw."),
                    new Bundles.Entry("td.aracBaglanamadi", "De auto kon niet aan je account worden gekoppeld. Controleer je internetverbinding en probeer het opnieuw."))),
            new Bundles.Entry("es", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Código de soporte: {kod}"),
                    new Bundles.Entry("td.kopyala", "Copiar"),
                    new Bundles.Entry("td.kopyalandi", "Copiado"),
                    new Bundles.Entry("td.modelSec", "Elige el modelo de tu coche en la lista y vuelve a intentarlo."),
                    new Bundles.Entry("td.aracBaglanamadi", "No se pudo vincular el coche a tu cuenta. Comprueba internet y vuelve a intentarlo."))),
            new Bundles.Entry("fr", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Code d’assistance : {kod}"),
                    new Bundles.Entry("td.kopyala", "Copier"),
                    new Bundles.Entry("td.kopyalandi", "Copié"),
                    new Bundles.Entry("td.modelSec", "Choisissez le modèle de votre voiture dans la liste, puis réessayez."),
                    new Bundles.Entry("td.aracBaglanamadi", "Impossible d’associer la voiture à votre compte. Vérifiez Internet et réessayez."))),
            new Bundles.Entry("ru", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "Код поддержки: {kod}"),
                    new Bundles.Entry("td.kopyala", "Копировать"),
                    new Bundles.Entry("td.kopyalandi", "Скопировано"),
                    new Bundles.Entry("td.modelSec", "Выберите модель автомобиля из списка и повторите попытку."),
                    new Bundles.Entry("td.aracBaglanamadi", "Не удалось привязать автомобиль к аккаунту. Проверьте интернет и повторите попытку."))),
            new Bundles.Entry("th", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "รหัสสนับสนุน: {kod}"),
                    new Bundles.Entry("td.kopyala", "คัดลอก"),
                    new Bundles.Entry("td.kopyalandi", "คัดลอกแล้ว"),
                    new Bundles.Entry("td.modelSec", "เลือกรุ่นรถจากรายการ แล้วลองอีกครั้ง"),
                    new Bundles.Entry("td.aracBaglanamadi", "เชื่อมรถกับบัญชีไม่ได้ ตรวจสอบอินเทอร์เน็ตแล้วลองอีกครั้ง"))),
            new Bundles.Entry("zh", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("td.kod", "支持代码：{kod}"),
                    new Bundles.Entry("td.kopyala", "复制"),
                    new Bundles.Entry("td.kopyalandi", "已复制"),
                    new Bundles.Entry("td.modelSec", "请从列表中选择车型，然后重试。"),
                    new Bundles.Entry("td.aracBaglanamadi", "无法将车辆关联到账户。请检查网络后重试。")))
    );

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private SupportStrings() {
    }

    /**
     * Returns the same shared map on every call, not a new one, so every caller sees one object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, String>> getTranslations() {
        // This cast is unchecked. Generics are erased, so it succeeds for any Map, and a wrong
        // inner value type fails later as a ClassCastException where a caller reads it, not here.
        return (Map<String, Map<String, String>>) messages;
    }
}
