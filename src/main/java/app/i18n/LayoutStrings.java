/*
 * Supplies translated interface texts for the ready-made layout picker and the saved-layouts
 * screen, exposed to the rest of the app through the TranslationSource interface. The texts are
 * authored key-first in STRINGS, where each key maps to one list holding all of its translations.
 * The static initialiser then pivots that table language-first: it walks the language codes in
 * order and, for each code, copies the text at the matching list position into a new per-language
 * table. The result lands in TRANSLATIONS, which getTranslations hands out. Adding a language
 * means extending the code list and every text list together, at the same position.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * User-facing strings of the ready-made layouts and the saved layouts screens.
 *
 * Every key needs exactly 13 translations, ordered tr / en / de / pt / pl / ar / ko / nl /
 * es / fr / ru / th / zh, the order of the language codes in the static block. A key with
 * another count fails class initialisation with an IllegalArgumentException. '{ad}' and
 * '{en}' are placeholders.
 */
public final class LayoutStrings implements TranslationSource {

    /**
     * The shared instance is created before STRINGS and TRANSLATIONS are assigned, because static
     * fields are initialised in the order they are written. This is harmless only because the
     * class declares no constructor that reads them. getTranslations reads TRANSLATIONS when it is
     * called, not when the instance is built, so any call made after class initialisation has
     * finished sees the filled table.
     */
    public static final LayoutStrings INSTANCE = new LayoutStrings();

    /** Key to its texts, one per language. */
    public static final Object STRINGS = MapsKt.mapOf(
        new Pair<>("sb.baslik", CollectionsKt.listOf("Hazır düzenler", "Ready-made layouts",
            "Fertige Layouts", "Esquemas prontos",
            "Gotowe układy", "تخطيطات جاهزة", "기본 레이아웃", "Kant-en-klare indelingen",
            "Diseños listos", "Dispositions prêtes", "Готовые макеты", "เลย์เอาต์สำเร็จรูป", "预设布局")),
        new Pair<>("sb.not", CollectionsKt.listOf("Tek dokunuşla Park, Sürüş ve Şarj düzenleri",
            "Park, Drive and Charging layouts in one tap", "Park-, Fahr- und Ladelayout mit einem Tipp",
            "Esquemas de Parque, Condução e Carga num toque",
            "Układy Parkowania, Jazdy i Ładowania jednym dotknięciem",
            "تخطيطات الوقوف والقيادة والشحن بلمسة", "주차·주행·충전 레이아웃을 한 번에",
            "Park-, Rij- en Laadindeling met één tik",
            "Diseños de aparcado, conducción y carga con un toque",
            "Dispositions Stationnement, Conduite et Recharge en un geste",
            "Макеты «Парковка», «Вождение» и «Зарядка» одним касанием",
            "เลย์เอาต์ จอด ขับขี่ และชาร์จ ในการแตะครั้งเดียว", "一键设置驻车、驾驶和充电布局")),
        new Pair<>("sb.onerilen", CollectionsKt.listOf("Önerilen", "Recommended", "Empfohlen",
            "Recomendado", "Polecany", "موصى به", "추천", "Aanbevolen", "Recomendado",
            "Recommandée", "Рекомендуется", "แนะนำ", "推荐")),
        new Pair<>("sb.kullaniliyor", CollectionsKt.listOf("Kullanılıyor", "In use", "In Verwendung",
            "Em uso", "W użyciu", "قيد الاستخدام", "사용 중", "In gebruik", "En uso",
            "Utilisée", "Используется", "ใช้งานอยู่", "使用中")),
        new Pair<>("sb.onay", CollectionsKt.listOf(
            "“{ad}” uygulansın mı? Mevcut düzenin yedeği alınır, geri dönebilirsin.",
            "Apply “{ad}”? Your current layout is saved, so you can go back.",
            "„{ad}“ anwenden? Dein aktuelles Layout wird gesichert, du kannst zurück.",
            "Aplicar “{ad}”? O esquema atual é guardado e podes voltar.",
            "Zastosować „{ad}”? Obecny układ zostanie zapisany, możesz wrócić.",
            "تطبيق «{ad}»؟ يُحفظ تخطيطك الحالي ويمكنك الرجوع.",
            "“{ad}”을(를) 적용할까요? 현재 레이아웃은 백업되어 되돌릴 수 있어요.",
            "“{ad}” toepassen? Je huidige indeling wordt bewaard, je kunt terug.",
            "¿Aplicar «{ad}»? Se guarda una copia de tu diseño actual para que puedas volver.",
            "Appliquer « {ad} » ? Votre disposition actuelle est sauvegardée, vous pourrez y revenir.",
            "Применить «{ad}»? Текущий макет будет сохранён, и к нему можно будет вернуться.",
            "ใช้ “{ad}” หรือไม่ ระบบจะสำรองเลย์เอาต์ปัจจุบันไว้ คุณกลับมาได้",
            "要应用“{ad}”吗？当前布局会被备份，你可以随时恢复。")),
        new Pair<>("sb.uygula", CollectionsKt.listOf("Uygula", "Apply", "Anwenden", "Aplicar",
            "Zastosuj", "تطبيق", "적용", "Toepassen", "Aplicar", "Appliquer", "Применить",
            "ใช้", "应用")),
        new Pair<>("sb.vazgec", CollectionsKt.listOf("Vazgeç", "Cancel", "Abbrechen", "Cancelar",
            "Anuluj", "إلغاء", "취소", "Annuleren", "Cancelar", "Annuler", "Отмена",
            "ยกเลิก", "取消")),
        new Pair<>("sb.geriDon", CollectionsKt.listOf("Önceki düzenime dön",
            "Back to my previous layout", "Zurück zu meinem vorigen Layout",
            "Voltar ao meu esquema anterior", "Wróć do poprzedniego układu",
            "العودة إلى تخطيطي السابق", "이전 레이아웃으로 돌아가기", "Terug naar mijn vorige indeling",
            "Volver a mi diseño anterior", "Revenir à ma disposition précédente",
            "Вернуть прежний макет", "กลับไปที่เลย์เอาต์ก่อนหน้า", "恢复之前的布局")),
        new Pair<>("sb.uygulandi", CollectionsKt.listOf("“{ad}” düzeni uygulandı.",
            "“{ad}” layout applied.", "Layout „{ad}“ angewendet.", "Esquema “{ad}” aplicado.",
            "Zastosowano układ „{ad}”.", "تم تطبيق تخطيط «{ad}».", "“{ad}” 레이아웃을 적용했어요.",
            "Indeling “{ad}” toegepast.", "Diseño «{ad}» aplicado.",
            "Disposition « {ad} » appliquée.", "Макет «{ad}» применён.", "ใช้เลย์เอาต์ “{ad}” แล้ว",
            "已应用“{ad}”布局。")),
        new Pair<>("sb.geriDondu", CollectionsKt.listOf("Önceki düzenin geri geldi.",
            "Your previous layout is back.", "Dein voriges Layout ist zurück.",
            "O teu esquema anterior voltou.", "Poprzedni układ wrócił.", "عاد تخطيطك السابق.",
            "이전 레이아웃으로 돌아왔어요.", "Je vorige indeling is terug.",
            "Ha vuelto tu diseño anterior.", "Votre disposition précédente est revenue.",
            "Прежний макет восстановлен.", "เลย์เอาต์ก่อนหน้ากลับมาแล้ว", "已恢复之前的布局。")),
        new Pair<>("sb.dengeli", CollectionsKt.listOf("Dengeli", "Balanced", "Ausgewogen",
            "Equilibrado", "Zrównoważony", "متوازن", "균형", "Evenwichtig", "Equilibrado",
            "Équilibrée", "Сбалансированный", "สมดุล", "均衡")),
        new Pair<>("sb.dengeli.alt", CollectionsKt.listOf(
            "Menzil, şarj, hava, tüketim ve kilit iki yan rayda; altta müzik, yön, telefon ve yolculuk",
            "Range, charging, weather, consumption and lock on two side rails; music, directions, phone and trips below",
            "Reichweite, Laden, Wetter, Verbrauch und Schloss auf zwei Seitenleisten; unten Musik, Route, Telefon und Fahrten",
            "Autonomia, carga, tempo, consumo e fecho em duas colunas laterais; música, rota, telefone e viagens por baixo",
            "Zasięg, ładowanie, pogoda, zużycie i zamek na dwóch bocznych panelach; na dole muzyka, trasa, telefon i podróże",
            "المدى والشحن والطقس والاستهلاك والقفل على جانبين، وبالأسفل الموسيقى والوجهة والهاتف والرحلات",
            "주행거리·충전·날씨·전비·잠금을 양옆에, 아래에 음악·길안내·전화·주행 기록",
            "Bereik, laden, weer, verbruik en slot op twee zijbalken; onderaan muziek, route, telefoon en ritten",
            "Autonomía, carga, tiempo, consumo y cierre en dos columnas laterales; abajo, música, navegación, teléfono y viajes",
            "Autonomie, recharge, météo, consommation et verrouillage sur deux rails latéraux ; en bas, musique, itinéraire, téléphone et trajets",
            "Запас хода, зарядка, погода, расход и замок — по бокам; внизу музыка, навигация, телефон и поездки",
            "ระยะทางที่เหลือ การชาร์จ สภาพอากาศ อัตราสิ้นเปลือง และล็อก อยู่บนแถบสองข้าง ด้านล่างเป็นเพลง เส้นทาง โทรศัพท์ และทริป",
            "续航、充电、天气、能耗和车锁位于两侧栏；下方为音乐、导航、电话和行程")),
        new Pair<>("sb.sade", CollectionsKt.listOf("Sade", "Minimal", "Schlicht", "Simples",
            "Minimalny", "بسيط", "심플", "Strak", "Minimalista", "Épurée", "Минимальный",
            "เรียบง่าย", "简洁")),
        new Pair<>("sb.sade.alt", CollectionsKt.listOf(
            "Büyük menzil, tek sıra komut, bol boşluk",
            "Large range, one row of controls, lots of space",
            "Große Reichweite, eine Reihe Steuerung, viel Platz",
            "Autonomia grande, uma fila de comandos, muito espaço",
            "Duży zasięg, jeden rząd sterowania, dużo miejsca",
            "مدى كبير وصف واحد من الأوامر ومساحة واسعة",
            "큰 주행거리, 한 줄 제어, 넉넉한 여백",
            "Groot bereik, één rij bediening, veel ruimte",
            "Autonomía grande, una fila de controles, mucho espacio",
            "Grande autonomie, une rangée de commandes, beaucoup d’espace",
            "Крупный запас хода, один ряд кнопок, много свободного места",
            "ระยะทางที่เหลือขนาดใหญ่ ปุ่มควบคุมแถวเดียว พื้นที่โล่ง",
            "大号续航、一排控制按钮、大量留白")),
        new Pair<>("sb.surucu", CollectionsKt.listOf("Sürücü", "Driver", "Fahrer", "Condutor",
            "Kierowca", "السائق", "운전자", "Bestuurder", "Conductor", "Conducteur",
            "Водитель", "คนขับ", "主驾")),
        new Pair<>("sb.surucu.alt", CollectionsKt.listOf(
            "Sürüşte hız, G kuvveti, rejen, tüketim, yön, menzil ve sürüş modu; park ve şarjda varsayılan",
            "While driving: speed, G-force, regen, consumption, directions, range and drive mode; default when parked or charging",
            "Beim Fahren: Tempo, G-Kraft, Rekuperation, Verbrauch, Route, Reichweite und Fahrmodus; beim Parken und Laden Standard",
            "Em condução: velocidade, força G, regeneração, consumo, rota, autonomia e modo de condução; predefinido em estacionamento e carga",
            "W jeździe: prędkość, przeciążenie G, rekuperacja, zużycie, trasa, zasięg i tryb jazdy; na postoju i przy ładowaniu domyślny",
            "أثناء القيادة: السرعة وقوة G والاسترجاع والاستهلاك والوجهة والمدى ووضع القيادة، والافتراضي عند الوقوف والشحن",
            "주행 중 속도·G포스·회생·전비·길안내·주행거리·주행 모드, 주차·충전은 기본",
            "Tijdens het rijden: snelheid, G-kracht, regeneratie, verbruik, route, bereik en rijmodus; bij parkeren en laden standaard",
            "Al conducir: velocidad, fuerza G, regeneración, consumo, navegación, autonomía y modo de conducción; aparcado y cargando, el predeterminado",
            "En conduite : vitesse, force G, régénération, consommation, itinéraire, autonomie et mode de conduite ; par défaut en stationnement et en recharge",
            "За рулём: скорость, перегрузка, рекуперация, расход, навигация, запас хода и режим вождения; на парковке и зарядке — по умолчанию",
            "ขณะขับ: ความเร็ว แรง G รีเจน อัตราสิ้นเปลือง เส้นทาง ระยะทางที่เหลือ และโหมดการขับขี่ ขณะจอดและชาร์จใช้ค่าเริ่มต้น",
            "驾驶时：车速、G 值、能量回收、能耗、导航、续航和驾驶模式；驻车和充电时为默认布局")),
        new Pair<>("sb.park", CollectionsKt.listOf("Park", "Parked", "Geparkt", "Estacionado",
            "Postój", "الوقوف", "주차", "Geparkeerd", "Aparcado", "Stationnement", "Парковка",
            "จอดอยู่", "已驻车")),
        new Pair<>("sb.park.alt", CollectionsKt.listOf(
            "Parkta sağda klima, kilit ve cam; solda nöbetçi; altta şarj, bagaj ve buz çözme",
            "Parked: climate, lock and windows on the right, sentry on the left, charging, tailgate and defrost below",
            "Beim Parken: rechts Klima, Schloss und Fenster, links Wächter, unten Laden, Heckklappe und Enteisung",
            "Em estacionamento: clima, fecho e vidros à direita, sentinela à esquerda, carga, mala e desembaciador por baixo",
            "Na postoju: po prawej klimatyzacja, zamek i szyby, po lewej wartownik, na dole ładowanie, bagażnik i odszranianie",
            "عند الوقوف: المكيف والقفل والنوافذ يمينًا والحارس يسارًا، والشحن والصندوق وإزالة الصقيع بالأسفل",
            "주차 시 오른쪽에 공조·잠금·창문, 왼쪽에 감시, 아래에 충전·트렁크·성에 제거",
            "Geparkeerd: rechts klimaat, slot en ramen, links wacht, onderaan laden, kofferbak en ontdooien",
            "Aparcado: climatización, cierre y ventanillas a la derecha; Centinela a la izquierda; abajo, carga, maletero y desempañado",
            "En stationnement : climatisation, verrouillage et vitres à droite ; Sentinelle à gauche ; recharge, coffre et désembuage en bas",
            "На парковке: климат, замок и окна справа; охрана слева; внизу зарядка, багажник и обогрев стекла",
            "ขณะจอด: แอร์ ล็อก และหน้าต่างอยู่ด้านขวา โหมดเฝ้ารถอยู่ด้านซ้าย ด้านล่างเป็นการชาร์จ ประตูท้าย และไล่ฝ้า",
            "驻车时：右侧为空调、车锁和车窗；左侧为哨兵模式；下方为充电、后备箱和除霜")),
        new Pair<>("sb.zarif", CollectionsKt.listOf("Zarif", "Elegant", "Elegant", "Elegante", "Elegancki", "أنيق", "엘레강스",
            "Elegant", "Elegante", "Élégante", "Элегантный", "เรียบหรู", "雅致")),
        new Pair<>("sb.zarif.alt", CollectionsKt.listOf(
            "Yalnız dört kartsız yazı: menzil, hava, müzik ve yön; sahne çıplak",
            "Just four cardless lines: range, weather, music and directions; the scene stays bare",
            "Nur vier Texte ohne Karten: Reichweite, Wetter, Musik und Route; die Szene bleibt frei",
            "Apenas quatro textos sem cartões: autonomia, meteorologia, música e rota; a cena fica livre",
            "Tylko cztery teksty bez kart: zasięg, pogoda, muzyka i trasa; scena pozostaje czysta",
            "أربعة نصوص فقط بلا بطاقات: المدى والطقس والموسيقى والوجهة؛ يبقى المشهد خاليًا",
            "카드 없이 글자 네 줄: 주행거리, 날씨, 음악, 길안내. 화면은 비워 둡니다",
            "Slechts vier teksten zonder kaarten: bereik, weer, muziek en route; de scène blijft leeg",
            "Solo cuatro líneas sin tarjetas: autonomía, tiempo, música y navegación; la escena queda despejada",
            "Seulement quatre lignes sans cartes : autonomie, météo, musique et itinéraire ; la scène reste nue",
            "Только четыре строки без карточек: запас хода, погода, музыка и навигация; сцена остаётся чистой",
            "ข้อความไร้การ์ดเพียงสี่บรรทัด: ระยะทางที่เหลือ สภาพอากาศ เพลง และเส้นทาง ฉากโล่ง",
            "仅四行无卡片文字：续航、天气、音乐和导航；场景保持简洁")),
        new Pair<>("kdz.cubuk", CollectionsKt.listOf("Düzenler", "Layouts", "Layouts", "Esquemas",
            "Układy", "التخطيطات", "레이아웃", "Indelingen", "Diseños", "Dispositions", "Макеты",
            "เลย์เอาต์", "布局")),
        new Pair<>("kdz.baslik", CollectionsKt.listOf("Kayıtlı düzenlerim", "My saved layouts",
            "Meine gespeicherten Layouts", "Os meus esquemas guardados",
            "Moje zapisane układy", "تخطيطاتي المحفوظة", "저장한 레이아웃", "Mijn bewaarde indelingen",
            "Mis diseños guardados", "Mes dispositions enregistrées", "Мои сохранённые макеты",
            "เลย์เอาต์ที่บันทึกไว้", "我保存的布局")),
        new Pair<>("kdz.bos", CollectionsKt.listOf(
            "Şu anki ana ekranını adıyla kaydet; sonra buradan tek dokunuşla geri yükle.",
            "Save your current home screen with a name, then load it back here in one tap.",
            "Speichere deinen aktuellen Startbildschirm mit einem Namen und lade ihn hier mit einem Tipp wieder.",
            "Guarda o teu ecrã inicial atual com um nome e volta a carregá-lo aqui com um toque.",
            "Zapisz obecny ekran główny pod nazwą, a potem wczytaj go tutaj jednym dotknięciem.",
            "احفظ شاشتك الرئيسية الحالية باسم، ثم استرجعها من هنا بلمسة.",
            "지금 홈 화면을 이름을 붙여 저장하고, 나중에 여기서 한 번에 불러오세요.",
            "Bewaar je huidige startscherm met een naam en laad het hier met één tik terug.",
            "Guarda tu pantalla de inicio actual con un nombre y vuelve a cargarla aquí con un toque.",
            "Enregistrez votre écran d’accueil actuel sous un nom, puis rechargez-le ici d’un geste.",
            "Сохраните текущий главный экран под именем и возвращайте его здесь одним касанием.",
            "บันทึกหน้าจอหลักปัจจุบันพร้อมชื่อ แล้วโหลดกลับจากที่นี่ได้ในการแตะครั้งเดียว",
            "为当前主屏幕命名保存，之后可在此一键恢复。")),
        new Pair<>("kdz.kaydet", CollectionsKt.listOf("Bu düzeni kaydet", "Save this layout",
            "Dieses Layout speichern", "Guardar este esquema", "Zapisz ten układ",
            "احفظ هذا التخطيط", "이 레이아웃 저장", "Deze indeling bewaren", "Guardar este diseño",
            "Enregistrer cette disposition", "Сохранить этот макет", "บันทึกเลย์เอาต์นี้",
            "保存此布局")),
        new Pair<>("kdz.varsayilanAd", CollectionsKt.listOf("Düzenim", "My layout", "Mein Layout",
            "O meu esquema", "Mój układ", "تخطيطي", "내 레이아웃", "Mijn indeling", "Mi diseño",
            "Ma disposition", "Мой макет", "เลย์เอาต์ของฉัน", "我的布局")),
        new Pair<>("kdz.adIpucu", CollectionsKt.listOf("Düzenin adı", "Layout name", "Name des Layouts",
            "Nome do esquema", "Nazwa układu", "اسم التخطيط", "레이아웃 이름", "Naam van de indeling",
            "Nombre del diseño", "Nom de la disposition", "Название макета", "ชื่อเลย์เอาต์",
            "布局名称")),
        new Pair<>("kdz.ayniAd", CollectionsKt.listOf(
            "“{ad}” adlı düzen var; kaydedersen onun üstüne yazılır.",
            "A layout named “{ad}” exists; saving replaces it.",
            "Ein Layout „{ad}“ gibt es schon; Speichern ersetzt es.",
            "Já existe um esquema “{ad}”; guardar substitui-o.",
            "Układ „{ad}” już istnieje; zapisanie go zastąpi.",
            "يوجد تخطيط باسم «{ad}»؛ الحفظ يستبدله.",
            "“{ad}” 레이아웃이 이미 있어요. 저장하면 덮어써요.",
            "Er is al een indeling “{ad}”; bewaren vervangt die.",
            "Ya existe un diseño «{ad}»; al guardar se sustituye.",
            "Une disposition « {ad} » existe ; l’enregistrer la remplace.",
            "Макет «{ad}» уже есть; сохранение заменит его.",
            "มีเลย์เอาต์ชื่อ “{ad}” แล้ว การบันทึกจะเขียนทับ",
            "已有名为“{ad}”的布局；保存将覆盖它。")),
        new Pair<>("kdz.dolu", CollectionsKt.listOf(
            "En çok {en} düzen kaydedilebilir; yer açmak için birini sil ya da üstüne kaydet.",
            "Up to {en} layouts can be saved; delete or replace one to make room.",
            "Höchstens {en} Layouts; lösche oder ersetze eines, um Platz zu schaffen.",
            "Podem guardar-se até {en} esquemas; apaga ou substitui um para libertar espaço.",
            "Można zapisać najwyżej {en} układów; usuń lub zastąp jeden, aby zrobić miejsce.",
            "يمكن حفظ {en} تخطيطات كحد أقصى؛ احذف أحدها أو استبدله لتوفير مكان.",
            "레이아웃은 최대 {en}개까지 저장돼요. 하나를 삭제하거나 덮어쓰세요.",
            "Je kunt maximaal {en} indelingen bewaren; verwijder of vervang er een.",
            "Se pueden guardar hasta {en} diseños; elimina o sustituye uno para hacer sitio.",
            "Jusqu’à {en} dispositions ; supprimez-en ou remplacez-en une pour faire de la place.",
            "Можно сохранить не больше {en} макетов; удалите или замените один.",
            "บันทึกได้สูงสุด {en} เลย์เอาต์ ลบหรือเขียนทับหนึ่งรายการเพื่อเพิ่มที่",
            "最多可保存 {en} 个布局；请删除或覆盖一个以腾出位置。")),
        new Pair<>("kdz.zatenKayitli", CollectionsKt.listOf(
            "Bu düzen “{ad}” adıyla kayıtlı.",
            "This layout is saved as “{ad}”.",
            "Dieses Layout ist als „{ad}“ gespeichert.",
            "Este esquema está guardado como “{ad}”.",
            "Ten układ jest zapisany jako „{ad}”.",
            "هذا التخطيط محفوظ باسم «{ad}».",
            "이 레이아웃은 “{ad}”(으)로 저장돼 있어요.",
            "Deze indeling is bewaard als “{ad}”.",
            "Este diseño está guardado como «{ad}».",
            "Cette disposition est enregistrée sous « {ad} ».",
            "Этот макет сохранён как «{ad}».",
            "เลย์เอาต์นี้บันทึกไว้ในชื่อ “{ad}”",
            "此布局已保存为“{ad}”。")),
        new Pair<>("kdz.onay", CollectionsKt.listOf(
            "“{ad}” yüklensin mi? Mevcut düzenin yedeği alınır, geri dönebilirsin.",
            "Load “{ad}”? Your current layout is saved, so you can go back.",
            "„{ad}“ laden? Dein aktuelles Layout wird gesichert, du kannst zurück.",
            "Carregar “{ad}”? O esquema atual é guardado e podes voltar.",
            "Wczytać „{ad}”? Obecny układ zostanie zapisany, możesz wrócić.",
            "تحميل «{ad}»؟ يُحفظ تخطيطك الحالي ويمكنك الرجوع.",
            "“{ad}”을(를) 불러올까요? 현재 레이아웃은 백업되어 되돌릴 수 있어요.",
            "“{ad}” laden? Je huidige indeling wordt bewaard, je kunt terug.",
            "¿Cargar «{ad}»? Se guarda una copia de tu diseño actual para que puedas volver.",
            "Charger « {ad} » ? Votre disposition actuelle est sauvegardée, vous pourrez y revenir.",
            "Загрузить «{ad}»? Текущий макет будет сохранён, и к нему можно будет вернуться.",
            "โหลด “{ad}” หรือไม่ ระบบจะสำรองเลย์เอาต์ปัจจุบันไว้ คุณกลับมาได้",
            "要加载“{ad}”吗？当前布局会被备份，你可以随时恢复。")),
        new Pair<>("kdz.yukle", CollectionsKt.listOf("Yükle", "Load", "Laden", "Carregar", "Wczytaj",
            "تحميل", "불러오기", "Laden", "Cargar", "Charger", "Загрузить", "โหลด", "加载")),
        new Pair<>("kdz.ustuneKaydet", CollectionsKt.listOf("Şu ankini üstüne kaydet",
            "Replace with current", "Durch aktuelles ersetzen", "Substituir pelo atual",
            "Zastąp obecnym", "استبدله بالحالي", "현재 화면으로 덮어쓰기", "Vervangen door huidige",
            "Sustituir por el actual", "Remplacer par l’actuelle", "Заменить текущим",
            "เขียนทับด้วยปัจจุบัน", "用当前布局覆盖")),
        new Pair<>("kdz.ustuneYaz", CollectionsKt.listOf("Üstüne yaz", "Replace", "Ersetzen",
            "Substituir", "Zastąp", "استبدال", "덮어쓰기", "Vervangen", "Sustituir", "Remplacer",
            "Заменить", "เขียนทับ", "覆盖")),
        new Pair<>("kdz.sil", CollectionsKt.listOf("Sil", "Delete", "Löschen", "Apagar", "Usuń", "حذف",
            "삭제", "Verwijderen", "Eliminar", "Supprimer", "Удалить", "ลบ", "删除")),
        new Pair<>("kdz.silOnay", CollectionsKt.listOf("Evet, sil", "Yes, delete", "Ja, löschen",
            "Sim, apagar", "Tak, usuń", "نعم، احذف", "네, 삭제", "Ja, verwijderen", "Sí, eliminar",
            "Oui, supprimer", "Да, удалить", "ใช่ ลบ", "确认删除")),
        new Pair<>("kdz.kaydedildi", CollectionsKt.listOf("“{ad}” kaydedildi.", "“{ad}” saved.",
            "„{ad}“ gespeichert.", "“{ad}” guardado.", "Zapisano „{ad}”.", "تم حفظ «{ad}».",
            "“{ad}”을(를) 저장했어요.", "“{ad}” bewaard.", "«{ad}» guardado.",
            "« {ad} » enregistrée.", "«{ad}» сохранён.", "บันทึก “{ad}” แล้ว",
            "已保存“{ad}”。")),
        new Pair<>("kdz.guncellendi", CollectionsKt.listOf("“{ad}” güncellendi.", "“{ad}” updated.",
            "„{ad}“ aktualisiert.", "“{ad}” atualizado.", "Zaktualizowano „{ad}”.",
            "تم تحديث «{ad}».", "“{ad}”을(를) 업데이트했어요.", "“{ad}” bijgewerkt.",
            "«{ad}» actualizado.", "« {ad} » mise à jour.", "«{ad}» обновлён.",
            "อัปเดต “{ad}” แล้ว", "已更新“{ad}”。")),
        new Pair<>("kdz.yuklendi", CollectionsKt.listOf("“{ad}” düzeni yüklendi.",
            "“{ad}” layout loaded.", "Layout „{ad}“ geladen.", "Esquema “{ad}” carregado.",
            "Wczytano układ „{ad}”.", "تم تحميل تخطيط «{ad}».", "“{ad}” 레이아웃을 불러왔어요.",
            "Indeling “{ad}” geladen.", "Diseño «{ad}» cargado.", "Disposition « {ad} » chargée.",
            "Макет «{ad}» загружен.", "โหลดเลย์เอาต์ “{ad}” แล้ว", "已加载“{ad}”布局。")),
        new Pair<>("kdz.silindi", CollectionsKt.listOf("“{ad}” silindi.", "“{ad}” deleted.",
            "„{ad}“ gelöscht.", "“{ad}” apagado.", "Usunięto „{ad}”.", "تم حذف «{ad}».",
            "“{ad}”을(를) 삭제했어요.", "“{ad}” verwijderd.", "«{ad}» eliminado.",
            "« {ad} » supprimée.", "«{ad}» удалён.", "ลบ “{ad}” แล้ว", "已删除“{ad}”。")));

    /** Language code to its key-to-text table. */
    public static final Map<String, Map<String, String>> TRANSLATIONS;

    static {
        // These codes set the column order for every list in STRINGS. The code at position i picks
        // the i-th text of each key. For example, "ar" sits at position 5, so the sixth entry of
        // "kdz.sil", "حذف", becomes the Arabic text for that key. Reordering, inserting or
        // removing a code without doing the same to every list silently shifts all texts into the
        // wrong language. The count of 13 here must also match the size check further down.
        List<String> languages = CollectionsKt.listOf("tr", "en", "de", "pt", "pl", "ar", "ko", "nl",
            "es", "fr", "ru", "th", "zh");
        // This list collects one pair per language, the code and its key-to-text table, for the
        // final conversion to a map. collectionSizeOrDefault returns the real size when given a
        // Collection, so the list is presized to 13 slots here. The fallback of 10 is used only
        // for iterables of unknown size.
        ArrayList<Pair<String, Map<String, String>>> tables =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // index is the column to read from every text list while building the current language's
        // table. It starts at 0, the position of "tr", and moves in step with the loop over
        // languages. As a result, the n-th language code always reads the n-th text of every key.
        int index = 0;
        // One pass per language builds one complete table, so 13 passes produce 13 tables. Each
        // pass visits every key of STRINGS, which means each pass does the same number of puts and
        // every language ends up with the same key set.
        for (String language : languages) {
            // STRINGS is declared as Object, so this cast restores the shape the loop needs. At
            // runtime only the Map part is checked; the String keys and List<String> values are
            // taken on trust. If a value were not a list of strings, the failure would appear
            // later, as a ClassCastException when the entry's value or text is used. The same
            // object is cast again on every pass.
            @SuppressWarnings("unchecked")
            Map<String, List<String>> strings = (Map<String, List<String>>) STRINGS;
            // A LinkedHashMap keeps keys in insertion order, so every language table lists its
            // keys in the order they appear in STRINGS. mapCapacity derives an initial capacity
            // from the key count, 39 here, so that filling the table under the default load factor
            // does not force a resize partway through.
            LinkedHashMap<String, String> table = new LinkedHashMap<>(MapsKt.mapCapacity(strings.size()));
            // The entries are read in STRINGS order, because Kotlin's mapOf over pairs keeps
            // insertion order. If the same key were written twice in STRINGS, mapOf would keep
            // only the later list. The earlier texts would then vanish without any error being
            // raised.
            for (Map.Entry<String, List<String>> entry : strings.entrySet()) {
                // each key must hold one text per language
                if (entry.getValue().size() != 13) {
                    // This check runs inside every language pass, so the very first pass, for
                    // "tr", already rejects a list of the wrong length. A list of 12 or 14 texts
                    // ends static initialisation here. The JVM wraps this exception in an
                    // ExceptionInInitializerError on the first use of the class, and later
                    // attempts to use it fail with NoClassDefFoundError. The message text matches
                    // the default wording of Kotlin's require.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Because the size check above passed for this entry, index stays within 0 to 12
                // and get cannot go out of range. The text at the language's column is stored
                // under the same key in that language's table. Placeholders such as {ad} and {en}
                // are copied unchanged; filling them in is left to whoever reads the table later.
                table.put(entry.getKey(), entry.getValue().get(index));
            }
            // The table, together with its language code, is handed to ComposeUtil.addPair along
            // with the collecting list. The list is passed as a raw List, which drops its generic
            // type at this call. MapsKt.toMap later reads that list as pairs of code and table, so
            // whatever addPair leaves in it becomes the entries of TRANSLATIONS.
            ComposeUtil.addPair(language, table, (List) tables);
            // index is advanced only after every key has been copied, so each table draws all of
            // its texts from a single column. Moving this increment inside the inner loop would
            // mix languages within one table.
            index++;
        }
        // toMap turns the list of language pairs into the final lookup. With more than one pair it
        // keeps their order, so TRANSLATIONS iterates from "tr" through to "zh". If a language
        // code appeared twice, the later table would replace the earlier one. This is the only
        // place TRANSLATIONS is assigned; it stays null until this line runs.
        TRANSLATIONS = MapsKt.toMap(tables);
    }

    /**
     * Implements TranslationSource by returning the language-to-table map built during static
     * initialisation. No work happens per call. A missing language code or key shows up to the
     * caller as a null lookup result from the returned maps, not as an exception from this method.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // The same map instance is returned on every call, so all callers share one table. Nothing
        // is rebuilt or copied here.
        return TRANSLATIONS;
    }
}
