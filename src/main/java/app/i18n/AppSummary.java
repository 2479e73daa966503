/*
 * Holds the user-facing strings for a recording-history summary in 13 locales, as one nested
 * lookup built once when the class is initialised. The outer level maps a language code to an
 * inner bundle, and each inner bundle maps keys such as "kc.baslik" or "kc.sureNot" to display
 * text. AppSummary exposes the lookup through the TranslationSource interface: getTranslations
 * returns the static TEXTS object cast to Map, so callers look up a language code first and then a
 * key. The class keeps no other state, and nothing in it changes after static initialisation.
 */
package app.i18n;

import java.util.Map;

import app.i18n.Bundles;
import kotlin.Pair;

/**
 * Final, stateless TranslationSource whose only behaviour is to return the shared TEXTS table.
 * Each AppSummary, including any made beyond INSTANCE, returns the same TEXTS object from
 * getTranslations, so any instance gives the same result. Adding a language means adding one more
 * outer pair to TEXTS. Adding a key means adding it to every locale block, because each block here
 * lists the same 21 keys in the same order. Nothing in this class checks that a key exists in
 * every language.
 */
public final class AppSummary implements TranslationSource {

    /**
     * Shared instance for callers that need a TranslationSource object. Static fields are
     * initialised in source order, so this object is built before TEXTS is assigned and TEXTS is
     * still null at that moment. That is harmless only while the constructor stays empty. A
     * constructor that read TEXTS, or called getTranslations, would see null. Keep this field
     * above TEXTS only while that holds, or move it below TEXTS.
     */
    public static final AppSummary INSTANCE = new AppSummary();

    /**
     * Two-level table built with Bundles.of from raw kotlin.Pair values: each outer pair is
     * (language code, inner bundle) and each inner pair is (key, text). The field is typed Object,
     * so the Map shape is relied on only through the cast in getTranslations. Because the pairs
     * are raw, nothing checks that the keys and values are strings. In "kc.saat" the {n}
     * placeholder stays as literal text and sits in different positions, for example "Last {n}
     * hours" against Thai, which starts with {n}, so whatever renders it must replace the token in
     * place rather than prepend a number. The figures in "kc.sureNot" (24 hours, 128 intervals,
     * about 5 minutes) are plain prose in each locale and are not tied to any constant here. If
     * those limits change elsewhere, all 13 sentences must be edited by hand.
     */
    public static final Object TEXTS = Bundles.of(
        new Pair("tr", Bundles.of(
            new Pair("kc.baslik", "Görüntü geçmişi"),
            new Pair(
                "kc.not",
                "Dosya var: kapanmış kayıt ve zaman bilgisi var. Görüntü olmaması veya doğrulanamaması, olay yaşanmadığı anlamına gelmez."
            ),
            new Pair("kc.algilama", "Bu sürümde otomatik algılama yok. Olay olmadığını söyleyemeyiz."),
            new Pair(
                "kc.veriNot",
                "Okuma var: aralıklı gözlemlerde en az bir araç değeri okundu; tüm sensörlerin eksiksiz kaydı değildir."
            ),
            new Pair("kc.sinir", "Arşiv sınırı nedeniyle yalnız en yeni aralıklar gösteriliyor."),
            new Pair("kc.guncelleme", "Son güncelleme"),
            new Pair("kc.eski", "Bu geçmiş güncel değil. Sonrasına ilişkin bilgi yok."),
            new Pair("kc.bos", "Henüz geçmiş bilgisi yok."),
            new Pair("kc.goruntu", "Görüntü"),
            new Pair("kc.veri", "Araç verisi"),
            new Pair("kc.detay", "Aralık ayrıntıları"),
            new Pair("kc.daha", "Daha fazla"),
            new Pair("kc.saat", "Son {n} saat"),
            new Pair("kc.dosya", "Dosya var"),
            new Pair("kc.silindi", "Dosya artık araçta yok"),
            new Pair("kc.yok", "Kayıt kapalıydı"),
            new Pair("kc.belirsiz", "Doğrulanmadı"),
            new Pair("kc.var", "Okuma var"),
            new Pair("kc.kayitDurumu", "Kayıt durumu"),
            new Pair("kc.aralik", "Gösterilen aralık"),
            new Pair(
                "kc.sureNot",
                "En çok son 24 saat ve 128 aralık. Açık dosya henüz doğrulanmaz. Telefon özeti yaklaşık 5 dakikada bir yenilenir."
            )
        )),
        new Pair("en", Bundles.of(
            new Pair("kc.baslik", "Recording history"),
            new Pair(
                "kc.not",
                "File present: a closed recording and its timing exist. Missing or unverified footage does not mean that nothing happened."
            ),
            new Pair("kc.algilama", "Automatic detection is not available in this version. We cannot claim there were no events."),
            new Pair(
                "kc.veriNot",
                "Readings present: at least one vehicle value was read in periodic observations, not every sensor continuously."
            ),
            new Pair("kc.sinir", "Only the newest intervals are shown because of the archive limit."),
            new Pair("kc.guncelleme", "Last updated"),
            new Pair("kc.eski", "This history is outdated. There is no information about what followed."),
            new Pair("kc.bos", "No history yet."),
            new Pair("kc.goruntu", "Footage"),
            new Pair("kc.veri", "Vehicle data"),
            new Pair("kc.detay", "Interval details"),
            new Pair("kc.daha", "Show more"),
            new Pair("kc.saat", "Last {n} hours"),
            new Pair("kc.dosya", "File present"),
            new Pair("kc.silindi", "File no longer on vehicle"),
            new Pair("kc.yok", "Recording was off"),
            new Pair("kc.belirsiz", "Unverified"),
            new Pair("kc.var", "Readings present"),
            new Pair("kc.kayitDurumu", "Recording state"),
            new Pair("kc.aralik", "Displayed interval"),
            new Pair(
                "kc.sureNot",
                "Up to the last 24 hours and 128 intervals. Open files are not verified yet. The phone summary updates about every 5 minutes."
            )
        )),
        new Pair("de", Bundles.of(
            new Pair("kc.baslik", "Aufnahmeverlauf"),
            new Pair(
                "kc.not",
                "Datei vorhanden: eine abgeschlossene Aufnahme mit Zeitangaben liegt vor. Fehlende oder ungeprüfte Bilder bedeuten nicht, dass nichts passiert ist."
            ),
            new Pair(
                "kc.algilama",
                "Diese Version hat keine automatische Erkennung. Ereignisfreiheit kann nicht bestätigt werden."
            ),
            new Pair(
                "kc.veriNot",
                "Messwerte vorhanden: Bei regelmäßigen Beobachtungen wurde mindestens ein Fahrzeugwert gelesen, nicht jeder Sensor lückenlos."
            ),
            new Pair("kc.sinir", "Wegen des Archivlimits werden nur die neuesten Zeiträume angezeigt."),
            new Pair("kc.guncelleme", "Zuletzt aktualisiert"),
            new Pair(
                "kc.eski",
                "Dieser Verlauf ist veraltet. Über die Zeit danach liegen keine Informationen vor."
            ),
            new Pair("kc.bos", "Noch kein Verlauf."),
            new Pair("kc.goruntu", "Bildmaterial"),
            new Pair("kc.veri", "Fahrzeugdaten"),
            new Pair("kc.detay", "Zeitraumdetails"),
            new Pair("kc.daha", "Mehr anzeigen"),
            new Pair("kc.saat", "Letzte {n} Stunden"),
            new Pair("kc.dosya", "Datei vorhanden"),
            new Pair("kc.silindi", "Datei nicht mehr im Fahrzeug"),
            new Pair("kc.yok", "Aufnahme war aus"),
            new Pair("kc.belirsiz", "Nicht bestätigt"),
            new Pair("kc.var", "Messwerte vorhanden"),
            new Pair("kc.kayitDurumu", "Aufnahmestatus"),
            new Pair("kc.aralik", "Angezeigter Zeitraum"),
            new Pair(
                "kc.sureNot",
                "Bis zu 24 Stunden und 128 Zeiträume. Offene Dateien sind noch nicht geprüft. Die Telefonübersicht wird etwa alle 5 Minuten aktualisiert."
            )
        )),
        new Pair("pt", Bundles.of(
            new Pair("kc.baslik", "Histórico de gravação"),
            new Pair(
                "kc.not",
                "Arquivo presente: há uma gravação finalizada com horários. Imagens ausentes ou não verificadas não significam que nada aconteceu."
            ),
            new Pair(
                "kc.algilama",
                "Esta versão não tem detecção automática. Não podemos afirmar que não houve eventos."
            ),
            new Pair(
                "kc.veriNot",
                "Leituras presentes: ao menos um valor do veículo foi lido em observações periódicas, não todos os sensores continuamente."
            ),
            new Pair("kc.sinir", "Só os intervalos mais recentes aparecem devido ao limite do histórico."),
            new Pair("kc.guncelleme", "Última atualização"),
            new Pair(
                "kc.eski",
                "Este histórico está desatualizado. Não há informações sobre o período seguinte."
            ),
            new Pair("kc.bos", "Ainda sem histórico."),
            new Pair("kc.goruntu", "Imagens"),
            new Pair("kc.veri", "Dados do veículo"),
            new Pair("kc.detay", "Detalhes dos intervalos"),
            new Pair("kc.daha", "Mostrar mais"),
            new Pair("kc.saat", "Últimas {n} horas"),
            new Pair("kc.dosya", "Arquivo presente"),
            new Pair("kc.silindi", "Arquivo não está mais no veículo"),
            new Pair("kc.yok", "Gravação estava desligada"),
            new Pair("kc.belirsiz", "Não verificado"),
            new Pair("kc.var", "Leituras presentes"),
            new Pair("kc.kayitDurumu", "Estado da gravação"),
            new Pair("kc.aralik", "Intervalo exibido"),
            new Pair(
                "kc.sureNot",
                "Até as últimas 24 horas e 128 intervalos. Arquivos abertos ainda não estão verificados. O resumo no telefone é atualizado a cada 5 minutos aproximadamente."
            )
        )),
        new Pair("pl", Bundles.of(
            new Pair("kc.baslik", "Historia nagrań"),
            new Pair(
                "kc.not",
                "Plik dostępny: istnieje zamknięte nagranie z danymi czasu. Brak obrazu lub jego weryfikacji nie oznacza braku zdarzeń."
            ),
            new Pair(
                "kc.algilama",
                "Ta wersja nie obsługuje automatycznego wykrywania. Nie możemy stwierdzić, że nie było zdarzeń."
            ),
            new Pair(
                "kc.veriNot",
                "Odczyty dostępne: co najmniej jedna wartość pojazdu była odczytana okresowo, nie każdy czujnik bez przerwy."
            ),
            new Pair("kc.sinir", "Ze względu na limit archiwum widoczne są tylko najnowsze przedziały."),
            new Pair("kc.guncelleme", "Ostatnia aktualizacja"),
            new Pair(
                "kc.eski",
                "Ta historia jest nieaktualna. Brak informacji o późniejszym czasie."
            ),
            new Pair("kc.bos", "Brak historii."),
            new Pair("kc.goruntu", "Obraz"),
            new Pair("kc.veri", "Dane pojazdu"),
            new Pair("kc.detay", "Szczegóły przedziałów"),
            new Pair("kc.daha", "Pokaż więcej"),
            new Pair("kc.saat", "Ostatnie {n} godz."),
            new Pair("kc.dosya", "Plik dostępny"),
            new Pair("kc.silindi", "Pliku nie ma już w pojeździe"),
            new Pair("kc.yok", "Nagrywanie było wyłączone"),
            new Pair("kc.belirsiz", "Nie potwierdzono"),
            new Pair("kc.var", "Odczyty dostępne"),
            new Pair("kc.kayitDurumu", "Stan nagrywania"),
            new Pair("kc.aralik", "Wyświetlany przedział"),
            new Pair(
                "kc.sureNot",
                "Do 24 godzin i 128 przedziałów. Otwarte pliki nie są jeszcze zweryfikowane. Podsumowanie w telefonie jest odświeżane mniej więcej co 5 minut."
            )
        )),
        new Pair("ar", Bundles.of(
            new Pair("kc.baslik", "سجل التسجيل"),
            new Pair(
                "kc.not",
                "الملف موجود: يوجد تسجيل مغلق مع بيانات توقيته. غياب الصور أو عدم التحقق منها لا يعني أن شيئاً لم يحدث."
            ),
            new Pair("kc.algilama", "لا يتوفر كشف تلقائي في هذا الإصدار. لا يمكننا الجزم بعدم وقوع أحداث."),
            new Pair(
                "kc.veriNot",
                "قراءات متوفرة: تمت قراءة قيمة واحدة على الأقل من السيارة في ملاحظات دورية، وليس جميع المستشعرات باستمرار."
            ),
            new Pair("kc.sinir", "تظهر أحدث الفترات فقط بسبب حد الأرشيف."),
            new Pair("kc.guncelleme", "آخر تحديث"),
            new Pair("kc.eski", "هذا السجل قديم. لا توجد معلومات عما تلاه."),
            new Pair("kc.bos", "لا يوجد سجل بعد."),
            new Pair("kc.goruntu", "الصور"),
            new Pair("kc.veri", "بيانات السيارة"),
            new Pair("kc.detay", "تفاصيل الفترات"),
            new Pair("kc.daha", "عرض المزيد"),
            new Pair("kc.saat", "آخر {n} ساعات"),
            new Pair("kc.dosya", "الملف موجود"),
            new Pair("kc.silindi", "الملف لم يعد في السيارة"),
            new Pair("kc.yok", "كان التسجيل متوقفاً"),
            new Pair("kc.belirsiz", "غير مؤكد"),
            new Pair("kc.var", "قراءات متوفرة"),
            new Pair("kc.kayitDurumu", "حالة التسجيل"),
            new Pair("kc.aralik", "الفترة المعروضة"),
            new Pair(
                "kc.sureNot",
                "حتى آخر 24 ساعة و128 فترة. الملفات المفتوحة لم تُتحقق بعد. يُحدّث ملخص الهاتف كل 5 دقائق تقريباً."
            )
        )),
        new Pair("ko", Bundles.of(
            new Pair("kc.baslik", "녹화 기록"),
            new Pair(
                "kc.not",
                "파일 있음: 종료된 녹화 파일과 시간 정보가 있습니다. 영상이 없거나 확인되지 않았다고 해서 아무 일도 없었다는 뜻은 아닙니다."
            ),
            new Pair("kc.algilama", "이 버전에는 자동 감지가 없습니다. 사건이 없었다고 판단할 수 없습니다."),
            new Pair(
                "kc.veriNot",
                "측정값 있음: 주기적인 관측에서 차량 값 하나 이상을 읽었습니다. 모든 센서를 연속 기록한 것은 아닙니다."
            ),
            new Pair("kc.sinir", "보관 한도로 인해 가장 최근 구간만 표시됩니다."),
            new Pair("kc.guncelleme", "마지막 업데이트"),
            new Pair(
                "kc.eski",
                "오래된 기록입니다. 이후 상황에 대한 정보가 없습니다."
            ),
            new Pair("kc.bos", "아직 기록이 없습니다."),
            new Pair("kc.goruntu", "영상"),
            new Pair("kc.veri", "차량 데이터"),
            new Pair("kc.detay", "구간 세부 정보"),
            new Pair("kc.daha", "더 보기"),
            new Pair("kc.saat", "최근 {n}시간"),
            new Pair("kc.dosya", "파일 있음"),
            new Pair("kc.silindi", "차량에 파일이 더 이상 없음"),
            new Pair("kc.yok", "녹화가 꺼져 있었음"),
            new Pair("kc.belirsiz", "확인되지 않음"),
            new Pair("kc.var", "측정값 있음"),
            new Pair("kc.kayitDurumu", "녹화 상태"),
            new Pair("kc.aralik", "표시 구간"),
            new Pair(
                "kc.sureNot",
                "최근 최대 24시간, 128개 구간입니다. 열려 있는 파일은 아직 검증되지 않았습니다. 휴대폰 요약은 약 5분마다 업데이트됩니다."
            )
        )),
        new Pair("nl", Bundles.of(
            new Pair("kc.baslik", "Opnamegeschiedenis"),
            new Pair(
                "kc.not",
                "Bestand aanwezig: er is een afgesloten opname met tijdgegevens. Ontbrekend of niet gecontroleerd beeld betekent niet dat er niets is gebeurd."
            ),
            new Pair(
                "kc.algilama",
                "Deze versie heeft geen automatische detectie. We kunnen niet zeggen dat er niets is gebeurd."
            ),
            new Pair(
                "kc.veriNot",
                "Metingen aanwezig: bij periodieke waarnemingen is minstens één voertuigwaarde gelezen; dit is geen volledige opname van alle sensoren."
            ),
            new Pair("kc.sinir", "Door de archieflimiet worden alleen de nieuwste perioden getoond."),
            new Pair("kc.guncelleme", "Laatst bijgewerkt"),
            new Pair(
                "kc.eski",
                "Deze geschiedenis is verouderd. Er is geen informatie over wat daarna gebeurde."
            ),
            new Pair("kc.bos", "Nog geen geschiedenis."),
            new Pair("kc.goruntu", "Beeld"),
            new Pair("kc.veri", "Voertuiggegevens"),
            new Pair("kc.detay", "Details van de periode"),
            new Pair("kc.daha", "Meer tonen"),
            new Pair("kc.saat", "Laatste {n} uur"),
            new Pair("kc.dosya", "Bestand aanwezig"),
            new Pair("kc.silindi", "Bestand staat niet meer in de auto"),
            new Pair("kc.yok", "Opname stond uit"),
            new Pair("kc.belirsiz", "Niet gecontroleerd"),
            new Pair("kc.var", "Metingen aanwezig"),
            new Pair("kc.kayitDurumu", "Opnamestatus"),
            new Pair("kc.aralik", "Getoonde periode"),
            new Pair(
                "kc.sureNot",
                "Maximaal de laatste 24 uur en 128 perioden. Geopende bestanden worden nog niet gecontroleerd. De telefoonsamenvatting wordt ongeveer elke 5 minuten vernieuwd."
            )
        )),
        new Pair("es", Bundles.of(
            new Pair("kc.baslik", "Historial de imágenes"),
            new Pair(
                "kc.not",
                "Archivo presente: hay una grabación cerrada con su información de tiempo. Que falten imágenes o no se puedan verificar no significa que no pasara nada."
            ),
            new Pair(
                "kc.algilama",
                "Esta versión no tiene detección automática. No podemos afirmar que no hubiera eventos."
            ),
            new Pair(
                "kc.veriNot",
                "Lecturas presentes: en las observaciones periódicas se leyó al menos un valor del coche; no es un registro completo de todos los sensores."
            ),
            new Pair("kc.sinir", "Por el límite del archivo solo se muestran los intervalos más recientes."),
            new Pair("kc.guncelleme", "Última actualización"),
            new Pair(
                "kc.eski",
                "Este historial no está actualizado. No hay información sobre lo que vino después."
            ),
            new Pair("kc.bos", "Aún no hay historial."),
            new Pair("kc.goruntu", "Imágenes"),
            new Pair("kc.veri", "Datos del coche"),
            new Pair("kc.detay", "Detalles del intervalo"),
            new Pair("kc.daha", "Mostrar más"),
            new Pair("kc.saat", "Últimas {n} horas"),
            new Pair("kc.dosya", "Archivo presente"),
            new Pair("kc.silindi", "El archivo ya no está en el coche"),
            new Pair("kc.yok", "La grabación estaba desactivada"),
            new Pair("kc.belirsiz", "No verificado"),
            new Pair("kc.var", "Lecturas presentes"),
            new Pair("kc.kayitDurumu", "Estado de grabación"),
            new Pair("kc.aralik", "Intervalo mostrado"),
            new Pair(
                "kc.sureNot",
                "Como máximo las últimas 24 horas y 128 intervalos. Los archivos abiertos aún no se verifican. El resumen del móvil se actualiza cada 5 minutos aproximadamente."
            )
        )),
        new Pair("fr", Bundles.of(
            new Pair("kc.baslik", "Historique des images"),
            new Pair(
                "kc.not",
                "Fichier présent : un enregistrement clos et ses horodatages existent. L’absence d’images ou d’images vérifiées ne signifie pas qu’il ne s’est rien passé."
            ),
            new Pair(
                "kc.algilama",
                "Cette version n’a pas de détection automatique. Impossible d’affirmer qu’il n’y a eu aucun événement."
            ),
            new Pair(
                "kc.veriNot",
                "Lectures présentes : au moins une valeur de la voiture a été lue lors d’observations périodiques ; ce n’est pas un relevé complet de tous les capteurs."
            ),
            new Pair("kc.sinir", "En raison de la limite d’archive, seuls les intervalles les plus récents sont affichés."),
            new Pair("kc.guncelleme", "Dernière mise à jour"),
            new Pair(
                "kc.eski",
                "Cet historique n’est pas à jour. Aucune information sur la suite."
            ),
            new Pair("kc.bos", "Pas encore d’historique."),
            new Pair("kc.goruntu", "Images"),
            new Pair("kc.veri", "Données de la voiture"),
            new Pair("kc.detay", "Détails de l’intervalle"),
            new Pair("kc.daha", "Afficher plus"),
            new Pair("kc.saat", "Dernières {n} heures"),
            new Pair("kc.dosya", "Fichier présent"),
            new Pair("kc.silindi", "Le fichier n’est plus dans la voiture"),
            new Pair("kc.yok", "L’enregistrement était désactivé"),
            new Pair("kc.belirsiz", "Non vérifié"),
            new Pair("kc.var", "Lectures présentes"),
            new Pair("kc.kayitDurumu", "État de l’enregistrement"),
            new Pair("kc.aralik", "Intervalle affiché"),
            new Pair(
                "kc.sureNot",
                "Au maximum les 24 dernières heures et 128 intervalles. Les fichiers ouverts ne sont pas encore vérifiés. Le résumé du téléphone se met à jour environ toutes les 5 minutes."
            )
        )),
        new Pair("ru", Bundles.of(
            new Pair("kc.baslik", "История видео"),
            new Pair(
                "kc.not",
                "Файл есть: имеется закрытая запись с данными о времени. Отсутствие видео или невозможность его проверить не означает, что ничего не произошло."
            ),
            new Pair(
                "kc.algilama",
                "В этой версии нет автоматического обнаружения. Мы не можем утверждать, что событий не было."
            ),
            new Pair(
                "kc.veriNot",
                "Данные есть: при периодических наблюдениях считано хотя бы одно значение автомобиля; это не полная запись всех датчиков."
            ),
            new Pair("kc.sinir", "Из-за ограничения архива показаны только самые новые интервалы."),
            new Pair("kc.guncelleme", "Последнее обновление"),
            new Pair(
                "kc.eski",
                "Эта история устарела. Данных о том, что было дальше, нет."
            ),
            new Pair("kc.bos", "Истории пока нет."),
            new Pair("kc.goruntu", "Видео"),
            new Pair("kc.veri", "Данные автомобиля"),
            new Pair("kc.detay", "Подробности интервала"),
            new Pair("kc.daha", "Показать ещё"),
            new Pair("kc.saat", "Последние {n} ч"),
            new Pair("kc.dosya", "Файл есть"),
            new Pair("kc.silindi", "Файла больше нет в автомобиле"),
            new Pair("kc.yok", "Запись была выключена"),
            new Pair("kc.belirsiz", "Не проверено"),
            new Pair("kc.var", "Данные есть"),
            new Pair("kc.kayitDurumu", "Состояние записи"),
            new Pair("kc.aralik", "Показанный интервал"),
            new Pair(
                "kc.sureNot",
                "Не более последних 24 часов и 128 интервалов. Открытые файлы пока не проверяются. Сводка на телефоне обновляется примерно раз в 5 минут."
            )
        )),
        new Pair("th", Bundles.of(
            new Pair("kc.baslik", "ประวัติภาพ"),
            new Pair(
                "kc.not",
                "มีไฟล์: มีคลิปที่ปิดสมบูรณ์และข้อมูลเวลา การไม่มีภาพหรือยืนยันภาพไม่ได้ ไม่ได้หมายความว่าไม่มีเหตุการณ์เกิดขึ้น"
            ),
            new Pair(
                "kc.algilama",
                "เวอร์ชันนี้ไม่มีการตรวจจับอัตโนมัติ เราไม่สามารถบอกได้ว่าไม่มีเหตุการณ์"
            ),
            new Pair(
                "kc.veriNot",
                "มีการอ่านค่า: อ่านค่าของรถได้อย่างน้อยหนึ่งค่าในการสังเกตเป็นระยะ ไม่ใช่บันทึกครบถ้วนของเซ็นเซอร์ทั้งหมด"
            ),
            new Pair("kc.sinir", "แสดงเฉพาะช่วงล่าสุดเนื่องจากข้อจำกัดของคลังข้อมูล"),
            new Pair("kc.guncelleme", "อัปเดตล่าสุด"),
            new Pair(
                "kc.eski",
                "ประวัตินี้ไม่เป็นปัจจุบัน ไม่มีข้อมูลหลังจากนั้น"
            ),
            new Pair("kc.bos", "ยังไม่มีข้อมูลประวัติ"),
            new Pair("kc.goruntu", "ภาพ"),
            new Pair("kc.veri", "ข้อมูลรถ"),
            new Pair("kc.detay", "รายละเอียดช่วงเวลา"),
            new Pair("kc.daha", "แสดงเพิ่ม"),
            new Pair("kc.saat", "{n} ชั่วโมงล่าสุด"),
            new Pair("kc.dosya", "มีไฟล์"),
            new Pair("kc.silindi", "ไม่มีไฟล์ในรถแล้ว"),
            new Pair("kc.yok", "การบันทึกปิดอยู่"),
            new Pair("kc.belirsiz", "ยังไม่ได้ยืนยัน"),
            new Pair("kc.var", "มีการอ่านค่า"),
            new Pair("kc.kayitDurumu", "สถานะการบันทึก"),
            new Pair("kc.aralik", "ช่วงที่แสดง"),
            new Pair(
                "kc.sureNot",
                "สูงสุด 24 ชั่วโมงล่าสุดและ 128 ช่วง ไฟล์ที่ยังเปิดอยู่ยังไม่ได้ยืนยัน สรุปในโทรศัพท์อัปเดตประมาณทุก 5 นาที"
            )
        )),
        new Pair("zh", Bundles.of(
            new Pair("kc.baslik", "录像记录"),
            new Pair(
                "kc.not",
                "有文件：存在已完成的录像及其时间信息。没有画面或画面无法验证，并不代表没有发生事件。"
            ),
            new Pair("kc.algilama", "此版本没有自动检测。我们无法断言没有发生事件。"),
            new Pair(
                "kc.veriNot",
                "有读数：在定期观测中至少读到了一个车辆数值；并非所有传感器的完整记录。"
            ),
            new Pair("kc.sinir", "由于存档上限，仅显示最新的时段。"),
            new Pair("kc.guncelleme", "最近更新"),
            new Pair(
                "kc.eski",
                "此记录已过时。之后的情况没有信息。"
            ),
            new Pair("kc.bos", "暂无记录信息。"),
            new Pair("kc.goruntu", "画面"),
            new Pair("kc.veri", "车辆数据"),
            new Pair("kc.detay", "时段详情"),
            new Pair("kc.daha", "显示更多"),
            new Pair("kc.saat", "最近 {n} 小时"),
            new Pair("kc.dosya", "有文件"),
            new Pair("kc.silindi", "文件已不在车上"),
            new Pair("kc.yok", "录像当时已关闭"),
            new Pair("kc.belirsiz", "未验证"),
            new Pair("kc.var", "有读数"),
            new Pair("kc.kayitDurumu", "录像状态"),
            new Pair("kc.aralik", "显示的时段"),
            new Pair(
                "kc.sureNot",
                "最多显示最近 24 小时和 128 个时段。尚未关闭的文件暂不验证。手机摘要约每 5 分钟更新一次。"
            )
        ))
    );

    /**
     * Implements TranslationSource by handing back the single shared table rather than building a
     * new one. The raw Map return type gives callers no key or value types, so lookups return
     * Object and each caller must cast to String itself. A language code or key missing from the
     * table is not handled here. The result depends on the Map that Bundles.of produced, so the
     * cost and behaviour of a lookup also depend on that Map.
     */
    @Override
    public final Map getTranslations() {
        // The cast succeeds only if Bundles.of returned a java.util.Map; any other type throws
        // ClassCastException here at the first call, not when the class loads. The cast also lets
        // a null TEXTS through unchanged. Calling this method during class initialisation, before
        // the TEXTS assignment runs, therefore returns null instead of the table, and the caller
        // would fail only later.
        return (Map) TEXTS;
    }
}
