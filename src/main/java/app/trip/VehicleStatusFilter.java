/*
 * Validates integer vehicle status readings and reports changes against the last accepted values
 * as CarEvent records. The constructor seeds lastValues with the in-range entries of an initial
 * map. Each diffChanges call then checks every snapshot entry, updates lastValues and collects
 * events. Socket changes are debounced through pendingSocket, and gear changes are reported only
 * when they cross value 1.
 */
package app.trip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Araç durum değerlerini doğrular ve değişimlerini olay olarak çıkarır;
 * şarj soketi değişimi ancak yeni değer 10 sn korunursa bildirilir.
 */
public final class VehicleStatusFilter {

    public static final Set binaryFeatureKeys;

    static {
        B3.q.U(new String[]{"kilit", "kapi1", "kapi2", "kapi3", "kapi4",
                "kaput", "bagaj", "vites", "sarjSoketi", "sarjDurumu"});
        binaryFeatureKeys = B3.m_2.x0(
                new String[]{"kilit", "kapi1", "kapi2", "kapi3", "kapi4", "kaput", "bagaj"});
    }

    public final LinkedHashMap lastValues;
    public kotlin.Pair pendingSocket;
    /**
     * Counts pending socket changes that were dropped because the stored value came back before
     * confirmation.
     */
    public int socketChangeCount;

    /** Başlangıç durumunu alır: aralık dışı değerler alınmaz. */
    public VehicleStatusFilter(LinkedHashMap initial) {
        Map valid = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) initial.entrySet()) {
            String key = (String) entry.getKey();
            if (isValid(((Number) entry.getValue()).intValue(), key)) {
                valid.put(entry.getKey(), entry.getValue());
            }
        }
        this.lastValues = B3.D_2.W(valid);
    }

    /** Yeni okumaları son değerlerle karşılaştırır ve değişim olaylarını döndürür. */
    public ArrayList diffChanges(long nowMs, Map snapshot) {
        ArrayList result = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            String key = (String) entry.getKey();
            Integer rawNumber = (Integer) entry.getValue();
            if (rawNumber == null || !isValid(rawNumber, key)) continue;

            if (key.equals("sarjSoketi")) {
                int value = rawNumber;
                Integer last = (Integer) lastValues.get("sarjSoketi");
                CarEvent resolved = null;

                // With no stored socket value, the first valid reading is accepted silently,
                // without an event.
                if (last == null) {
                    lastValues.put("sarjSoketi", rawNumber);
                } else if (value == last) {
                    if (pendingSocket != null) socketChangeCount++;
                    pendingSocket = null;
                } else {
                    kotlin.Pair pending = pendingSocket;
                    // Example: with 1 stored, reading 3 at t=0 sets pending to (3, 0). Reading 3
                    // again at t=12000 passes 12000 >= 10000, so 3 is stored and an event stamped
                    // t=0 with old value 1 is returned. A different reading restarts the pending
                    // entry instead.
                    if (pending != null && ((Number) pending.getFirst()).intValue() == value) {
                        Number firstSeenMs = (Number) pending.getSecond();
                        if (nowMs - firstSeenMs.longValue() >= 10000) {
                            lastValues.put("sarjSoketi", rawNumber);
                            pendingSocket = null;
                            resolved = new CarEvent(firstSeenMs.longValue(),
                                    "sarjSoketi", value, last, null, null, null);
                        }
                    } else {
                        pendingSocket = new kotlin.Pair(rawNumber, nowMs);
                    }
                }
                if (resolved != null) result.add(resolved);
            } else {
                Integer last = (Integer) lastValues.get(key);
                // The new value is stored even when no event follows, for example on a key's first
                // reading or a gear change that stays on one side of 1.
                lastValues.put(key, rawNumber);
                if (last != null && !last.equals(rawNumber)) {
                    if (key.equals("vites")) {
                        // Example: gear 2 to 3 gives wasParked 0 and isParked 0, so no event is
                        // added. Gear 1 to 2 gives 1 and 0, so an event is added.
                        int wasParked = last == 1 ? 1 : 0;
                        int isParked = rawNumber == 1 ? 1 : 0;
                        if (wasParked == isParked) continue;
                    }
                    result.add(new CarEvent(nowMs, key, rawNumber, last, null, null, null));
                }
            }
        }
        return result;
    }

    /**
     * Ranges are sarjDurumu 0-15, sarjSoketi 1-5, kilit 1 or 2, and vites 1-6. Every other key,
     * including unknown ones, accepts only 0 or 1.
     */
    public static boolean isValid(int value, String key) {
        switch (key) {
            case "sarjDurumu":
                return 0 <= value && value < 16;
            case "sarjSoketi":
                return 1 <= value && value < 6;
            case "kilit":
                return value == 1 || value == 2;
            case "vites":
                return 1 <= value && value < 7;
        }
        return value == 0 || value == 1;
    }
}
