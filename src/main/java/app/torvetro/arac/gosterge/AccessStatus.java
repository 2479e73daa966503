package app.torvetro.arac.gosterge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two secure settings that switch the app's accessibility service on: the list of enabled
 * services and the master switch. report() builds the "erisim" part of the helper's status.
 */
public enum AccessStatus {
    PRIMARY("enabled_accessibility_services"),
    SECONDARY("accessibility_enabled");

    public final String key;

    AccessStatus(String key) {
        this.key = key;
    }

    /** The last apply result with the error, if any; only the error when nothing was applied. */
    public static JSONObject report(JSONObject result, String error) {
        try {
            JSONObject out = result == null ? new JSONObject().put("etkin", false) : new JSONObject(result.toString());
            if (error != null) out.put("hata", error);
            return out;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
