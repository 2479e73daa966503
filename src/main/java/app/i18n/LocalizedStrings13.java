/*
 * Holds the user-facing texts for a car's trips, charging sessions and activity log (lock, doors,
 * boot, parking, charging cable, power supply), keyed first by language code and then by a text
 * key. A single static table is built once when the class initializes, and getTranslations returns
 * it as a two-level String map through the TranslationSource interface. Callers are expected to
 * look up a language code, then a key, and to fill in the {n} or {ne} placeholders that some texts
 * contain. The table covers thirteen languages, and each one lists the same twenty-five keys.
 */
package app.i18n;

import java.util.Map;

/**
 * Yerelleştirilmiş metinler: dil kodu → anahtar → metin.
 */
public final class LocalizedStrings13 implements TranslationSource {
    /**
     * Shared instance handed to whatever consumes TranslationSource objects. Static fields
     * initialize in text order, so this object exists before translations is assigned; that works
     * because the implicit constructor never reads the table, and getTranslations reads the field
     * only when it is called. The class declares no constructor, so the default public one
     * remains, but any further instance would still read the same static table.
     */
    public static final LocalizedStrings13 instance = new LocalizedStrings13();

    /**
     * The unchecked cast below can only be verified against the raw Map type at run time, because
     * generic arguments are erased, so the compiler warns and the warning is silenced here.
     * DataFlowIssue is an IDE inspection name and has no effect on compilation or behaviour.
     */
    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        // Returns the shared static object itself with no copy, so every caller and every instance
        // sees the same table. If translations were not a Map, the cast would throw
        // ClassCastException here. If an inner value were not a String, nothing would fail at this
        // point; the error would appear later, at the place where a caller uses the value as a
        // String.
        return (Map<String, Map<String, String>>) translations;
    }

    /**
     * Each outer kotlin.Pair pairs a language code (tr, en, de, pt, pl, ar, ko, nl, es, fr, ru,
     * th, zh) with a block of inner pairs that map a key to its text. Every block uses the same
     * twenty-five keys, so adding a key means adding it to all thirteen blocks. The
     * ky.olayAciklama and ky.sarjAciklama texts carry {n}, and ky.acildi and ky.kapandi carry
     * {ne}. The placeholder moves between languages, for example "{ne} opened", "فُتح {ne}" and
     * "{ne}已打开", so a translation must keep the token exactly as written.
     */
    public static final Object translations = B3.D_2.N(
            new kotlin.Pair("tr", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Yolculuklar"), new kotlin.Pair("ky.sarjlar", "Şarjlar"),
                            new kotlin.Pair("ky.olaylar", "Olaylar"), new kotlin.Pair("ky.olayAciklama", "Kilit, kapı, bagaj, park ve şarj değişiklikleri. Araç açıkken görülür, en fazla {n} olay saklanır."),
                            new kotlin.Pair("ky.olayYok", "Henüz olay yok. Kilit, kapı, bagaj, park ve şarj değişiklikleri burada görünür."),
                            new kotlin.Pair("ky.sarjAciklama", "Şarj bitince kaydedilir. Eklenen enerji bataryada kalan enerjiden hesaplanır. En fazla {n} oturum saklanır."),
                            new kotlin.Pair("ky.sarjYok", "Henüz şarj kaydı yok. Şarj bitince burada görünür."),
                            new kotlin.Pair("ky.sure", "Süre"), new kotlin.Pair("ky.eklenen", "Eklenen"), new kotlin.Pair("ky.tur", "Tür"),
                            new kotlin.Pair("ky.aracUyurken", "araç uyurken"), new kotlin.Pair("ky.kilitlendi", "Araç kilitlendi"), new kotlin.Pair("ky.kilidiAcildi", "Kilit açıldı"),
                            new kotlin.Pair("ky.acildi", "{ne} açıldı"), new kotlin.Pair("ky.kapandi", "{ne} kapandı"), new kotlin.Pair("ky.parkEdildi", "Park edildi"),
                            new kotlin.Pair("ky.yolaCikildi", "Yola çıkıldı"), new kotlin.Pair("ky.kabloCikarildi", "Şarj kablosu çıkarıldı"),
                            new kotlin.Pair("ky.kabloAc", "AC şarj kablosu takıldı"), new kotlin.Pair("ky.kabloDc", "DC şarj kablosu takıldı"),
                            new kotlin.Pair("ky.disariEnerji", "Araç dışarıya enerji veriyor (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Şarj başladı"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Şarj tamamlandı"), new kotlin.Pair("ky.sarjDurdu", "Şarj durdu"), new kotlin.Pair("ky.sarjPlanlandi", "Şarj planlandı")
                    )),
            new kotlin.Pair("en", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Trips"), new kotlin.Pair("ky.sarjlar", "Charging"),
                            new kotlin.Pair("ky.olaylar", "Activity"), new kotlin.Pair("ky.olayAciklama", "Lock, door, boot, parking and charging changes. Seen while the car is on; up to {n} events are kept."),
                            new kotlin.Pair("ky.olayYok", "No activity yet. Lock, door, boot, parking and charging changes show up here."),
                            new kotlin.Pair("ky.sarjAciklama", "Saved when charging ends. Energy added comes from the energy left in the battery. Up to {n} sessions are kept."),
                            new kotlin.Pair("ky.sarjYok", "No charging sessions yet. They show up here when charging ends."),
                            new kotlin.Pair("ky.sure", "Duration"), new kotlin.Pair("ky.eklenen", "Added"), new kotlin.Pair("ky.tur", "Type"),
                            new kotlin.Pair("ky.aracUyurken", "while the car slept"), new kotlin.Pair("ky.kilitlendi", "Car locked"), new kotlin.Pair("ky.kilidiAcildi", "Car unlocked"),
                            new kotlin.Pair("ky.acildi", "{ne} opened"), new kotlin.Pair("ky.kapandi", "{ne} closed"), new kotlin.Pair("ky.parkEdildi", "Parked"),
                            new kotlin.Pair("ky.yolaCikildi", "Drove off"), new kotlin.Pair("ky.kabloCikarildi", "Charging cable unplugged"),
                            new kotlin.Pair("ky.kabloAc", "AC charging cable plugged in"), new kotlin.Pair("ky.kabloDc", "DC charging cable plugged in"),
                            new kotlin.Pair("ky.disariEnerji", "Car is supplying power (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Charging started"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Charging complete"), new kotlin.Pair("ky.sarjDurdu", "Charging stopped"), new kotlin.Pair("ky.sarjPlanlandi", "Charging scheduled")
                    )),
            new kotlin.Pair("de", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Fahrten"), new kotlin.Pair("ky.sarjlar", "Laden"),
                            new kotlin.Pair("ky.olaylar", "Ereignisse"), new kotlin.Pair("ky.olayAciklama", "Änderungen an Schloss, Türen, Kofferraum, Parken und Laden. Erfasst, solange das Auto an ist; bis zu {n} Ereignisse werden gespeichert."),
                            new kotlin.Pair("ky.olayYok", "Noch keine Ereignisse. Änderungen an Schloss, Türen, Kofferraum, Parken und Laden erscheinen hier."),
                            new kotlin.Pair("ky.sarjAciklama", "Wird am Ende des Ladens gespeichert. Die geladene Energie stammt aus der Restenergie der Batterie. Bis zu {n} Ladevorgänge werden gespeichert."),
                            new kotlin.Pair("ky.sarjYok", "Noch keine Ladevorgänge. Sie erscheinen hier, wenn das Laden endet."),
                            new kotlin.Pair("ky.sure", "Dauer"), new kotlin.Pair("ky.eklenen", "Geladen"), new kotlin.Pair("ky.tur", "Art"),
                            new kotlin.Pair("ky.aracUyurken", "während das Auto schlief"), new kotlin.Pair("ky.kilitlendi", "Auto verriegelt"), new kotlin.Pair("ky.kilidiAcildi", "Auto entriegelt"),
                            new kotlin.Pair("ky.acildi", "{ne} geöffnet"), new kotlin.Pair("ky.kapandi", "{ne} geschlossen"), new kotlin.Pair("ky.parkEdildi", "Geparkt"),
                            new kotlin.Pair("ky.yolaCikildi", "Losgefahren"), new kotlin.Pair("ky.kabloCikarildi", "Ladekabel abgezogen"),
                            new kotlin.Pair("ky.kabloAc", "AC-Ladekabel eingesteckt"), new kotlin.Pair("ky.kabloDc", "DC-Ladekabel eingesteckt"),
                            new kotlin.Pair("ky.disariEnerji", "Auto gibt Strom ab (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Laden gestartet"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Laden abgeschlossen"), new kotlin.Pair("ky.sarjDurdu", "Laden gestoppt"), new kotlin.Pair("ky.sarjPlanlandi", "Laden geplant")
                    )),
            new kotlin.Pair("pt", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Viagens"), new kotlin.Pair("ky.sarjlar", "Recargas"),
                            new kotlin.Pair("ky.olaylar", "Atividade"), new kotlin.Pair("ky.olayAciklama", "Mudanças de trava, portas, porta-malas, estacionamento e recarga. Registradas com o carro ligado; até {n} eventos são guardados."),
                            new kotlin.Pair("ky.olayYok", "Nenhuma atividade ainda. Mudanças de trava, portas, porta-malas, estacionamento e recarga aparecem aqui."),
                            new kotlin.Pair("ky.sarjAciklama", "Salva quando a recarga termina. A energia adicionada vem da energia restante na bateria. Até {n} recargas são guardadas."),
                            new kotlin.Pair("ky.sarjYok", "Nenhuma recarga ainda. Elas aparecem aqui quando a recarga termina."),
                            new kotlin.Pair("ky.sure", "Duração"), new kotlin.Pair("ky.eklenen", "Adicionado"), new kotlin.Pair("ky.tur", "Tipo"),
                            new kotlin.Pair("ky.aracUyurken", "com o carro em repouso"), new kotlin.Pair("ky.kilitlendi", "Carro travado"), new kotlin.Pair("ky.kilidiAcildi", "Carro destravado"),
                            new kotlin.Pair("ky.acildi", "{ne}: aberto"), new kotlin.Pair("ky.kapandi", "{ne}: fechado"), new kotlin.Pair("ky.parkEdildi", "Estacionado"),
                            new kotlin.Pair("ky.yolaCikildi", "Saiu dirigindo"), new kotlin.Pair("ky.kabloCikarildi", "Cabo de recarga desconectado"),
                            new kotlin.Pair("ky.kabloAc", "Cabo de recarga AC conectado"), new kotlin.Pair("ky.kabloDc", "Cabo de recarga DC conectado"),
                            new kotlin.Pair("ky.disariEnerji", "Carro fornecendo energia (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Recarga iniciada"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Recarga concluída"), new kotlin.Pair("ky.sarjDurdu", "Recarga interrompida"), new kotlin.Pair("ky.sarjPlanlandi", "Recarga agendada")
                    )),
            new kotlin.Pair("pl", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Podróże"), new kotlin.Pair("ky.sarjlar", "Ładowania"),
                            new kotlin.Pair("ky.olaylar", "Zdarzenia"), new kotlin.Pair("ky.olayAciklama", "Zmiany zamka, drzwi, bagażnika, parkowania i ładowania. Rejestrowane przy włączonym aucie; przechowywanych jest do {n} zdarzeń."),
                            new kotlin.Pair("ky.olayYok", "Brak zdarzeń. Tu pojawiają się zmiany zamka, drzwi, bagażnika, parkowania i ładowania."),
                            new kotlin.Pair("ky.sarjAciklama", "Zapisywane po zakończeniu ładowania. Dodana energia pochodzi z energii pozostałej w baterii. Przechowywanych jest do {n} sesji."),
                            new kotlin.Pair("ky.sarjYok", "Brak sesji ładowania. Pojawią się tu po zakończeniu ładowania."),
                            new kotlin.Pair("ky.sure", "Czas"), new kotlin.Pair("ky.eklenen", "Dodano"), new kotlin.Pair("ky.tur", "Rodzaj"),
                            new kotlin.Pair("ky.aracUyurken", "gdy auto spało"), new kotlin.Pair("ky.kilitlendi", "Auto zamknięte"), new kotlin.Pair("ky.kilidiAcildi", "Auto otwarte"),
                            new kotlin.Pair("ky.acildi", "{ne}: otwarte"), new kotlin.Pair("ky.kapandi", "{ne}: zamknięte"), new kotlin.Pair("ky.parkEdildi", "Zaparkowano"),
                            new kotlin.Pair("ky.yolaCikildi", "Ruszono"), new kotlin.Pair("ky.kabloCikarildi", "Odłączono kabel ładowania"),
                            new kotlin.Pair("ky.kabloAc", "Podłączono kabel ładowania AC"), new kotlin.Pair("ky.kabloDc", "Podłączono kabel ładowania DC"),
                            new kotlin.Pair("ky.disariEnerji", "Auto oddaje energię (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Ładowanie rozpoczęte"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Ładowanie zakończone"), new kotlin.Pair("ky.sarjDurdu", "Ładowanie przerwane"), new kotlin.Pair("ky.sarjPlanlandi", "Ładowanie zaplanowane")
                    )),
            new kotlin.Pair("ar", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "الرحلات"), new kotlin.Pair("ky.sarjlar", "الشحن"),
                            new kotlin.Pair("ky.olaylar", "الأحداث"), new kotlin.Pair("ky.olayAciklama", "تغييرات القفل والأبواب والصندوق والوقوف والشحن. تُسجّل والسيارة تعمل؛ يُحفظ حتى {n} حدث."),
                            new kotlin.Pair("ky.olayYok", "لا توجد أحداث بعد. تظهر هنا تغييرات القفل والأبواب والصندوق والوقوف والشحن."),
                            new kotlin.Pair("ky.sarjAciklama", "تُحفظ عند انتهاء الشحن. تُحسب الطاقة المضافة من الطاقة المتبقية في البطارية. يُحفظ حتى {n} جلسة."),
                            new kotlin.Pair("ky.sarjYok", "لا توجد جلسات شحن بعد. تظهر هنا عند انتهاء الشحن."),
                            new kotlin.Pair("ky.sure", "المدة"), new kotlin.Pair("ky.eklenen", "المضاف"), new kotlin.Pair("ky.tur", "النوع"),
                            new kotlin.Pair("ky.aracUyurken", "أثناء سكون السيارة"), new kotlin.Pair("ky.kilitlendi", "تم قفل السيارة"), new kotlin.Pair("ky.kilidiAcildi", "تم فتح القفل"),
                            new kotlin.Pair("ky.acildi", "فُتح {ne}"), new kotlin.Pair("ky.kapandi", "أُغلق {ne}"), new kotlin.Pair("ky.parkEdildi", "تم الوقوف"),
                            new kotlin.Pair("ky.yolaCikildi", "انطلقت السيارة"), new kotlin.Pair("ky.kabloCikarildi", "فُصل كابل الشحن"),
                            new kotlin.Pair("ky.kabloAc", "وُصل كابل شحن AC"), new kotlin.Pair("ky.kabloDc", "وُصل كابل شحن DC"),
                            new kotlin.Pair("ky.disariEnerji", "السيارة تزوّد الطاقة (V2L)"), new kotlin.Pair("ky.sarjBasladi", "بدأ الشحن"),
                            new kotlin.Pair("ky.sarjTamamlandi", "اكتمل الشحن"), new kotlin.Pair("ky.sarjDurdu", "توقف الشحن"), new kotlin.Pair("ky.sarjPlanlandi", "جُدول الشحن")
                    )),
            new kotlin.Pair("ko", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "주행"), new kotlin.Pair("ky.sarjlar", "충전"),
                            new kotlin.Pair("ky.olaylar", "활동"), new kotlin.Pair("ky.olayAciklama", "잠금, 문, 트렁크, 주차, 충전 변화. 차량이 켜져 있을 때 기록되며 최대 {n}건까지 저장됩니다."),
                            new kotlin.Pair("ky.olayYok", "아직 활동이 없습니다. 잠금, 문, 트렁크, 주차, 충전 변화가 여기에 표시됩니다."),
                            new kotlin.Pair("ky.sarjAciklama", "충전이 끝나면 저장됩니다. 충전량은 배터리 잔여 에너지로 계산합니다. 최대 {n}회까지 저장됩니다."),
                            new kotlin.Pair("ky.sarjYok", "아직 충전 기록이 없습니다. 충전이 끝나면 여기에 표시됩니다."),
                            new kotlin.Pair("ky.sure", "시간"), new kotlin.Pair("ky.eklenen", "충전량"), new kotlin.Pair("ky.tur", "방식"),
                            new kotlin.Pair("ky.aracUyurken", "차량 절전 중"), new kotlin.Pair("ky.kilitlendi", "차량 잠김"), new kotlin.Pair("ky.kilidiAcildi", "잠금 해제됨"),
                            new kotlin.Pair("ky.acildi", "{ne} 열림"), new kotlin.Pair("ky.kapandi", "{ne} 닫힘"), new kotlin.Pair("ky.parkEdildi", "주차함"),
                            new kotlin.Pair("ky.yolaCikildi", "출발함"), new kotlin.Pair("ky.kabloCikarildi", "충전 케이블 분리됨"),
                            new kotlin.Pair("ky.kabloAc", "AC 충전 케이블 연결됨"), new kotlin.Pair("ky.kabloDc", "DC 충전 케이블 연결됨"),
                            new kotlin.Pair("ky.disariEnerji", "차량이 전력 공급 중 (V2L)"), new kotlin.Pair("ky.sarjBasladi", "충전 시작"),
                            new kotlin.Pair("ky.sarjTamamlandi", "충전 완료"), new kotlin.Pair("ky.sarjDurdu", "충전 중단"), new kotlin.Pair("ky.sarjPlanlandi", "충전 예약됨")
                    )),
            new kotlin.Pair("nl", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Ritten"), new kotlin.Pair("ky.sarjlar", "Laden"),
                            new kotlin.Pair("ky.olaylar", "Activiteit"), new kotlin.Pair("ky.olayAciklama", "Wijzigingen bij slot, deuren, kofferbak, parkeren en laden. Te zien als de auto aan staat; er worden maximaal {n} gebeurtenissen bewaard."),
                            new kotlin.Pair("ky.olayYok", "Nog geen activiteit. Wijzigingen bij slot, deuren, kofferbak, parkeren en laden verschijnen hier."),
                            new kotlin.Pair("ky.sarjAciklama", "Wordt opgeslagen als het laden klaar is. De toegevoegde energie wordt berekend uit de energie die in de accu over is. Er worden maximaal {n} laadsessies bewaard."),
                            new kotlin.Pair("ky.sarjYok", "Nog geen laadsessies. Ze verschijnen hier als het laden klaar is."),
                            new kotlin.Pair("ky.sure", "Duur"), new kotlin.Pair("ky.eklenen", "Toegevoegd"), new kotlin.Pair("ky.tur", "Type"),
                            new kotlin.Pair("ky.aracUyurken", "terwijl de auto sliep"), new kotlin.Pair("ky.kilitlendi", "Auto vergrendeld"), new kotlin.Pair("ky.kilidiAcildi", "Auto ontgrendeld"),
                            new kotlin.Pair("ky.acildi", "{ne} geopend"), new kotlin.Pair("ky.kapandi", "{ne} gesloten"), new kotlin.Pair("ky.parkEdildi", "Geparkeerd"),
                            new kotlin.Pair("ky.yolaCikildi", "Vertrokken"), new kotlin.Pair("ky.kabloCikarildi", "Laadkabel losgekoppeld"),
                            new kotlin.Pair("ky.kabloAc", "AC-laadkabel aangesloten"), new kotlin.Pair("ky.kabloDc", "DC-laadkabel aangesloten"),
                            new kotlin.Pair("ky.disariEnerji", "Auto levert stroom (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Laden gestart"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Laden voltooid"), new kotlin.Pair("ky.sarjDurdu", "Laden gestopt"), new kotlin.Pair("ky.sarjPlanlandi", "Laden gepland")
                    )),
            new kotlin.Pair("es", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Viajes"), new kotlin.Pair("ky.sarjlar", "Cargas"),
                            new kotlin.Pair("ky.olaylar", "Eventos"), new kotlin.Pair("ky.olayAciklama", "Cambios de cierre, puertas, maletero, aparcamiento y carga. Se registran con el coche encendido; se guardan hasta {n} eventos."),
                            new kotlin.Pair("ky.olayYok", "Aún no hay eventos. Aquí aparecen los cambios de cierre, puertas, maletero, aparcamiento y carga."),
                            new kotlin.Pair("ky.sarjAciklama", "Se guarda al terminar la carga. La energía añadida se calcula a partir de la energía que queda en la batería. Se guardan hasta {n} sesiones."),
                            new kotlin.Pair("ky.sarjYok", "Aún no hay cargas registradas. Aparecen aquí al terminar la carga."),
                            new kotlin.Pair("ky.sure", "Duración"), new kotlin.Pair("ky.eklenen", "Añadida"), new kotlin.Pair("ky.tur", "Tipo"),
                            new kotlin.Pair("ky.aracUyurken", "con el coche en reposo"), new kotlin.Pair("ky.kilitlendi", "Coche bloqueado"), new kotlin.Pair("ky.kilidiAcildi", "Coche desbloqueado"),
                            new kotlin.Pair("ky.acildi", "{ne}: abierto"), new kotlin.Pair("ky.kapandi", "{ne}: cerrado"), new kotlin.Pair("ky.parkEdildi", "Aparcado"),
                            new kotlin.Pair("ky.yolaCikildi", "En marcha"), new kotlin.Pair("ky.kabloCikarildi", "Cable de carga desconectado"),
                            new kotlin.Pair("ky.kabloAc", "Cable de carga AC conectado"), new kotlin.Pair("ky.kabloDc", "Cable de carga DC conectado"),
                            new kotlin.Pair("ky.disariEnerji", "El coche está suministrando energía (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Carga iniciada"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Carga completada"), new kotlin.Pair("ky.sarjDurdu", "Carga detenida"), new kotlin.Pair("ky.sarjPlanlandi", "Carga programada")
                    )),
            new kotlin.Pair("fr", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Trajets"), new kotlin.Pair("ky.sarjlar", "Recharges"),
                            new kotlin.Pair("ky.olaylar", "Événements"), new kotlin.Pair("ky.olayAciklama", "Changements de verrouillage, portes, coffre, stationnement et recharge. Relevés voiture allumée ; jusqu’à {n} événements conservés."),
                            new kotlin.Pair("ky.olayYok", "Aucun événement pour l’instant. Les changements de verrouillage, portes, coffre, stationnement et recharge s’affichent ici."),
                            new kotlin.Pair("ky.sarjAciklama", "Enregistré à la fin de la recharge. L’énergie ajoutée est calculée à partir de l’énergie restante dans la batterie. Jusqu’à {n} sessions conservées."),
                            new kotlin.Pair("ky.sarjYok", "Aucune recharge enregistrée pour l’instant. Elles s’affichent ici à la fin de la recharge."),
                            new kotlin.Pair("ky.sure", "Durée"), new kotlin.Pair("ky.eklenen", "Ajoutée"), new kotlin.Pair("ky.tur", "Type"),
                            new kotlin.Pair("ky.aracUyurken", "pendant la veille de la voiture"), new kotlin.Pair("ky.kilitlendi", "Voiture verrouillée"), new kotlin.Pair("ky.kilidiAcildi", "Voiture déverrouillée"),
                            new kotlin.Pair("ky.acildi", "{ne} : ouverture"), new kotlin.Pair("ky.kapandi", "{ne} : fermeture"), new kotlin.Pair("ky.parkEdildi", "Stationnée"),
                            new kotlin.Pair("ky.yolaCikildi", "Départ"), new kotlin.Pair("ky.kabloCikarildi", "Câble de recharge débranché"),
                            new kotlin.Pair("ky.kabloAc", "Câble de recharge AC branché"), new kotlin.Pair("ky.kabloDc", "Câble de recharge DC branché"),
                            new kotlin.Pair("ky.disariEnerji", "La voiture fournit de l’énergie (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Recharge commencée"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Recharge terminée"), new kotlin.Pair("ky.sarjDurdu", "Recharge arrêtée"), new kotlin.Pair("ky.sarjPlanlandi", "Recharge programmée")
                    )),
            new kotlin.Pair("ru", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "Поездки"), new kotlin.Pair("ky.sarjlar", "Зарядки"),
                            new kotlin.Pair("ky.olaylar", "События"), new kotlin.Pair("ky.olayAciklama", "Изменения замка, дверей, багажника, парковки и зарядки. Фиксируются при включённом автомобиле; хранится до {n} событий."),
                            new kotlin.Pair("ky.olayYok", "Событий пока нет. Здесь появляются изменения замка, дверей, багажника, парковки и зарядки."),
                            new kotlin.Pair("ky.sarjAciklama", "Сохраняется после окончания зарядки. Добавленная энергия рассчитывается по остатку энергии в батарее. Хранится до {n} сеансов."),
                            new kotlin.Pair("ky.sarjYok", "Зарядок пока нет. Они появятся здесь после окончания зарядки."),
                            new kotlin.Pair("ky.sure", "Длительность"), new kotlin.Pair("ky.eklenen", "Добавлено"), new kotlin.Pair("ky.tur", "Тип"),
                            new kotlin.Pair("ky.aracUyurken", "пока автомобиль спал"), new kotlin.Pair("ky.kilitlendi", "Автомобиль заблокирован"), new kotlin.Pair("ky.kilidiAcildi", "Автомобиль разблокирован"),
                            new kotlin.Pair("ky.acildi", "{ne}: открыто"), new kotlin.Pair("ky.kapandi", "{ne}: закрыто"), new kotlin.Pair("ky.parkEdildi", "Припаркован"),
                            new kotlin.Pair("ky.yolaCikildi", "Начало поездки"), new kotlin.Pair("ky.kabloCikarildi", "Зарядный кабель отключён"),
                            new kotlin.Pair("ky.kabloAc", "Подключён кабель зарядки AC"), new kotlin.Pair("ky.kabloDc", "Подключён кабель зарядки DC"),
                            new kotlin.Pair("ky.disariEnerji", "Автомобиль отдаёт энергию (V2L)"), new kotlin.Pair("ky.sarjBasladi", "Зарядка началась"),
                            new kotlin.Pair("ky.sarjTamamlandi", "Зарядка завершена"), new kotlin.Pair("ky.sarjDurdu", "Зарядка остановлена"), new kotlin.Pair("ky.sarjPlanlandi", "Зарядка запланирована")
                    )),
            new kotlin.Pair("th", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "ทริป"), new kotlin.Pair("ky.sarjlar", "การชาร์จ"),
                            new kotlin.Pair("ky.olaylar", "เหตุการณ์"), new kotlin.Pair("ky.olayAciklama", "การเปลี่ยนแปลงของล็อก ประตู ประตูท้าย การจอด และการชาร์จ บันทึกขณะรถเปิดอยู่ เก็บไว้สูงสุด {n} เหตุการณ์"),
                            new kotlin.Pair("ky.olayYok", "ยังไม่มีเหตุการณ์ การเปลี่ยนแปลงของล็อก ประตู ประตูท้าย การจอด และการชาร์จจะแสดงที่นี่"),
                            new kotlin.Pair("ky.sarjAciklama", "บันทึกเมื่อชาร์จเสร็จ พลังงานที่เพิ่มคำนวณจากพลังงานที่เหลือในแบตเตอรี่ เก็บไว้สูงสุด {n} ครั้ง"),
                            new kotlin.Pair("ky.sarjYok", "ยังไม่มีบันทึกการชาร์จ จะแสดงที่นี่เมื่อชาร์จเสร็จ"),
                            new kotlin.Pair("ky.sure", "ระยะเวลา"), new kotlin.Pair("ky.eklenen", "เพิ่มขึ้น"), new kotlin.Pair("ky.tur", "ประเภท"),
                            new kotlin.Pair("ky.aracUyurken", "ขณะรถพักเครื่อง"), new kotlin.Pair("ky.kilitlendi", "ล็อกรถแล้ว"), new kotlin.Pair("ky.kilidiAcildi", "ปลดล็อกแล้ว"),
                            new kotlin.Pair("ky.acildi", "{ne} เปิดแล้ว"), new kotlin.Pair("ky.kapandi", "{ne} ปิดแล้ว"), new kotlin.Pair("ky.parkEdildi", "จอดแล้ว"),
                            new kotlin.Pair("ky.yolaCikildi", "ออกเดินทางแล้ว"), new kotlin.Pair("ky.kabloCikarildi", "ถอดสายชาร์จแล้ว"),
                            new kotlin.Pair("ky.kabloAc", "เสียบสายชาร์จ AC แล้ว"), new kotlin.Pair("ky.kabloDc", "เสียบสายชาร์จ DC แล้ว"),
                            new kotlin.Pair("ky.disariEnerji", "รถกำลังจ่ายไฟออกภายนอก (V2L)"), new kotlin.Pair("ky.sarjBasladi", "เริ่มชาร์จแล้ว"),
                            new kotlin.Pair("ky.sarjTamamlandi", "ชาร์จเสร็จแล้ว"), new kotlin.Pair("ky.sarjDurdu", "หยุดชาร์จแล้ว"), new kotlin.Pair("ky.sarjPlanlandi", "ตั้งเวลาชาร์จแล้ว")
                    )),
            new kotlin.Pair("zh", B3.D_2.N(
                            new kotlin.Pair("ky.yolculuklar", "行程"), new kotlin.Pair("ky.sarjlar", "充电"),
                            new kotlin.Pair("ky.olaylar", "动态"), new kotlin.Pair("ky.olayAciklama", "上锁、车门、后备箱、驻车和充电的变化。车辆上电时记录；最多保留 {n} 条。"),
                            new kotlin.Pair("ky.olayYok", "暂无动态。上锁、车门、后备箱、驻车和充电的变化会显示在这里。"),
                            new kotlin.Pair("ky.sarjAciklama", "充电结束时记录。充入电量根据电池剩余电量计算。最多保留 {n} 次。"),
                            new kotlin.Pair("ky.sarjYok", "暂无充电记录。充电结束后会显示在这里。"),
                            new kotlin.Pair("ky.sure", "时长"), new kotlin.Pair("ky.eklenen", "充入"), new kotlin.Pair("ky.tur", "类型"),
                            new kotlin.Pair("ky.aracUyurken", "车辆休眠时"), new kotlin.Pair("ky.kilitlendi", "车辆已上锁"), new kotlin.Pair("ky.kilidiAcildi", "已解锁"),
                            new kotlin.Pair("ky.acildi", "{ne}已打开"), new kotlin.Pair("ky.kapandi", "{ne}已关闭"), new kotlin.Pair("ky.parkEdildi", "已驻车"),
                            new kotlin.Pair("ky.yolaCikildi", "已出发"), new kotlin.Pair("ky.kabloCikarildi", "充电枪已拔出"),
                            new kotlin.Pair("ky.kabloAc", "交流充电枪已插入"), new kotlin.Pair("ky.kabloDc", "直流充电枪已插入"),
                            new kotlin.Pair("ky.disariEnerji", "车辆正在对外放电（V2L）"), new kotlin.Pair("ky.sarjBasladi", "充电已开始"),
                            new kotlin.Pair("ky.sarjTamamlandi", "充电已完成"), new kotlin.Pair("ky.sarjDurdu", "充电已停止"), new kotlin.Pair("ky.sarjPlanlandi", "已预约充电")
                    ))
    );
}
