/*
 * An immutable value holding kanal, araMs, genislik, yukseklik and jpegKalite. Equality and the
 * hash both cover all five fields, and toString gives a readable form.
 */
package app.sync;

import app.hash.HashCombiner;
import app.hash.HashUtils;

public final class ImageSettings {
    public final int kanal;
    public final long araMs;
    public final int genislik;
    public final int yukseklik;
    public final int jpegKalite;

    /**
     * Parameter order differs from field order. Callers must pass (kanal, genislik, yukseklik,
     * araMs, jpegKalite), with the long araMs in fourth place.
     */
    public ImageSettings(int i, int i2, int i3, long l, int i4) {
        kanal = i;
        araMs = l;
        genislik = i2;
        yukseklik = i3;
        jpegKalite = i4;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ImageSettings)) return false;
        ImageSettings other = (ImageSettings) object;
        if (kanal != other.kanal) return false;
        if (araMs != other.araMs) return false;
        if (genislik != other.genislik) return false;
        if (yukseklik != other.yukseklik) return false;
        return jpegKalite == other.jpegKalite;
    }

    public final int hashCode() {
        // The hash folds kanal, then araMs, then genislik, passing 31 at each step, then
        // yukseklik, and adds jpegKalite last. These are the same five fields that equals
        // compares.
        int e = HashCombiner.combineInt(genislik,
                HashUtils.combineLong(Integer.hashCode(kanal) * 31, araMs, 31), 31);
        // This local shadows the field of the same name; this.yukseklik reads the field.
        int yukseklik = HashCombiner.combineInt(this.yukseklik, e, 31);
        return Integer.hashCode(jpegKalite) + yukseklik;
    }

    public final String toString() {
        return "Ayar(kanal=" + kanal + ", araMs=" + araMs + ", genislik=" + genislik + ", yukseklik=" + yukseklik + ", jpegKalite=" + jpegKalite + ")";
    }
}
