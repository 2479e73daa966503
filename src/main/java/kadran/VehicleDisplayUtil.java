package kadran;

import app.torvetro.arac.byd.AracModelleri;
import app.torvetro.arac.byd.ModelTanimi;

/** Checks and geometry GostergeMain applies to each request before it touches the cluster. */
public final class VehicleDisplayUtil {
    /** Speed readings older than this close the cluster. */
    private static final long MAX_AGE_MS = 3_000L;
    /** An inset may take at most this share of the cluster's side. */
    private static final float MAX_INSET = 0.45f;

    private VehicleDisplayUtil() {
    }

    /** The speed was read at most three seconds ago and is a number. */
    public static boolean isFresh(long nowMs, long readAtMs, double speed) {
        long age = nowMs - readAtMs;
        return readAtMs > 0L && age >= 0L && age <= MAX_AGE_MS && Double.isFinite(speed);
    }

    /** A Java package name such as com.example.app. */
    public static boolean isValidPackage(String name) {
        return name != null && name.length() <= 255
                && name.matches("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");
    }

    /** A side's inset as a share of the cluster: not a number counts as none. */
    public static float inset(double share) {
        if (!Double.isFinite(share) || share < 0.0) return 0f;
        return (float) Math.min(share, MAX_INSET);
    }

    /**
     * The AutoContainer size code: the user's choice (29, 30 or 31) when set by hand, else the one
     * the model table gives for the car's type code; -1 when unknown.
     */
    public static int sizeCode(int typeCode, int chosenCode, String platform, boolean manual) {
        if (manual) return chosenCode >= 29 && chosenCode <= 31 ? chosenCode : -1;
        ModelTanimi model = AracModelleri.INSTANCE.tipten(typeCode < 0 ? null : typeCode);
        Integer code = model == null ? null : model.getGostergeBoyutKodu();
        return code == null ? -1 : code;
    }

    /** {x, y, width, height} of the drawing area inside a width x height cluster. */
    public static int[] layout(int width, int height, float left, float right, float top, float bottom) {
        int x = Math.round(width * left);
        int y = Math.round(height * top);
        int w = Math.max(1, width - x - Math.round(width * right));
        int h = Math.max(1, height - y - Math.round(height * bottom));
        return new int[]{x, y, w, h};
    }
}
