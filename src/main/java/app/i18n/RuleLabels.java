/*
 * Holds the fixed texts for labels, hints and messages in thirteen languages and serves them as
 * one lookup table per language code. The static initializer first builds optionLabelsByKey, which
 * maps each text key to a list of thirteen translations. It then walks the language codes and, for
 * each position, copies that position's text from every list into a map for that language. Those
 * maps end up in labelsByLanguage, which getTranslations returns through the LocalizedTexts
 * interface. All state is static and is filled once during class initialization.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Apart from its static tables it has no fields, so every object of this class, including
 * instance, reports the same data.
 */
public final class RuleLabels implements LocalizedTexts {
    /**
     * Shared object for code that wants a LocalizedTexts. It is created before the static block
     * runs. That order is harmless, because getTranslations reads labelsByLanguage only when it is
     * called, not at construction.
     */
    public static final RuleLabels instance = new RuleLabels();

    /**
     * Typed as Object, but holds a Map from text key to a List of thirteen Strings, and the static
     * block casts it back to Map when reading it. Position n in each list belongs to language code
     * n of the code list, so position 1 is the "en" text.
     */
    public static final Object optionLabelsByKey;

    /**
     * Map from a language code such as "de" to a map of text key to that language's String, built
     * once from optionLabelsByKey. A code outside the thirteen listed has no entry here.
     */
    public static final Map labelsByLanguage;

    @Override
    public final Map getTranslations() {
        return labelsByLanguage;
    }

    // Each key maps to one text per language, in the order of the language codes below.
    static {
        // The order inside each array is fixed by the code list at the bottom: the "tr" text
        // first, "en" second, "de" third, and so on. To add a language, append one string to every
        // array here, append its code to that list at the same position, and raise the size check
        // from thirteen.
        List trLabels = MapUtils.Lists.asList(new String[]{"Başlangıç", "Trigger", "Auslöser", "Início", "Wyzwalacz", "البداية", "시작", "Start", "Disparador", "Déclencheur", "Триггер", "ทริกเกอร์", "触发器"});
        List trLabels2 = MapUtils.Lists.asList(new String[]{"Koşul", "Condition", "Bedingung", "Condição", "Warunek", "الشرط", "조건", "Voorwaarde", "Condición", "Condition", "Условие", "เงื่อนไข", "条件"});
        List trLabels3 = MapUtils.Lists.asList(new String[]{"Eylem", "Action", "Aktion", "Ação", "Akcja", "الإجراء", "동작", "Actie", "Acción", "Action", "Действие", "การทำงาน", "动作"});
        List trLabels4 = MapUtils.Lists.asList(new String[]{"Ana ekrandaki kısayoldan ya da listeden sen başlatırsın.", "You start it yourself from a home screen shortcut or the list.", "Du startest es selbst über eine Verknüpfung oder die Liste.", "Inicias tu mesmo por um atalho ou pela lista.", "Uruchamiasz sam ze skrótu lub z listy.", "تبدأها بنفسك من اختصار أو من القائمة.", "홈 화면 바로가기나 목록에서 직접 시작해요.", "Je start het zelf via een snelkoppeling of de lijst.", "Lo inicias tú desde un acceso directo de la pantalla de inicio o desde la lista.", "Vous la lancez vous-même depuis un raccourci de l’écran d’accueil ou depuis la liste.", "Вы запускаете его сами — ярлыком на главном экране или из списка.", "คุณเริ่มเองจากทางลัดบนหน้าจอหลักหรือจากรายการ", "由你从主屏幕快捷方式或列表中手动启动。"});
        List arLabels = MapUtils.Lists.asList(new String[]{"Araç her açıldığında.", "Every time the car is switched on.", "Jedes Mal, wenn das Auto eingeschaltet wird.", "Sempre que o carro é ligado.", "Za każdym razem, gdy auto zostanie włączone.", "في كل مرة يتم فيها تشغيل السيارة.", "차가 켜질 때마다.", "Telkens als de auto wordt aangezet.", "Cada vez que se enciende el coche.", "Chaque fois que la voiture s’allume.", "Каждый раз при включении автомобиля.", "ทุกครั้งที่เปิดรถ", "每次车辆上电时。"});
        List arLabels2 = MapUtils.Lists.asList(new String[]{"Vites P'ye alındığında.", "When the car is put in P.", "Wenn auf P geschaltet wird.", "Quando se engrena P.", "Po przełączeniu na P.", "عند وضع ناقل الحركة على P.", "기어를 P로 바꿀 때.", "Als de auto in P wordt gezet.", "Al poner la marcha P.", "Au passage en P.", "При включении P.", "เมื่อเข้าเกียร์ P", "挂入 P 挡时。"});
        List arLabels3 = MapUtils.Lists.asList(new String[]{"Şarjda pil %100'e ulaşınca.", "When charging reaches 100 %.", "Wenn die Ladung 100 % erreicht.", "Quando a carga chega a 100 %.", "Gdy ładowanie osiągnie 100 %.", "عند وصول الشحن إلى 100٪.", "충전이 100 %가 되면.", "Als het laden 100 % bereikt.", "Cuando la carga llega al 100 %.", "Quand la recharge atteint 100 %.", "Когда заряд достигает 100 %.", "เมื่อชาร์จแบตเตอรี่ถึง 100 %", "充电达到 100 % 时。"});
        List arLabels4 = MapUtils.Lists.asList(new String[]{"Seçtiğin saatte ve günlerde.", "At the time and on the days you choose.", "Zur gewählten Zeit an den gewählten Tagen.", "À hora e nos dias que escolheres.", "O wybranej godzinie w wybrane dni.", "في الوقت والأيام التي تختارها.", "고른 시각과 요일에.", "Op het tijdstip en de dagen die je kiest.", "A la hora y los días que elijas.", "À l’heure et les jours choisis.", "В выбранное время и дни.", "ตามเวลาและวันที่คุณเลือก", "在你选择的时间和日期。"});
        List arLabels5 = MapUtils.Lists.asList(new String[]{"Seçtiğin yere varınca (ev, iş…).", "When you arrive at a place you choose (home, work…).", "Bei Ankunft an einem gewählten Ort (Zuhause, Arbeit…).", "Ao chegar a um local escolhido (casa, trabalho…).", "Po dotarciu do wybranego miejsca (dom, praca…).", "عند الوصول إلى مكان تختاره (المنزل، العمل…).", "고른 장소(집, 회사…)에 도착하면.", "Bij aankomst op een gekozen plek (thuis, werk…).", "Al llegar a un lugar que elijas (casa, trabajo…).", "À l’arrivée dans un lieu choisi (domicile, travail…).", "При прибытии в выбранное место (дом, работа…).", "เมื่อถึงสถานที่ที่คุณเลือก (บ้าน ที่ทำงาน…)", "到达你选择的地点时（家、公司…）。"});
        List arLabels6 = MapUtils.Lists.asList(new String[]{"Seçtiğin yerden ayrılınca.", "When you leave a place you choose.", "Beim Verlassen eines gewählten Ortes.", "Ao sair de um local escolhido.", "Po opuszczeniu wybranego miejsca.", "عند مغادرة مكان تختاره.", "고른 장소를 떠나면.", "Bij het verlaten van een gekozen plek.", "Al salir de un lugar que elijas.", "En quittant un lieu choisi.", "При выезде из выбранного места.", "เมื่อออกจากสถานที่ที่คุณเลือก", "离开你选择的地点时。"});
        List arLabels7 = MapUtils.Lists.asList(new String[]{"Direksiyon tuşu", "Steering wheel button", "Lenkradtaste", "Botão do volante", "Przycisk na kierownicy", "زر المقود", "스티어링 버튼", "Stuurknop", "Botón del volante", "Bouton au volant", "Кнопка на руле", "ปุ่มบนพวงมาลัย", "方向盘按键"});
        List arLabels8 = MapUtils.Lists.asList(new String[]{"Direksiyondaki bir tuşa basınca.", "When you press a steering wheel button.", "Beim Drücken einer Lenkradtaste.", "Ao premir um botão do volante.", "Po naciśnięciu przycisku na kierownicy.", "عند الضغط على زر في المقود.", "스티어링 버튼을 누르면.", "Als je op een stuurknop drukt.", "Al pulsar un botón del volante.", "À l’appui sur un bouton au volant.", "При нажатии кнопки на руле.", "เมื่อกดปุ่มบนพวงมาลัย", "按下方向盘按键时。"});
        List arLabels9 = MapUtils.Lists.asList(new String[]{"Olay: olduğu anda bir kez", "Event: once when it happens", "Ereignis: einmal, wenn es eintritt", "Evento: uma vez quando acontece", "Zdarzenie: raz, gdy wystąpi", "حدث: مرة واحدة عند حدوثه", "이벤트: 일어날 때 한 번", "Gebeurtenis: één keer als het gebeurt", "Evento: una vez, cuando ocurre", "Événement : une fois, au moment où il se produit", "Событие: один раз, в момент наступления", "เหตุการณ์: ครั้งเดียวเมื่อเกิดขึ้น", "事件：发生时触发一次"});
        List arLabels10 = MapUtils.Lists.asList(new String[]{"Araç komutu", "Car command", "Fahrzeugbefehl", "Comando do carro", "Polecenie auta", "أمر السيارة", "차량 명령", "Autocommando", "Comando del coche", "Commande de la voiture", "Команда автомобиля", "คำสั่งรถ", "车辆命令"});
        List arLabels11 = MapUtils.Lists.asList(new String[]{"Bu buraya eklenemedi.", "This could not be added here.", "Das kann hier nicht hinzugefügt werden.", "Não foi possível adicionar aqui.", "Nie można tego tu dodać.", "تعذّرت إضافة هذا هنا.", "여기에 추가할 수 없어요.", "Dit kan hier niet worden toegevoegd.", "No se pudo añadir aquí.", "Impossible d’ajouter cet élément ici.", "Сюда это добавить нельзя.", "เพิ่มรายการนี้ที่นี่ไม่ได้", "无法在此处添加。"});
        List arLabels12 = MapUtils.Lists.asList(new String[]{"Daha fazla koşul eklenemez.", "No more conditions can be added.", "Es können keine weiteren Bedingungen hinzugefügt werden.", "Não é possível adicionar mais condições.", "Nie można dodać więcej warunków.", "لا يمكن إضافة المزيد من الشروط.", "조건을 더 추가할 수 없어요.", "Er kunnen geen voorwaarden meer worden toegevoegd.", "No se pueden añadir más condiciones.", "Impossible d’ajouter d’autres conditions.", "Больше условий добавить нельзя.", "เพิ่มเงื่อนไขไม่ได้อีกแล้ว", "无法再添加更多条件。"});
        List arLabels13 = MapUtils.Lists.asList(new String[]{"Adım sınırına ulaştın.", "You have reached the step limit.", "Die maximale Schrittzahl ist erreicht.", "Atingiste o limite de passos.", "Osiągnięto limit kroków.", "وصلت إلى الحد الأقصى للخطوات.", "단계 한도에 도달했어요.", "Je hebt het maximum aantal stappen bereikt.", "Has llegado al límite de pasos.", "Vous avez atteint la limite d’étapes.", "Достигнут лимит шагов.", "ถึงจำนวนขั้นตอนสูงสุดแล้ว", "已达到步骤上限。"});
        List arLabels14 = MapUtils.Lists.asList(new String[]{"Ara: pil, kilit, klima, hız…", "Search: battery, lock, climate, speed…", "Suchen: Akku, Schloss, Klima, Tempo…", "Pesquisar: bateria, trinco, clima, velocidade…", "Szukaj: bateria, zamek, klimatyzacja, prędkość…", "ابحث: البطارية، القفل، المكيف، السرعة…", "검색: 배터리, 잠금, 공조, 속도…", "Zoeken: accu, slot, klimaat, snelheid…", "Buscar: batería, cierre, climatización, velocidad…", "Rechercher : batterie, verrouillage, climatisation, vitesse…", "Поиск: батарея, замок, климат, скорость…", "ค้นหา: แบตเตอรี่ ล็อก แอร์ ความเร็ว…", "搜索：电量、门锁、空调、车速…"});
        List arLabels15 = MapUtils.Lists.asList(new String[]{"Sık kullanılanlar", "Frequently used", "Häufig verwendet", "Mais usados", "Często używane", "الأكثر استخدامًا", "자주 쓰는 항목", "Veelgebruikt", "Más usados", "Les plus utilisés", "Часто используемые", "ใช้บ่อย", "常用"});
        // The translations of this key all carry {q} in braces. Likewise od.taslakAc carries {ad},
        // od.hata carries {h}, od.ay.sik carries {sure}, and od.aralik carries {en}, {fazla} and
        // {birim}. The tables store them as raw text with the braces intact.
        List arLabels16 = MapUtils.Lists.asList(new String[]{"“{q}” için sonuç yok. Başka bir sözcük dene.", "No results for “{q}”. Try another word.", "Keine Treffer für „{q}“. Versuche ein anderes Wort.", "Sem resultados para “{q}”. Tenta outra palavra.", "Brak wyników dla „{q}”. Spróbuj innego słowa.", "لا نتائج لـ “{q}”. جرّب كلمة أخرى.", "“{q}” 결과가 없어요. 다른 단어를 써 보세요.", "Geen resultaten voor “{q}”. Probeer een ander woord.", "No hay resultados para «{q}». Prueba con otra palabra.", "Aucun résultat pour « {q} ». Essayez un autre mot.", "Нет результатов по запросу «{q}». Попробуйте другое слово.", "ไม่พบผลลัพธ์สำหรับ “{q}” ลองใช้คำอื่น", "没有“{q}”的结果。请换个词试试。"});
        List arLabels17 = MapUtils.Lists.asList(new String[]{"İsteğe bağlı", "Optional", "Optional", "Opcional", "Opcjonalnie", "اختياري", "선택 사항", "Optioneel", "Opcional", "Facultatif", "Необязательно", "ไม่บังคับ", "可选"});
        List arLabels18 = MapUtils.Lists.asList(new String[]{"Bitti", "Done", "Fertig", "Concluído", "Gotowe", "تم", "완료", "Klaar", "Hecho", "Terminé", "Готово", "เสร็จ", "完成"});
        List arLabels19 = MapUtils.Lists.asList(new String[]{"Sonrasına ekle", "Add after", "Danach einfügen", "Adicionar depois", "Dodaj po", "أضف بعده", "뒤에 추가", "Erna toevoegen", "Añadir después", "Ajouter après", "Добавить после", "เพิ่มต่อท้ายรายการนี้", "添加到其后"});
        List arLabels20 = MapUtils.Lists.asList(new String[]{"Sona ekle", "Add at the end", "Am Ende einfügen", "Adicionar no fim", "Dodaj na końcu", "أضف في النهاية", "끝에 추가", "Aan het einde toevoegen", "Añadir al final", "Ajouter à la fin", "Добавить в конец", "เพิ่มไว้ท้ายสุด", "添加到末尾"});
        List arLabels21 = MapUtils.Lists.asList(new String[]{"Ekle", "Add", "Hinzufügen", "Adicionar", "Dodaj", "إضافة", "추가", "Toevoegen", "Añadir", "Ajouter", "Добавить", "เพิ่ม", "添加"});
        List arLabels22 = MapUtils.Lists.asList(new String[]{"Eklendi", "Added", "Hinzugefügt", "Adicionado", "Dodano", "تمت الإضافة", "추가됨", "Toegevoegd", "Añadido", "Ajouté", "Добавлено", "เพิ่มแล้ว", "已添加"});
        List arLabels23 = MapUtils.Lists.asList(new String[]{"“{ad}” henüz kaydedilmedi. Kaldığın yerden devam edebilirsin.", "“{ad}” is not saved yet. You can continue where you left off.", "„{ad}“ ist noch nicht gespeichert. Du kannst weitermachen.", "“{ad}” ainda não foi guardado. Podes continuar onde ficaste.", "„{ad}” nie jest jeszcze zapisane. Możesz kontynuować.", "“{ad}” لم يُحفظ بعد. يمكنك المتابعة من حيث توقفت.", "“{ad}”은(는) 아직 저장되지 않았어요. 이어서 할 수 있어요.", "“{ad}” is nog niet opgeslagen. Je kunt verdergaan.", "«{ad}» aún no se ha guardado. Puedes seguir donde lo dejaste.", "« {ad} » n’est pas encore enregistrée. Vous pouvez reprendre là où vous en étiez.", "«{ad}» ещё не сохранён. Можно продолжить с того же места.", "“{ad}” ยังไม่ได้บันทึก คุณทำต่อจากจุดเดิมได้", "“{ad}”尚未保存。你可以从上次的位置继续。"});
        List arLabels24 = MapUtils.Lists.asList(new String[]{"Kaydetmeden önce: {h}", "Before saving: {h}", "Vor dem Speichern: {h}", "Antes de guardar: {h}", "Przed zapisaniem: {h}", "قبل الحفظ: {h}", "저장하기 전에: {h}", "Voor het opslaan: {h}", "Antes de guardar: {h}", "Avant d’enregistrer : {h}", "Перед сохранением: {h}", "ก่อนบันทึก: {h}", "保存前：{h}"});
        List arLabels25 = MapUtils.Lists.asList(new String[]{"Her gün", "Every day", "Täglich", "Todos os dias", "Codziennie", "كل يوم", "매일", "Elke dag", "Todos los días", "Tous les jours", "Каждый день", "ทุกวัน", "每天"});
        List arLabels26 = MapUtils.Lists.asList(new String[]{"Hafta içi", "Weekdays", "Werktags", "Dias úteis", "Dni robocze", "أيام الأسبوع", "평일", "Werkdagen", "Entre semana", "En semaine", "По будням", "วันธรรมดา", "工作日"});
        List arLabels27 = MapUtils.Lists.asList(new String[]{"Hafta sonu", "Weekend", "Wochenende", "Fim de semana", "Weekend", "عطلة نهاية الأسبوع", "주말", "Weekend", "Fin de semana", "Week-end", "Выходные", "สุดสัปดาห์", "周末"});
        List arLabels28 = MapUtils.Lists.asList(new String[]{"Gölge kipte: yalnız izler", "Shadow mode: only watches", "Schattenmodus: beobachtet nur", "Modo sombra: só observa", "Tryb cienia: tylko obserwuje", "وضع الظل: يراقب فقط", "섀도 모드: 지켜보기만", "Schaduwmodus: kijkt alleen", "Modo sombra: solo observa", "Mode fantôme : observe seulement", "Теневой режим: только наблюдает", "โหมดเงา: เฝ้าดูอย่างเดียว", "影子模式：仅观察"});
        List arLabels29 = MapUtils.Lists.asList(new String[]{"Gerçekten çalışır", "Runs for real", "Läuft wirklich", "Executa a sério", "Działa naprawdę", "يعمل فعليًا", "실제로 실행", "Draait echt", "Se ejecuta de verdad", "S’exécute réellement", "Работает по-настоящему", "ทำงานจริง", "真正执行"});
        List arLabels30 = MapUtils.Lists.asList(new String[]{"En sık {sure} arayla", "At most every {sure}", "Höchstens alle {sure}", "No máximo a cada {sure}", "Najwyżej co {sure}", "على الأكثر كل {sure}", "최대 {sure}마다", "Hooguit elke {sure}", "Como mucho cada {sure}", "Au plus toutes les {sure}", "Не чаще чем раз в {sure}", "ไม่บ่อยกว่าทุก {sure}", "最多每 {sure} 一次"});
        List arLabels31 = MapUtils.Lists.asList(new String[]{"Kaydedince açılır", "On after saving", "Nach dem Speichern an", "Ativo depois de guardar", "Włączone po zapisaniu", "يعمل بعد الحفظ", "저장하면 켜짐", "Aan na opslaan", "Activada al guardar", "Activée après l’enregistrement", "Включится после сохранения", "เปิดใช้หลังบันทึก", "保存后开启"});
        List arLabels32 = MapUtils.Lists.asList(new String[]{"Kaydedince kapalı kalır", "Off after saving", "Nach dem Speichern aus", "Inativo depois de guardar", "Wyłączone po zapisaniu", "متوقف بعد الحفظ", "저장해도 꺼짐", "Uit na opslaan", "Desactivada al guardar", "Désactivée après l’enregistrement", "Останется выключенным после сохранения", "ปิดอยู่หลังบันทึก", "保存后保持关闭"});
        List arLabels33 = MapUtils.Lists.asList(new String[]{"Konum henüz alınmadı; araç konumu gelince bu satırdan seç.", "No location yet; pick it here once the car's position is available.", "Noch kein Standort; wähle ihn hier, sobald die Position verfügbar ist.", "Ainda sem localização; escolhe-a aqui quando a posição estiver disponível.", "Brak lokalizacji; wybierz ją tutaj, gdy pozycja będzie dostępna.", "لا يوجد موقع بعد؛ اختره هنا عند توفر موقع السيارة.", "아직 위치가 없어요. 차 위치가 잡히면 여기서 고르세요.", "Nog geen locatie; kies hem hier zodra de positie beschikbaar is.", "Aún no hay ubicación; elígela aquí cuando llegue la posición del coche.", "Pas encore de position ; choisissez-la ici dès que celle de la voiture est disponible.", "Местоположение ещё не получено; выберите его здесь, когда появится позиция автомобиля.", "ยังไม่ได้รับตำแหน่ง เลือกจากแถวนี้เมื่อได้ตำแหน่งของรถแล้ว", "尚未获取位置；获得车辆位置后在此行选择。"});
        // Keys with the cb. prefix sit in the same map as the od. ones and land in the same
        // per-language tables, with no grouping by prefix.
        List arLabels34 = MapUtils.Lists.asList(new String[]{"Kapıları kilitle", "Lock the doors", "Türen verriegeln", "Trancar as portas", "Zablokuj drzwi", "قفل الأبواب", "문 잠그기", "Deuren vergrendelen", "Bloquear las puertas", "Verrouiller les portes", "Заблокировать двери", "ล็อกประตู", "车门上锁"});
        List arLabels35 = MapUtils.Lists.asList(new String[]{"Kapı kilidini aç", "Unlock the doors", "Türen entriegeln", "Destrancar as portas", "Odblokuj drzwi", "افتح قفل الأبواب", "문 잠금 해제", "Deuren ontgrendelen", "Desbloquear las puertas", "Déverrouiller les portes", "Разблокировать двери", "ปลดล็อกประตู", "车门解锁"});
        List arLabels36 = MapUtils.Lists.asList(new String[]{"Saat", "Hour", "Stunde", "Hora", "Godzina", "الساعة", "시", "Uur", "Hora", "Heure", "Час", "ชั่วโมง", "小时"});
        List arLabels37 = MapUtils.Lists.asList(new String[]{"Dakika", "Minute", "Minute", "Minuto", "Minuta", "الدقيقة", "분", "Minuut", "Minuto", "Minute", "Минута", "นาที", "分钟"});
        List arLabels38 = MapUtils.Lists.asList(new String[]{"{en}–{fazla} {birim} arasında olmalı", "Must be between {en} and {fazla} {birim}", "Muss zwischen {en} und {fazla} {birim} liegen", "Deve estar entre {en} e {fazla} {birim}", "Musi być między {en} a {fazla} {birim}", "يجب أن يكون بين {en} و{fazla} {birim}", "{en}–{fazla} {birim} 사이여야 해요", "Moet tussen {en} en {fazla} {birim} liggen", "Debe estar entre {en} y {fazla} {birim}", "Doit être entre {en} et {fazla} {birim}", "Должно быть от {en} до {fazla} {birim}", "ต้องอยู่ระหว่าง {en}–{fazla} {birim}", "必须在 {en}–{fazla} {birim} 之间"});
        List arLabels39 = MapUtils.Lists.asList(new String[]{"Grup", "Group", "Gruppe", "Grupo", "Grupa", "مجموعة", "그룹", "Groep", "Grupo", "Groupe", "Группа", "กลุ่ม", "组"});
        List arLabels40 = MapUtils.Lists.asList(new String[]{"Gruba koşul ekle", "Add condition to group", "Bedingung zur Gruppe", "Adicionar condição ao grupo", "Dodaj warunek do grupy", "أضف شرطًا إلى المجموعة", "그룹에 조건 추가", "Voorwaarde aan groep toevoegen", "Añadir condición al grupo", "Ajouter une condition au groupe", "Добавить условие в группу", "เพิ่มเงื่อนไขในกลุ่ม", "向组中添加条件"});
        // Pairs each key with its translation list. The per-language maps are filled by walking
        // this map's entry set, so they hold exactly these keys, in whatever order that entry set
        // yields.
        optionLabelsByKey = MapUtils.MapFactory.of(new kotlin.Pair[]{new kotlin.Pair("od.tur.baslangic", trLabels), new kotlin.Pair("od.tur.kosul", trLabels2), new kotlin.Pair("od.tur.eylem", trLabels3), new kotlin.Pair("od.t.elle", trLabels4), new kotlin.Pair("od.t.acilis", arLabels), new kotlin.Pair("od.t.vitesP", arLabels2), new kotlin.Pair("od.t.sarj", arLabels3), new kotlin.Pair("od.t.saat", arLabels4), new kotlin.Pair("od.t.konumaGir", arLabels5), new kotlin.Pair("od.t.konumdanCik", arLabels6), new kotlin.Pair("od.t.tus", arLabels7), new kotlin.Pair("od.t.tusAc", arLabels8), new kotlin.Pair("od.olay", arLabels9), new kotlin.Pair("od.e.komut", arLabels10), new kotlin.Pair("od.eklenemedi", arLabels11), new kotlin.Pair("od.kosulDolu", arLabels12), new kotlin.Pair("od.adimDolu", arLabels13), new kotlin.Pair("od.ara", arLabels14), new kotlin.Pair("od.sik", arLabels15), new kotlin.Pair("od.bulunamadi", arLabels16), new kotlin.Pair("od.istegeBagli", arLabels17), new kotlin.Pair("od.bitti", arLabels18), new kotlin.Pair("od.sonrasina", arLabels19), new kotlin.Pair("od.sonaEkle", arLabels20), new kotlin.Pair("od.kutuphane", arLabels21), new kotlin.Pair("od.secili", arLabels22), new kotlin.Pair("od.taslakAc", arLabels23), new kotlin.Pair("od.hata", arLabels24), new kotlin.Pair("od.gun.her", arLabels25), new kotlin.Pair("od.gun.ici", arLabels26), new kotlin.Pair("od.gun.sonu", arLabels27), new kotlin.Pair("od.ay.golge", arLabels28), new kotlin.Pair("od.ay.gercek", arLabels29), new kotlin.Pair("od.ay.sik", arLabels30), new kotlin.Pair("od.ay.acik", arLabels31), new kotlin.Pair("od.ay.kapali", arLabels32), new kotlin.Pair("od.konumBekle", arLabels33), new kotlin.Pair("cb.kilitle", arLabels34), new kotlin.Pair("cb.kilidiAc", arLabels35), new kotlin.Pair("od.saat", arLabels36), new kotlin.Pair("od.dakika", arLabels37), new kotlin.Pair("od.aralik", arLabels38), new kotlin.Pair("od.grup", arLabels39), new kotlin.Pair("od.grubaEkle", arLabels40)});
        // Language codes in the order that matches every translation array above. A code's index
        // selects its text, so "tr" is 0, "en" is 1 and "zh" is 12. There are thirteen codes, the
        // same count the size check demands.
        List list = MapUtils.Lists.asList(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        // Receives one entry per language through ComposeUtil.addEntry below.
        List entriesList = new ArrayList(MapUtils.Iterables.collectionSizeOrDefault(list, 10));
        // Counter that gives each code its position in list. index keeps the value from before the
        // increment, so the first pass reads position 0 and the last reads 12.
        int i = 0;
        for (Object item : list) {
            int index = i;
            i++;
            // index can only be negative if the counter wrapped past the int range, which thirteen
            // codes cannot reach. If it did, this branch would end initialization by throwing.
            if (index < 0) {
                MapUtils.Lists.throwIndexOverflow();
                throw null;
            }
            // The cast matches the String array that list was built from. The code becomes the
            // outer key of labelsByLanguage.
            String language = (String) item;
            // optionLabelsByKey is declared as Object, so it is cast to Map on each pass in order
            // to walk its entries. The shared map is only read here, never changed.
            Map labelsByKey = (Map) optionLabelsByKey;
            // A fresh insertion-ordered map for each language, sized from the key count, so the
            // keys come out in the same order for every language.
            Map destination = new LinkedHashMap(MapUtils.MapFactory.mapCapacity(labelsByKey.size()));
            // The inner loop runs over the keys, not the languages, so every key in
            // optionLabelsByKey gets a text in every language's map.
            for (Map.Entry entry : (Set<Map.Entry>) labelsByKey.entrySet()) {
                Object key = entry.getKey();
                // Each translation list must hold exactly thirteen texts, one per code. A list
                // missing an entry in the middle would otherwise shift every later language's text
                // by one, and a short list would fail on get. A wrong size throws
                // IllegalArgumentException out of the static initializer, which the JVM turns into
                // ExceptionInInitializerError, so the class cannot be used at all. The check
                // repeats for each language, thirteen times per key.
                if (((List) entry.getValue()).size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Picks the current language's text by position. For "de" at index 2,
                // od.tur.baslangic gives "Auslöser"; for "fr" at index 9, od.bitti gives
                // "Terminé".
                Object obj = ((List) entry.getValue()).get(index);
                destination.put(key, obj);
            }
            // Hands the code and its finished map to ComposeUtil.addEntry along with entriesList,
            // the list that MapFactory.toMap turns into labelsByLanguage after the loop.
            ComposeUtil.addEntry(language, destination, entriesList);
        }
        // Runs once, after all thirteen language maps have been built, so labelsByLanguage is
        // assigned a complete table. If the size check failed earlier, this line is never reached
        // and class initialization fails instead.
        labelsByLanguage = MapUtils.MapFactory.toMap(entriesList);
    }
}
