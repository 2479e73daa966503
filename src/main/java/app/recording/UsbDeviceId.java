/*
 * Immutable USB identity made of an id, a vendor id and a product id, with equality over all
 * three.
 */
package app.recording;

public final class UsbDeviceId {

    public final int id;

    public final int vendorId;

    public final int productId;

    public UsbDeviceId(int id, int vendorId, int productId) {
        this.id = id;
        this.vendorId = vendorId;
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsbDeviceId)) {
            return false;
        }
        UsbDeviceId that = (UsbDeviceId) other;
        // Two instances are equal only when all three ids match.
        if (this.id != that.id) {
            return false;
        }
        if (this.vendorId != that.vendorId) {
            return false;
        }
        return this.productId == that.productId;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        // Integer.hashCode returns the value itself, so id 1, vendor 2 and product 3 give (1 * 31
        // + 2) * 31 + 3 = 1026.
        int result2 = ((result * 31) + Integer.hashCode(this.vendorId)) * 31;
        return result2 + Integer.hashCode(this.productId);
    }

    @Override
    public final String toString() {
        return "Usb(kimlik=" + this.id + ", uretici=" + this.vendorId + ", urun=" + this.productId + ")";
    }
}
