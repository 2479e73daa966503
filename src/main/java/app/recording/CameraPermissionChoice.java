/*
 * An immutable choice of three flags: camera, listen and speak. A mask-driven copy keeps selected
 * fields from an existing choice. Equality, hash code and text form all cover the three flags in
 * that order.
 */
package app.recording;

import app.hashing.HashUtils;
import app.torvetro.arac.byd.HashMix;

public final class CameraPermissionChoice {
    public final boolean cameraEnabled;
    public final boolean listenEnabled;
    public final boolean speakEnabled;

    public CameraPermissionChoice(boolean cameraEnabled, boolean listenEnabled, boolean speakEnabled) {
        this.cameraEnabled = cameraEnabled;
        this.listenEnabled = listenEnabled;
        this.speakEnabled = speakEnabled;
    }

    /** Varsayılan argümanlı kopya: maskede işaretli alanlar için mevcut değer korunur. */
    public static CameraPermissionChoice copy(CameraPermissionChoice choice, boolean cameraEnabled, boolean listenEnabled, boolean speakEnabled, int defaultMask) {
        // Mask bit 1 keeps the camera flag, bit 2 keeps listen and bit 4 keeps speak. For example,
        // a mask of 5 keeps camera and speak from choice and takes listen from the argument. A
        // mask of 0 uses all three arguments.
        boolean newCamera = (defaultMask & 1) != 0 ? choice.cameraEnabled : cameraEnabled;
        boolean newListen = (defaultMask & 2) != 0 ? choice.listenEnabled : listenEnabled;
        boolean newSpeak = (defaultMask & 4) != 0 ? choice.speakEnabled : speakEnabled;
        return new CameraPermissionChoice(newCamera, newListen, newSpeak);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPermissionChoice)) return false;
        CameraPermissionChoice that = (CameraPermissionChoice) o;
        if (this.cameraEnabled != that.cameraEnabled) return false;
        if (this.listenEnabled != that.listenEnabled) return false;
        return this.speakEnabled == that.speakEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash folds camera, then listen, then speak with factor 31, matching the fields that
        // equals compares.
        int h = HashMix.mixBoolean(Boolean.hashCode(cameraEnabled) * 31, 31, listenEnabled);
        return Boolean.hashCode(speakEnabled) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KameraIzinSecimi(kamera=");
        sb.append(this.cameraEnabled);
        sb.append(", dinle=");
        sb.append(this.listenEnabled);
        sb.append(", konus=");
        // Prints as KameraIzinSecimi(kamera=true, dinle=false, konus=true).
        return HashUtils.appendBooleanAndString(sb, this.speakEnabled, ")");
    }
}
