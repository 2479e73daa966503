/*
 * Supplies the update-settings texts for thirteen language codes (tr, en, de, pt, pl, ar, ko, nl,
 * es, fr, ru, th, zh) through the TranslationSource contract. Each language block uses the same
 * eighteen "gn." keys, in the same order. The whole table is built once into the static
 * translations field and exposed through the shared instance. getTranslations only casts and
 * returns that field. The gn.mevcut text in every language keeps the literal {surum} token, and
 * this class never replaces it. Its position differs by language: Russian ends with it, while most
 * others start with it.
 */
package app.i18n;

import java.util.Map;

/** Güncelleme ayarlarının metinleri: dil koduna göre anahtar–metin eşlemleri. */
public final class UpdateStrings implements TranslationSource {
    /**
     * Eagerly created shared instance. Static fields initialise in textual order, so this object
     * exists before translations is assigned. The constructor does nothing that reads the table,
     * so that order is harmless here. A getTranslations call made during class initialisation,
     * before the translations initialiser has finished, would still see null. When adding a key,
     * add it to every language block. The blocks are kept parallel, and nothing here fills a
     * language's gaps from another language.
     */
    public static final UpdateStrings instance = new UpdateStrings();

    /**
     * Returns the same static object on every call; nothing here copies or wraps it, so all
     * callers share one table. The cast to Map is checked at run time, so a non-Map value would
     * throw ClassCastException here. The generic arguments are unchecked, which is why the warning
     * is suppressed: a key or value of another type would only fail later, where a caller reads it
     * as a String. The outer map is keyed by language code, and each inner map is keyed by the
     * "gn." text keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Map<String, Map<String, String>> getTranslations() { return (Map<String, Map<String, String>>) translations; }

    // Yer tutucu: {surum}.
    public static final Object translations =
            B3.D_2.N(new kotlin.Pair[]{
              new kotlin.Pair("tr", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} yayınlandı"),
                  new kotlin.Pair("gn.guncelleDugme", "Güncelle"),
                  new kotlin.Pair("gn.mod.baslik", "Güncelleme nasıl başlasın?"),
                  new kotlin.Pair("gn.mod.otomatik", "Kendiliğinden"),
                  new kotlin.Pair("gn.mod.elle", "Yalnız ben başlatırım"),
                  new kotlin.Pair("gn.mod.elleAlt", "Yeni sürüm olunca burada görünür. Araçtan ya da telefondan sen başlatırsın."),
                  new kotlin.Pair("gn.izgara.baslik", "Şu durumlarda kendiliğinden güncellensin"),
                  new kotlin.Pair("gn.ag.wifi", "Wi-Fi'de"),
                  new kotlin.Pair("gn.ag.sim", "Mobil veride (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Araç kapalıyken"),
                  new kotlin.Pair("gn.zaman.acik", "Açık, duruyorken"),
                  new kotlin.Pair("gn.zaman.surus", "Sürüşteyken"),
                  new kotlin.Pair("gn.izgara.not", "İşaretsiz durumlarda araç indirmez ve kurmaz. Güncelleme yaklaşık 15 MB; dolaşımdayken mobil veriyle hiç indirilmez."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Elle başlatınca sürüşte de kur"),
                  new kotlin.Pair("gn.elleSurus.alt", "Kapalıyken elle güncelleme yalnız araç duruyorken yapılır. Güncellenirken Yoldaş birkaç saniye kapanır."),
                  new kotlin.Pair("gn.elleSurusteYok", "Araç şu an sürüşte. Durunca dene ya da güncelleme ayarlarında “Elle başlatınca sürüşte de kur”u aç."),
                  new kotlin.Pair("gn.uzaktanUyari", "Telefondan güncellemek için “Telefondan kontrol” ve “Onay sormadan kur” açık olmalı."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Güncelleme ayarları kaydedildi.")
              })),
              new kotlin.Pair("en", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} is available"),
                  new kotlin.Pair("gn.guncelleDugme", "Update"),
                  new kotlin.Pair("gn.mod.baslik", "How should updates start?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automatically"),
                  new kotlin.Pair("gn.mod.elle", "Only when I start them"),
                  new kotlin.Pair("gn.mod.elleAlt", "A new version shows up here. You start it from the car or the phone."),
                  new kotlin.Pair("gn.izgara.baslik", "Update automatically when"),
                  new kotlin.Pair("gn.ag.wifi", "On Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "On mobile data (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Car off"),
                  new kotlin.Pair("gn.zaman.acik", "On, stopped"),
                  new kotlin.Pair("gn.zaman.surus", "Driving"),
                  new kotlin.Pair("gn.izgara.not", "Combinations left unticked are never downloaded or installed. The update is about 15 MB; nothing is downloaded on mobile data while roaming."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Also install while driving when I start it"),
                  new kotlin.Pair("gn.elleSurus.alt", "When off, a manual update only runs while the car is stationary. Yoldaş closes for a few seconds while updating."),
                  new kotlin.Pair("gn.elleSurusteYok", "The car is driving right now. Try again when it stops, or turn on “Also install while driving when I start it” in the update settings."),
                  new kotlin.Pair("gn.uzaktanUyari", "To update from the phone, “Phone control” and “Install without asking” must be on."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Update settings saved.")
              })),
              new kotlin.Pair("de", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} ist verfügbar"),
                  new kotlin.Pair("gn.guncelleDugme", "Aktualisieren"),
                  new kotlin.Pair("gn.mod.baslik", "Wie soll das Update starten?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automatisch"),
                  new kotlin.Pair("gn.mod.elle", "Nur wenn ich es starte"),
                  new kotlin.Pair("gn.mod.elleAlt", "Eine neue Version erscheint hier. Du startest sie am Auto oder am Telefon."),
                  new kotlin.Pair("gn.izgara.baslik", "Automatisch aktualisieren bei"),
                  new kotlin.Pair("gn.ag.wifi", "WLAN"),
                  new kotlin.Pair("gn.ag.sim", "Mobilfunk (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Auto aus"),
                  new kotlin.Pair("gn.zaman.acik", "An, steht"),
                  new kotlin.Pair("gn.zaman.surus", "Fahrt"),
                  new kotlin.Pair("gn.izgara.not", "Nicht angekreuzte Kombinationen werden nie geladen oder installiert. Das Update ist etwa 15 MB groß; im Roaming wird per Mobilfunk nie geladen."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Auch während der Fahrt installieren, wenn ich starte"),
                  new kotlin.Pair("gn.elleSurus.alt", "Aus: Ein manuelles Update läuft nur bei stehendem Auto. Yoldaş schließt sich beim Aktualisieren für einige Sekunden."),
                  new kotlin.Pair("gn.elleSurusteYok", "Das Auto fährt gerade. Versuche es erneut, wenn es steht, oder aktiviere in den Update-Einstellungen „Auch während der Fahrt installieren, wenn ich starte“."),
                  new kotlin.Pair("gn.uzaktanUyari", "Für Updates vom Telefon müssen „Steuerung per Telefon“ und „Ohne Rückfrage installieren“ eingeschaltet sein."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Update-Einstellungen gespeichert.")
              })),
              new kotlin.Pair("pt", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} disponível"),
                  new kotlin.Pair("gn.guncelleDugme", "Atualizar"),
                  new kotlin.Pair("gn.mod.baslik", "Como deve começar a atualização?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automaticamente"),
                  new kotlin.Pair("gn.mod.elle", "Só quando eu iniciar"),
                  new kotlin.Pair("gn.mod.elleAlt", "Uma nova versão aparece aqui. Você inicia pelo carro ou pelo telefone."),
                  new kotlin.Pair("gn.izgara.baslik", "Atualizar automaticamente"),
                  new kotlin.Pair("gn.ag.wifi", "Em Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "Em dados móveis (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Carro desligado"),
                  new kotlin.Pair("gn.zaman.acik", "Ligado, parado"),
                  new kotlin.Pair("gn.zaman.surus", "Em movimento"),
                  new kotlin.Pair("gn.izgara.not", "Combinações sem marca nunca são baixadas nem instaladas. A atualização tem cerca de 15 MB; em roaming nada é baixado por dados móveis."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Instalar também em movimento quando eu iniciar"),
                  new kotlin.Pair("gn.elleSurus.alt", "Desativado: a atualização manual só roda com o carro parado. O Yoldaş fecha por alguns segundos ao atualizar."),
                  new kotlin.Pair("gn.elleSurusteYok", "O carro está em movimento agora. Tente novamente quando parar ou ative “Instalar também em movimento quando eu iniciar” nas configurações de atualização."),
                  new kotlin.Pair("gn.uzaktanUyari", "Para atualizar pelo telefone, “Controle pelo celular” e “Instalar sem perguntar” têm de estar ativados."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Configurações de atualização guardadas.")
              })),
              new kotlin.Pair("pl", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} jest dostępny"),
                  new kotlin.Pair("gn.guncelleDugme", "Aktualizuj"),
                  new kotlin.Pair("gn.mod.baslik", "Jak ma się zaczynać aktualizacja?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automatycznie"),
                  new kotlin.Pair("gn.mod.elle", "Tylko gdy sam ją uruchomię"),
                  new kotlin.Pair("gn.mod.elleAlt", "Nowa wersja pojawi się tutaj. Uruchamiasz ją z auta lub z telefonu."),
                  new kotlin.Pair("gn.izgara.baslik", "Aktualizuj automatycznie"),
                  new kotlin.Pair("gn.ag.wifi", "Przez Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "Przez dane komórkowe (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Auto wyłączone"),
                  new kotlin.Pair("gn.zaman.acik", "Włączone, stoi"),
                  new kotlin.Pair("gn.zaman.surus", "W jeździe"),
                  new kotlin.Pair("gn.izgara.not", "Kombinacje bez zaznaczenia nigdy nie pobierają ani nie instalują. Aktualizacja ma ok. 15 MB; w roamingu nic nie jest pobierane przez dane komórkowe."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Instaluj też w jeździe, gdy sam uruchomię"),
                  new kotlin.Pair("gn.elleSurus.alt", "Wyłączone: ręczna aktualizacja działa tylko, gdy auto stoi. Podczas aktualizacji Yoldaş zamyka się na kilka sekund."),
                  new kotlin.Pair("gn.elleSurusteYok", "Auto jedzie. Spróbuj, gdy się zatrzyma, albo włącz w ustawieniach aktualizacji „Instaluj też w jeździe, gdy sam uruchomię”."),
                  new kotlin.Pair("gn.uzaktanUyari", "Aby aktualizować z telefonu, muszą być włączone „Sterowanie z telefonu” i „Instaluj bez pytania”."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Ustawienia aktualizacji zapisane.")
              })),
              new kotlin.Pair("ar", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} متاح"),
                  new kotlin.Pair("gn.guncelleDugme", "تحديث"),
                  new kotlin.Pair("gn.mod.baslik", "كيف يبدأ التحديث؟"),
                  new kotlin.Pair("gn.mod.otomatik", "تلقائيًا"),
                  new kotlin.Pair("gn.mod.elle", "فقط عندما أبدأه أنا"),
                  new kotlin.Pair("gn.mod.elleAlt", "يظهر الإصدار الجديد هنا. تبدأه أنت من السيارة أو من الهاتف."),
                  new kotlin.Pair("gn.izgara.baslik", "التحديث تلقائيًا"),
                  new kotlin.Pair("gn.ag.wifi", "عبر Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "عبر بيانات الجوال (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "السيارة مطفأة"),
                  new kotlin.Pair("gn.zaman.acik", "تعمل وهي متوقفة"),
                  new kotlin.Pair("gn.zaman.surus", "أثناء القيادة"),
                  new kotlin.Pair("gn.izgara.not", "\u0627\u0644\u062a\u0631\u0643\u064a\u0628\u0627\u062a \u063a\u064a\u0631 \u0627\u0644\u0645\u0639\u0644\u064e\u0651\u0645\u0629 \u0644\u0627 \u064a\u064f\u0646\u0632\u064e\u0651\u0644 \u0641\u064a\u0647\u0627 \u0634\u064a\u0621 \u0648\u0644\u0627 \u064a\u064f\u062b\u0628\u064e\u0651\u062a. \u062d\u062c\u0645 \u0627\u0644\u062a\u062d\u062f\u064a\u062b \u0646\u062d\u0648 15 \u0645\u064a\u063a\u0627\u0628\u0627\u064a\u062a\u061b \u0644\u0627 \u064a\u064f\u0646\u0632\u064e\u0651\u0644 \u0634\u064a\u0621 \u0628\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u062a\u062c\u0648\u0627\u0644."),
                  new kotlin.Pair("gn.elleSurus.baslik", "التثبيت أثناء القيادة أيضًا عندما أبدأه"),
                  new kotlin.Pair("gn.elleSurus.alt", "إن كان متوقفًا فلا يعمل التحديث اليدوي إلا والسيارة متوقفة. يُغلق Yoldaş لثوانٍ أثناء التحديث."),
                  new kotlin.Pair("gn.elleSurusteYok", "السيارة تسير الآن. حاول عند التوقف أو فعّل «التثبيت أثناء القيادة أيضًا عندما أبدأه» في إعدادات التحديث."),
                  new kotlin.Pair("gn.uzaktanUyari", "للتحديث من الهاتف يجب تفعيل «التحكم من الهاتف» و«التثبيت دون سؤال»."),
                  new kotlin.Pair("gn.ayarKaydedildi", "تم حفظ إعدادات التحديث.")
              })),
              new kotlin.Pair("ko", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} 사용 가능"),
                  new kotlin.Pair("gn.guncelleDugme", "업데이트"),
                  new kotlin.Pair("gn.mod.baslik", "업데이트를 어떻게 시작할까요?"),
                  new kotlin.Pair("gn.mod.otomatik", "자동"),
                  new kotlin.Pair("gn.mod.elle", "내가 직접 시작할 때만"),
                  new kotlin.Pair("gn.mod.elleAlt", "새 버전이 나오면 여기에 표시됩니다. 차량이나 휴대폰에서 직접 시작합니다."),
                  new kotlin.Pair("gn.izgara.baslik", "다음 경우 자동으로 업데이트"),
                  new kotlin.Pair("gn.ag.wifi", "Wi-Fi에서"),
                  new kotlin.Pair("gn.ag.sim", "모바일 데이터(SIM)에서"),
                  new kotlin.Pair("gn.zaman.kapali", "차량 꺼짐"),
                  new kotlin.Pair("gn.zaman.acik", "켜짐, 정차 중"),
                  new kotlin.Pair("gn.zaman.surus", "주행 중"),
                  new kotlin.Pair("gn.izgara.not", "선택하지 않은 조합에서는 내려받거나 설치하지 않습니다. 업데이트는 약 15MB이며, 로밍 중에는 모바일 데이터로 내려받지 않습니다."),
                  new kotlin.Pair("gn.elleSurus.baslik", "직접 시작하면 주행 중에도 설치"),
                  new kotlin.Pair("gn.elleSurus.alt", "꺼져 있으면 수동 업데이트는 차량이 정차 중일 때만 실행됩니다. 업데이트하는 동안 Yoldaş가 몇 초간 닫힙니다."),
                  new kotlin.Pair("gn.elleSurusteYok", "차량이 주행 중입니다. 정차 후 다시 시도하거나 업데이트 설정에서 “직접 시작하면 주행 중에도 설치”를 켜세요."),
                  new kotlin.Pair("gn.uzaktanUyari", "휴대폰에서 업데이트하려면 “휴대폰 제어”와 “묻지 않고 설치”가 켜져 있어야 합니다."),
                  new kotlin.Pair("gn.ayarKaydedildi", "업데이트 설정을 저장했습니다.")
              })),
              new kotlin.Pair("nl", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} is beschikbaar"),
                  new kotlin.Pair("gn.guncelleDugme", "Bijwerken"),
                  new kotlin.Pair("gn.mod.baslik", "Hoe moet de update starten?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automatisch"),
                  new kotlin.Pair("gn.mod.elle", "Alleen als ik hem start"),
                  new kotlin.Pair("gn.mod.elleAlt", "Een nieuwe versie verschijnt hier. Je start de update zelf in de auto of op je telefoon."),
                  new kotlin.Pair("gn.izgara.baslik", "Automatisch bijwerken bij"),
                  new kotlin.Pair("gn.ag.wifi", "Wifi"),
                  new kotlin.Pair("gn.ag.sim", "Mobiele data (sim)"),
                  new kotlin.Pair("gn.zaman.kapali", "Auto uit"),
                  new kotlin.Pair("gn.zaman.acik", "Aan, stilstaand"),
                  new kotlin.Pair("gn.zaman.surus", "Tijdens het rijden"),
                  new kotlin.Pair("gn.izgara.not", "Combinaties die niet zijn aangevinkt worden nooit gedownload of geïnstalleerd. De update is ongeveer 15 MB; in het buitenland (roaming) wordt nooit via mobiele data gedownload."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Ook tijdens het rijden installeren als ik start"),
                  new kotlin.Pair("gn.elleSurus.alt", "Als dit uit staat, werkt een handmatige update alleen bij een stilstaande auto. Tijdens het bijwerken sluit Yoldaş een paar seconden."),
                  new kotlin.Pair("gn.elleSurusteYok", "De auto rijdt nu. Probeer het opnieuw als je stilstaat, of zet in de update-instellingen “Ook tijdens het rijden installeren als ik start” aan."),
                  new kotlin.Pair("gn.uzaktanUyari", "Om via je telefoon bij te werken, moeten “Bediening via telefoon” en “Installeren zonder te vragen” aan staan."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Update-instellingen opgeslagen.")
              })),
              new kotlin.Pair("es", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} disponible"),
                  new kotlin.Pair("gn.guncelleDugme", "Actualizar"),
                  new kotlin.Pair("gn.mod.baslik", "¿Cómo deben empezar las actualizaciones?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automáticamente"),
                  new kotlin.Pair("gn.mod.elle", "Solo cuando yo las inicie"),
                  new kotlin.Pair("gn.mod.elleAlt", "Cuando haya una versión nueva, aparecerá aquí. La inicias tú desde el coche o el móvil."),
                  new kotlin.Pair("gn.izgara.baslik", "Actualizar automáticamente si"),
                  new kotlin.Pair("gn.ag.wifi", "Con Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "Con datos móviles (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Coche apagado"),
                  new kotlin.Pair("gn.zaman.acik", "Encendido, parado"),
                  new kotlin.Pair("gn.zaman.surus", "En marcha"),
                  new kotlin.Pair("gn.izgara.not", "En las situaciones sin marcar, el coche no descarga ni instala nada. La actualización ocupa unos 15 MB; nunca se descarga con datos móviles en itinerancia."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Instalar también en marcha si lo inicio yo"),
                  new kotlin.Pair("gn.elleSurus.alt", "Con el coche apagado, la actualización manual solo se hace con el coche parado. Yoldaş se cierra unos segundos mientras se actualiza."),
                  new kotlin.Pair("gn.elleSurusteYok", "El coche está en marcha. Inténtalo cuando se detenga o activa “Instalar también en marcha si lo inicio yo” en los ajustes de actualización."),
                  new kotlin.Pair("gn.uzaktanUyari", "Para actualizar desde el móvil, “Control desde el móvil” e “Instalar sin preguntar” deben estar activados."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Ajustes de actualización guardados.")
              })),
              new kotlin.Pair("fr", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} disponible"),
                  new kotlin.Pair("gn.guncelleDugme", "Mettre à jour"),
                  new kotlin.Pair("gn.mod.baslik", "Comment lancer les mises à jour ?"),
                  new kotlin.Pair("gn.mod.otomatik", "Automatiquement"),
                  new kotlin.Pair("gn.mod.elle", "Uniquement manuellement"),
                  new kotlin.Pair("gn.mod.elleAlt", "Une nouvelle version s’affiche ici. Vous la lancez depuis la voiture ou le téléphone."),
                  new kotlin.Pair("gn.izgara.baslik", "Mettre à jour automatiquement si"),
                  new kotlin.Pair("gn.ag.wifi", "En Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "Avec les données mobiles (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Voiture éteinte"),
                  new kotlin.Pair("gn.zaman.acik", "Allumée, à l’arrêt"),
                  new kotlin.Pair("gn.zaman.surus", "En roulant"),
                  new kotlin.Pair("gn.izgara.not", "Dans les cas non cochés, la voiture ne télécharge ni n’installe rien. La mise à jour pèse environ 15 Mo ; elle n’est jamais téléchargée en données mobiles en itinérance."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Installer aussi en roulant si je la lance"),
                  new kotlin.Pair("gn.elleSurus.alt", "Voiture éteinte, la mise à jour manuelle ne se fait qu’à l’arrêt. Yoldaş se ferme quelques secondes pendant la mise à jour."),
                  new kotlin.Pair("gn.elleSurusteYok", "La voiture roule en ce moment. Réessayez à l’arrêt ou activez « Installer aussi en roulant si je la lance » dans les réglages de mise à jour."),
                  new kotlin.Pair("gn.uzaktanUyari", "Pour mettre à jour depuis le téléphone, « Contrôle depuis le téléphone » et « Installer sans demander » doivent être activés."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Réglages de mise à jour enregistrés.")
              })),
              new kotlin.Pair("ru", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "Доступна версия {surum}"),
                  new kotlin.Pair("gn.guncelleDugme", "Обновить"),
                  new kotlin.Pair("gn.mod.baslik", "Как запускать обновления?"),
                  new kotlin.Pair("gn.mod.otomatik", "Автоматически"),
                  new kotlin.Pair("gn.mod.elle", "Только вручную"),
                  new kotlin.Pair("gn.mod.elleAlt", "Новая версия появится здесь. Запустите её с автомобиля или с телефона."),
                  new kotlin.Pair("gn.izgara.baslik", "Обновлять автоматически, если"),
                  new kotlin.Pair("gn.ag.wifi", "По Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "По мобильной сети (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "Автомобиль выключен"),
                  new kotlin.Pair("gn.zaman.acik", "Включён, стоит"),
                  new kotlin.Pair("gn.zaman.surus", "В движении"),
                  new kotlin.Pair("gn.izgara.not", "В неотмеченных случаях автомобиль ничего не скачивает и не устанавливает. Обновление весит около 15 МБ; в роуминге по мобильной сети оно не скачивается."),
                  new kotlin.Pair("gn.elleSurus.baslik", "Устанавливать и в движении, если запускаю вручную"),
                  new kotlin.Pair("gn.elleSurus.alt", "При выключенном автомобиле ручное обновление выполняется только на стоянке. Во время обновления Yoldaş закрывается на несколько секунд."),
                  new kotlin.Pair("gn.elleSurusteYok", "Автомобиль сейчас в движении. Повторите после остановки или включите «Устанавливать и в движении, если запускаю вручную» в настройках обновлений."),
                  new kotlin.Pair("gn.uzaktanUyari", "Чтобы обновлять с телефона, должны быть включены «Управление с телефона» и «Устанавливать без подтверждения»."),
                  new kotlin.Pair("gn.ayarKaydedildi", "Настройки обновлений сохранены.")
              })),
              new kotlin.Pair("th", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} พร้อมให้อัปเดตแล้ว"),
                  new kotlin.Pair("gn.guncelleDugme", "อัปเดต"),
                  new kotlin.Pair("gn.mod.baslik", "จะเริ่มอัปเดตอย่างไร"),
                  new kotlin.Pair("gn.mod.otomatik", "อัตโนมัติ"),
                  new kotlin.Pair("gn.mod.elle", "เฉพาะเมื่อฉันเริ่มเอง"),
                  new kotlin.Pair("gn.mod.elleAlt", "เมื่อมีรุ่นใหม่จะแสดงที่นี่ คุณเริ่มเองได้จากรถหรือโทรศัพท์"),
                  new kotlin.Pair("gn.izgara.baslik", "อัปเดตอัตโนมัติในกรณีต่อไปนี้"),
                  new kotlin.Pair("gn.ag.wifi", "ขณะใช้ Wi-Fi"),
                  new kotlin.Pair("gn.ag.sim", "ขณะใช้อินเทอร์เน็ตมือถือ (SIM)"),
                  new kotlin.Pair("gn.zaman.kapali", "รถปิดอยู่"),
                  new kotlin.Pair("gn.zaman.acik", "เปิดอยู่ จอดนิ่ง"),
                  new kotlin.Pair("gn.zaman.surus", "ขณะขับขี่"),
                  new kotlin.Pair("gn.izgara.not", "กรณีที่ไม่ได้เลือก รถจะไม่ดาวน์โหลดและไม่ติดตั้ง อัปเดตมีขนาดประมาณ 15 MB และจะไม่ดาวน์โหลดผ่านอินเทอร์เน็ตมือถือขณะโรมมิ่ง"),
                  new kotlin.Pair("gn.elleSurus.baslik", "ติดตั้งขณะขับขี่ด้วยเมื่อฉันเริ่มเอง"),
                  new kotlin.Pair("gn.elleSurus.alt", "เมื่อปิดอยู่ การอัปเดตด้วยตนเองจะทำเฉพาะเมื่อรถจอดนิ่ง ระหว่างอัปเดต Yoldaş จะปิดไปไม่กี่วินาที"),
                  new kotlin.Pair("gn.elleSurusteYok", "รถกำลังขับอยู่ ลองใหม่เมื่อรถหยุด หรือเปิด “ติดตั้งขณะขับขี่ด้วยเมื่อฉันเริ่มเอง” ในการตั้งค่าการอัปเดต"),
                  new kotlin.Pair("gn.uzaktanUyari", "หากต้องการอัปเดตจากโทรศัพท์ ต้องเปิด “ควบคุมจากโทรศัพท์” และ “ติดตั้งโดยไม่ต้องถาม”"),
                  new kotlin.Pair("gn.ayarKaydedildi", "บันทึกการตั้งค่าการอัปเดตแล้ว")
              })),
              new kotlin.Pair("zh", B3.D_2.N(new kotlin.Pair[]{
                  new kotlin.Pair("gn.mevcut", "{surum} 已发布"),
                  new kotlin.Pair("gn.guncelleDugme", "更新"),
                  new kotlin.Pair("gn.mod.baslik", "如何开始更新？"),
                  new kotlin.Pair("gn.mod.otomatik", "自动"),
                  new kotlin.Pair("gn.mod.elle", "仅在我手动开始时"),
                  new kotlin.Pair("gn.mod.elleAlt", "有新版本时会显示在这里。由你从车机或手机上开始。"),
                  new kotlin.Pair("gn.izgara.baslik", "在以下情况下自动更新"),
                  new kotlin.Pair("gn.ag.wifi", "使用 Wi-Fi 时"),
                  new kotlin.Pair("gn.ag.sim", "使用移动数据（SIM）时"),
                  new kotlin.Pair("gn.zaman.kapali", "车辆熄火"),
                  new kotlin.Pair("gn.zaman.acik", "已上电，静止"),
                  new kotlin.Pair("gn.zaman.surus", "行驶中"),
                  new kotlin.Pair("gn.izgara.not", "未勾选的情况下，车辆不会下载和安装。更新约 15 MB；漫游时绝不使用移动数据下载。"),
                  new kotlin.Pair("gn.elleSurus.baslik", "手动开始时行驶中也安装"),
                  new kotlin.Pair("gn.elleSurus.alt", "关闭时，手动更新仅在车辆静止时进行。更新期间 Yoldaş 会关闭几秒钟。"),
                  new kotlin.Pair("gn.elleSurusteYok", "车辆正在行驶。请在停车后重试，或在更新设置中开启“手动开始时行驶中也安装”。"),
                  new kotlin.Pair("gn.uzaktanUyari", "如需从手机更新，必须开启“手机控制”和“无需确认即安装”。"),
                  new kotlin.Pair("gn.ayarKaydedildi", "更新设置已保存。")
              }))
            });
}
