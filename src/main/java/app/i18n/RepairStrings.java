/*
 * Supplies the text of a display-repair screen in thirteen locales, keyed by fifteen message ids,
 * through the LocalizedTexts interface. All data is static and built once when the class is
 * initialized. The key list fixes the order, and each locale gives one list of texts in that same
 * order. The static block then joins each locale's texts with the keys and stores the result in a
 * locale-keyed map. getTranslations hands that one map to callers. If any locale's list has a
 * different length from the key list, initialization throws, and the class cannot be used at all.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-instance state: the keys and translations are static and the same for every
 * instance, so INSTANCE and any other instance answer getTranslations with the same map.
 */
public final class RepairStrings implements LocalizedTexts {

    /**
     * Static fields are initialized in textual order, so this instance is created before
     * stringKeys and translations are set. That is harmless here because nothing runs in
     * construction, and getTranslations only reads translations when it is called, after the
     * static block has finished.
     */
    public static final RepairStrings INSTANCE = new RepairStrings();

    /**
     * The order of these fifteen keys is the contract for every locale list below: a text is
     * matched to a key only by its position. For example, position 0, "ay.s.bydGorunum", gets
     * "Repair BYD display" in "en", and position 11, "bg.hata", gets "Couldn't repair ({kod})."
     * Adding, removing or reordering a key means making the same change at the same position in
     * all thirteen locale lists. Otherwise the size check in the static block fails, or texts
     * silently shift onto the wrong keys if the counts still match.
     */
    public static final List stringKeys = B3.q.U(new String[]{
        "ay.s.bydGorunum",
        "ay.s.bydGorunum.alt",
        "bg.aciklama",
        "bg.durum",
        "bg.var",
        "bg.yok",
        "bg.okunamadi",
        "bg.onar",
        "bg.yardimciYok",
        "bg.temiz",
        "bg.tamam",
        "bg.hata",
        "bg.geriGeldi",
        "bg.kenar",
        "bg.aciklama2"
    });

    /**
     * Maps each locale code, such as "tr" or "en", to that locale's key-to-text result. It is
     * assigned exactly once, at the end of the static block. A LinkedHashMap keeps locales in the
     * order the loop inserts them. getTranslations returns this same object rather than a new map
     * on each call, so all callers see one shared instance.
     */
    public static final LinkedHashMap translations;

    static {
        // Each pair is a locale code and its fifteen texts, in the order of stringKeys. The text
        // for "bg.hata" contains the literal token {kod} in every locale, at a place that suits
        // the language: "Onarılamadı ({kod})." in Turkish and "修复失败（{kod}）。" in Chinese. Keep that
        // token spelled exactly so when editing a translation. Texts in some locales wrap part of
        // the message in typographic quotes, such as the button name in "th" and "zh". These are
        // part of the text, not markup.
        Map byLocale = B3.D_2.N(new kotlin.Pair[]{
        new kotlin.Pair("tr", B3.q.U(new String[]{
            "BYD görünümünü onar",
            "BYD'nin kendi alt çubuğu gelmiyorsa başka uygulamaların bıraktığı ayarı temizler",
            "Daha önce kurduğun başka bir ana ekran ya da çubuk uygulaması BYD'nin alt çubuğunu gizleyen bir sistem ayarı bırakmış olabilir. Uygulama kaldırılsa da ayar kalır: Yoldaş çubuğunu kapatınca ya da BYD ana ekranına dönünce BYD çubuğu gelmez, haritadaki düğmeler çubuğun altında kalır. Onar yalnız bu ayarı temizler; Yoldaş çubuğu ve ayarların değişmez.",
            "Durum",
            "BYD çubuğunu gizleyen ayar var",
            "Sorun yok",
            "Okunamadı",
            "Onar",
            "Yoldaş yardımcısı bağlı değil.",
            "Temizlenecek ayar yok.",
            "Onarıldı. BYD'nin çubuğu artık görünür, Yoldaş çubuğu yeniden kuruldu.",
            "Onarılamadı ({kod}).",
            "Ayar yeniden yazıldı: onu kullanan bir uygulama hâlâ kurulu olabilir.",
            "Ekranın kenarında boşluk bırakan ayar var",
            "Ekranın bir kenarında siyah boşluk kalıyorsa (yatayda altta, dikeyde yanda) ve BYD sayfaları yarım görünüyorsa neden yine böyle bir ayar olabilir; Onar onu da temizler."
        })),
        new kotlin.Pair("en", B3.q.U(new String[]{
            "Repair BYD display",
            "Clears a setting left by other apps if BYD's own bottom bar doesn't appear",
            "Another Home or bar app you installed earlier may have left a system setting that hides BYD's bottom bar. The setting stays even after the app is removed: when you turn off the Yoldaş bar or go back to the BYD Home screen, BYD's bar doesn't appear and map buttons sit under the bar. Repair only clears this setting; the Yoldaş bar and your settings stay the same.",
            "Status",
            "A setting is hiding BYD's bar",
            "No problem",
            "Couldn't read",
            "Repair",
            "Yoldaş helper isn't connected.",
            "Nothing to clear.",
            "Repaired. BYD's bar is visible again and the Yoldaş bar was rebuilt.",
            "Couldn't repair ({kod}).",
            "The setting was written again: an app that uses it may still be installed.",
            "A setting leaves a gap at the screen edge",
            "If a black gap stays along one edge of the screen (at the bottom in landscape, at the side in portrait) and BYD pages look cut off, the cause may also be such a setting; Repair clears it too."
        })),
        new kotlin.Pair("de", B3.q.U(new String[]{
            "BYD-Anzeige reparieren",
            "Entfernt eine Einstellung anderer Apps, wenn die BYD-Leiste unten fehlt",
            "Eine früher installierte Startbildschirm- oder Leisten-App hat vielleicht eine Systemeinstellung hinterlassen, die die BYD-Leiste unten ausblendet. Sie bleibt auch nach dem Entfernen der App: Schaltest du die Yoldaş-Leiste aus oder kehrst zum BYD-Startbildschirm zurück, erscheint die BYD-Leiste nicht, und Kartentasten liegen unter der Leiste. Reparieren entfernt nur diese Einstellung; Yoldaş-Leiste und deine Einstellungen bleiben.",
            "Status",
            "Eine Einstellung blendet die BYD-Leiste aus",
            "Kein Problem",
            "Nicht lesbar",
            "Reparieren",
            "Der Yoldaş-Helfer ist nicht verbunden.",
            "Nichts zu entfernen.",
            "Repariert. Die BYD-Leiste ist wieder sichtbar, die Yoldaş-Leiste wurde neu aufgebaut.",
            "Reparatur fehlgeschlagen ({kod}).",
            "Die Einstellung wurde erneut geschrieben: Eine App, die sie nutzt, ist evtl. noch installiert.",
            "Eine Einstellung lässt am Bildschirmrand eine Lücke",
            "Bleibt an einem Bildschirmrand eine schwarze Lücke (quer unten, hochkant seitlich) und wirken BYD-Seiten abgeschnitten, kann ebenfalls so eine Einstellung die Ursache sein; Reparieren entfernt auch sie."
        })),
        new kotlin.Pair("pt", B3.q.U(new String[]{
            "Reparar visualização BYD",
            "Limpa uma definição deixada por outras apps se a barra inferior da BYD não aparecer",
            "Outra app de ecrã inicial ou de barra que instalaste antes pode ter deixado uma definição do sistema que esconde a barra inferior da BYD. A definição fica mesmo depois de removida a app: ao desligar a barra Yoldaş ou voltar ao ecrã inicial BYD, a barra da BYD não aparece e os botões do mapa ficam por baixo da barra. Reparar só limpa esta definição; a barra Yoldaş e as tuas definições não mudam.",
            "Estado",
            "Há uma definição a esconder a barra da BYD",
            "Sem problemas",
            "Não foi possível ler",
            "Reparar",
            "O assistente Yoldaş não está ligado.",
            "Nada para limpar.",
            "Reparado. A barra da BYD voltou a ver-se e a barra Yoldaş foi refeita.",
            "Não foi possível reparar ({kod}).",
            "A definição foi escrita de novo: uma app que a usa pode ainda estar instalada.",
            "Há uma definição a deixar um espaço na borda do ecrã",
            "Se fica um espaço preto numa borda do ecrã (em baixo na horizontal, de lado na vertical) e as páginas da BYD aparecem cortadas, a causa também pode ser uma definição destas; Reparar também a limpa."
        })),
        new kotlin.Pair("pl", B3.q.U(new String[]{
            "Napraw wygląd BYD",
            "Czyści ustawienie pozostawione przez inne aplikacje, gdy dolny pasek BYD się nie pojawia",
            "Inna aplikacja ekranu głównego lub paska, zainstalowana wcześniej, mogła zostawić ustawienie systemowe ukrywające dolny pasek BYD. Ustawienie zostaje nawet po usunięciu aplikacji: po wyłączeniu paska Yoldaş lub powrocie do ekranu głównego BYD pasek BYD się nie pojawia, a przyciski mapy są pod paskiem. Napraw czyści tylko to ustawienie; pasek Yoldaş i Twoje ustawienia się nie zmieniają.",
            "Stan",
            "Ustawienie ukrywa pasek BYD",
            "Brak problemu",
            "Nie udało się odczytać",
            "Napraw",
            "Pomocnik Yoldaş nie jest połączony.",
            "Nie ma czego czyścić.",
            "Naprawiono. Pasek BYD jest znów widoczny, pasek Yoldaş został odbudowany.",
            "Nie udało się naprawić ({kod}).",
            "Ustawienie zostało zapisane ponownie: aplikacja, która go używa, może być nadal zainstalowana.",
            "Ustawienie zostawia pusty pas przy krawędzi ekranu",
            "Jeśli przy jednej krawędzi ekranu zostaje czarny pas (na dole w poziomie, z boku w pionie), a strony BYD wyglądają na ucięte, przyczyną też może być takie ustawienie; Napraw czyści również je."
        })),
        new kotlin.Pair("ar", B3.q.U(new String[]{
            "إصلاح عرض BYD",
            "يمسح إعدادًا تركته تطبيقات أخرى إذا لم يظهر شريط BYD السفلي",
            "ربما ترك تطبيق شاشة رئيسية أو شريط آخر ثبّتّه سابقًا إعدادًا في النظام يُخفي شريط BYD السفلي. يبقى الإعداد حتى بعد حذف التطبيق: عند إيقاف شريط Yoldaş أو العودة إلى شاشة BYD الرئيسية لا يظهر شريط BYD، وتبقى أزرار الخريطة تحت الشريط. الإصلاح يمسح هذا الإعداد فقط؛ لا يتغيّر شريط Yoldaş ولا إعداداتك.",
            "الحالة",
            "يوجد إعداد يُخفي شريط BYD",
            "لا توجد مشكلة",
            "تعذّرت القراءة",
            "إصلاح",
            "مساعد Yoldaş غير متصل.",
            "لا يوجد ما يُمسح.",
            "تم الإصلاح. أصبح شريط BYD ظاهرًا وأُعيد بناء شريط Yoldaş.",
            "تعذّر الإصلاح ({kod}).",
            "أُعيدت كتابة الإعداد: ربما لا يزال تطبيق يستخدمه مثبّتًا.",
            "يوجد إعداد يترك فراغًا عند حافة الشاشة",
            "إذا بقي فراغ أسود عند إحدى حواف الشاشة (في الأسفل بالوضع الأفقي، وعلى الجانب بالوضع العمودي) وظهرت صفحات BYD مقصوصة، فقد يكون السبب أيضًا إعدادًا كهذا؛ والإصلاح يمسحه أيضًا."
        })),
        new kotlin.Pair("ko", B3.q.U(new String[]{
            "BYD 화면 복구",
            "BYD 하단 바가 나오지 않으면 다른 앱이 남긴 설정을 지워요",
            "예전에 설치한 다른 홈 앱이나 바 앱이 BYD 하단 바를 숨기는 시스템 설정을 남겼을 수 있어요. 앱을 지워도 설정은 남아요. 그러면 Yoldaş 바를 끄거나 BYD 홈 화면으로 돌아가도 BYD 바가 나오지 않고, 지도 버튼이 바 아래에 가려져요. 복구는 이 설정만 지우며 Yoldaş 바와 설정은 그대로예요.",
            "상태",
            "BYD 바를 숨기는 설정이 있어요",
            "문제 없음",
            "읽지 못했어요",
            "복구",
            "Yoldaş 도우미가 연결되어 있지 않아요.",
            "지울 설정이 없어요.",
            "복구했어요. BYD 바가 다시 보이고 Yoldaş 바를 다시 만들었어요.",
            "복구하지 못했어요({kod}).",
            "설정이 다시 써졌어요: 이 설정을 쓰는 앱이 아직 설치되어 있을 수 있어요.",
            "화면 가장자리에 빈 공간을 남기는 설정이 있어요",
            "화면 한쪽 가장자리에 검은 빈 공간이 남고(가로 화면에서는 아래, 세로 화면에서는 옆) BYD 화면이 잘려 보인다면 이런 설정 때문일 수도 있어요. 복구는 이 설정도 지워요."
        })),
        new kotlin.Pair("nl", B3.q.U(new String[]{
            "BYD-weergave herstellen",
            "Wist een instelling van andere apps als de eigen onderbalk van BYD niet verschijnt",
            "Een eerder geïnstalleerde startscherm- of balk-app heeft mogelijk een systeeminstelling achtergelaten die de BYD-onderbalk verbergt. De instelling blijft ook na het verwijderen van de app: zet je de Yoldaş-balk uit of ga je terug naar het BYD-startscherm, dan verschijnt de BYD-balk niet en zitten kaartknoppen onder de balk. Herstellen wist alleen deze instelling; de Yoldaş-balk en je instellingen blijven gelijk.",
            "Status",
            "Een instelling verbergt de BYD-balk",
            "Geen probleem",
            "Kon niet lezen",
            "Herstellen",
            "De Yoldaş-helper is niet verbonden.",
            "Niets om te wissen.",
            "Hersteld. De BYD-balk is weer zichtbaar, de Yoldaş-balk is opnieuw opgebouwd.",
            "Herstellen mislukt ({kod}).",
            "De instelling is opnieuw geschreven: een app die hem gebruikt is mogelijk nog geïnstalleerd.",
            "Een instelling laat een lege rand op het scherm",
            "Blijft er langs één schermrand een zwarte strook (onderaan liggend, opzij staand) en lijken BYD-pagina's afgesneden, dan kan ook zo'n instelling de oorzaak zijn; Herstellen wist die ook."
        })),
        new kotlin.Pair("es", B3.q.U(new String[]{
            "Reparar la vista de BYD",
            "Si no aparece la barra inferior propia de BYD, borra el ajuste que dejaron otras apps",
            "Puede que otra app de pantalla de inicio o de barra que instalaste antes haya dejado un ajuste del sistema que oculta la barra inferior de BYD. El ajuste se queda aunque se desinstale la app: al desactivar la barra de Yoldaş o volver a la pantalla de inicio de BYD, la barra de BYD no aparece y los botones del mapa quedan debajo de la barra. Reparar solo borra este ajuste; la barra de Yoldaş y tus ajustes no cambian.",
            "Estado",
            "Hay un ajuste que oculta la barra de BYD",
            "Todo bien",
            "No se pudo leer",
            "Reparar",
            "El asistente de Yoldaş no está conectado.",
            "No hay ningún ajuste que borrar.",
            "Reparado. La barra de BYD vuelve a verse y la barra de Yoldaş se ha reconstruido.",
            "No se pudo reparar ({kod}).",
            "El ajuste se volvió a escribir: puede que siga instalada una app que lo usa.",
            "Hay un ajuste que deja un hueco en el borde de la pantalla",
            "Si queda un hueco negro en un borde de la pantalla (abajo en horizontal, a un lado en vertical) y las páginas de BYD se ven cortadas, la causa también puede ser un ajuste así; Reparar también lo borra."
        })),
        new kotlin.Pair("fr", B3.q.U(new String[]{
            "Réparer l’affichage BYD",
            "Si la barre inférieure BYD n’apparaît pas, efface le réglage laissé par d’autres apps",
            "Une autre app d’écran d’accueil ou de barre installée auparavant a peut-être laissé un réglage système qui masque la barre inférieure BYD. Ce réglage reste même après la suppression de l’app : quand vous désactivez la barre Yoldaş ou revenez à l’écran d’accueil BYD, la barre BYD n’apparaît pas et les boutons de la carte passent sous la barre. Réparer efface uniquement ce réglage ; la barre Yoldaş et vos réglages ne changent pas.",
            "État",
            "Un réglage masque la barre BYD",
            "Aucun problème",
            "Lecture impossible",
            "Réparer",
            "L’assistant Yoldaş n’est pas connecté.",
            "Aucun réglage à effacer.",
            "Réparé. La barre BYD est de nouveau visible et la barre Yoldaş a été reconstruite.",
            "Réparation impossible ({kod}).",
            "Le réglage a été réécrit : une app qui l’utilise est peut-être encore installée.",
            "Un réglage laisse un espace vide au bord de l’écran",
            "Si une bande noire reste le long d’un bord de l’écran (en bas en paysage, sur le côté en portrait) et que les pages BYD paraissent coupées, la cause peut aussi être un tel réglage ; Réparer l’efface aussi."
        })),
        new kotlin.Pair("ru", B3.q.U(new String[]{
            "Восстановить вид BYD",
            "Если штатная нижняя панель BYD не появляется, очищает настройку, оставленную другими приложениями",
            "Другое приложение главного экрана или панели, установленное раньше, могло оставить системную настройку, скрывающую нижнюю панель BYD. Настройка остаётся даже после удаления приложения: если выключить панель Yoldaş или вернуться на главный экран BYD, панель BYD не появляется, а кнопки карты оказываются под панелью. Восстановление очищает только эту настройку; панель Yoldaş и ваши настройки не меняются.",
            "Состояние",
            "Есть настройка, скрывающая панель BYD",
            "Проблем нет",
            "Не удалось считать",
            "Восстановить",
            "Помощник Yoldaş не подключён.",
            "Очищать нечего.",
            "Восстановлено. Панель BYD снова видна, панель Yoldaş создана заново.",
            "Не удалось восстановить ({kod}).",
            "Настройка записана снова: возможно, использующее её приложение всё ещё установлено.",
            "Есть настройка, оставляющая пустую полосу у края экрана",
            "Если у одного края экрана остаётся чёрная полоса (внизу в горизонтальном положении, сбоку в вертикальном), а страницы BYD выглядят обрезанными, причиной тоже может быть такая настройка; восстановление очищает и её."
        })),
        new kotlin.Pair("th", B3.q.U(new String[]{
            "ซ่อมการแสดงผลของ BYD",
            "หากแถบด้านล่างของ BYD ไม่ปรากฏ จะล้างการตั้งค่าที่แอปอื่นทิ้งไว้",
            "แอปหน้าจอหลักหรือแอปแถบอื่นที่คุณเคยติดตั้งอาจทิ้งการตั้งค่าระบบที่ซ่อนแถบด้านล่างของ BYD ไว้ แม้ถอนการติดตั้งแอปแล้ว การตั้งค่านี้ก็ยังอยู่: เมื่อปิดแถบ Yoldaş หรือกลับไปที่หน้าจอหลักของ BYD แถบของ BYD จะไม่ปรากฏ และปุ่มบนแผนที่จะอยู่ใต้แถบ “ซ่อม” จะล้างเฉพาะการตั้งค่านี้ แถบ Yoldaş และการตั้งค่าของคุณจะไม่เปลี่ยน",
            "สถานะ",
            "มีการตั้งค่าที่ซ่อนแถบของ BYD",
            "ไม่มีปัญหา",
            "อ่านไม่ได้",
            "ซ่อม",
            "ตัวช่วย Yoldaş ไม่ได้เชื่อมต่อ",
            "ไม่มีการตั้งค่าที่ต้องล้าง",
            "ซ่อมแล้ว แถบของ BYD แสดงอีกครั้ง และสร้างแถบ Yoldaş ใหม่แล้ว",
            "ซ่อมไม่ได้ ({kod})",
            "การตั้งค่าถูกเขียนกลับมาอีก: อาจยังมีแอปที่ใช้การตั้งค่านี้ติดตั้งอยู่",
            "มีการตั้งค่าที่ทำให้ขอบจอมีช่องว่าง",
            "หากมีช่องว่างสีดำค้างอยู่ที่ขอบจอด้านหนึ่ง (ด้านล่างเมื่อจอแนวนอน ด้านข้างเมื่อจอแนวตั้ง) และหน้าของ BYD แสดงไม่ครบ สาเหตุอาจเป็นการตั้งค่าแบบนี้เช่นกัน “ซ่อม” จะล้างการตั้งค่านี้ด้วย"
        })),
        new kotlin.Pair("zh", B3.q.U(new String[]{
            "修复 BYD 显示",
            "如果 BYD 自带的底部栏不显示，可清除其他应用遗留的设置",
            "你之前安装的其他主屏幕或底部栏应用，可能遗留了一项隐藏 BYD 底部栏的系统设置。即使卸载了该应用，设置仍会保留：关闭 Yoldaş 底部栏或返回 BYD 主屏幕时，BYD 底部栏不会出现，地图上的按钮会被底部栏遮挡。“修复”只清除这项设置；Yoldaş 底部栏和你的设置保持不变。",
            "状态",
            "存在隐藏 BYD 底部栏的设置",
            "没有问题",
            "无法读取",
            "修复",
            "Yoldaş 助手未连接。",
            "没有需要清除的设置。",
            "已修复。BYD 底部栏已恢复显示，Yoldaş 底部栏已重建。",
            "修复失败（{kod}）。",
            "该设置又被写回：可能仍安装着使用它的应用。",
            "存在使屏幕边缘留出空白的设置",
            "如果屏幕某一边始终留有黑色空白（横屏时在底部，竖屏时在侧边），且 BYD 页面显示不全，原因也可能是这类设置；“修复”也会将其清除。"
        }))
        });

        // Pair each locale's texts with the keys, in order; every list must match the key count.
        LinkedHashMap result = new LinkedHashMap<>(B3.D_2.L(byLocale.size()));
        // Walks every locale entry once. The raw entry set is cast, so the locale keys and the
        // text lists are handled as plain Object and List, with no generic type check.
        for (Map.Entry entry : (Set<Map.Entry>) byLocale.entrySet()) {
            Object locale = entry.getKey();
            // The value is assumed to be a List. A value of another type would throw
            // ClassCastException here, during class initialization.
            List texts = (List) entry.getValue();
            // This check guards the positional matching. With fifteen keys, a locale list of
            // fourteen or sixteen texts stops the whole initialization at that locale, instead of
            // leaving texts under the wrong ids. An empty list also fails, since zero does not
            // equal fifteen.
            if (texts.size() != stringKeys.size()) {
                // The message does not name the failing locale. Because this throws inside a
                // static initializer, the first use of the class surfaces as
                // ExceptionInInitializerError, and every later use as NoClassDefFoundError.
                // Tracing which locale failed means comparing each list's length against the
                // fifteen keys.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // This is reached only after the size check, so stringKeys and texts have equal length
            // when both are passed to B3.p_2.k1. Each locale key comes from a Map entry set, so it
            // is unique. That means put never overwrites an earlier locale within this loop.
            result.put(locale, B3.D_2.U(B3.p_2.k1(stringKeys, texts)));
        }
        // The map is published only once it is fully filled. If the loop throws, translations is
        // never assigned and the class stays unusable.
        translations = result;
    }

    /**
     * This is the only accessor for the data. It does no work per call and returns the map built
     * in the static block, so its cost is constant and its result is identical across calls and
     * instances.
     */
    @Override
    public final Map getTranslations() {
        return translations;
    }
}
