/*
 * Carries one price record with a required source and scope, optional AC, DC and single prices,
 * currency, text and millisecond timestamp, a legacy flag and an optional record name. It has
 * value semantics: equals compares all ten fields and hashCode mixes the same fields in the same
 * order with the multiply-by-31 scheme. Because of this, two records built from the same values
 * are interchangeable in sets and maps.
 */
package app.cache2

import java.util.Objects

class FuelPrice(
        val source: String,
        val scope: String,
        val acPrice: Double?,
        val dcPrice: Double?,
        val price: Double?,
        val currency: String?,
        val text: String?,
        val timestampMs: Long?,
        val legacy: Boolean,
        val recordName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelPrice) return false
        if (source != other.source) return false
        if (scope != other.scope) return false
        // Objects.equals treats two nulls as equal and otherwise uses Double.equals. So NaN
        // matches NaN and 0.0 differs from -0.0, consistent with Double.hashCode below.
        if (!Objects.equals(acPrice, other.acPrice)) return false
        if (!Objects.equals(dcPrice, other.dcPrice)) return false
        if (!Objects.equals(price, other.price)) return false
        if (currency != other.currency) return false
        if (text != other.text) return false
        // On nullable Long, != compares by value, so two distinct boxed timestamps with the same
        // millis are equal.
        if (timestampMs != other.timestampMs) return false
        if (legacy != other.legacy) return false
        if (recordName != other.recordName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + scope.hashCode()
        // A null field adds 0, so null and a value whose hash is 0 contribute the same. Equal
        // objects still always hash alike.
        result = 31 * result + (acPrice?.hashCode() ?: 0)
        result = 31 * result + (dcPrice?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (timestampMs?.hashCode() ?: 0)
        result = 31 * result + legacy.hashCode()
        result = 31 * result + (recordName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels in this text differ from the property names, and a null field prints as null.
        return "Fiyat(" +
                "kaynak=$source, " +
                "kapsam=$scope, " +
                "ac=$acPrice, " +
                "dc=$dcPrice, " +
                "fiyat=$price, " +
                "para=$currency, " +
                "metin=$text, " +
                "tarihMs=$timestampMs, " +
                "eski=$legacy, " +
                "kayitAdi=$recordName" +
                ")"
    }
}
