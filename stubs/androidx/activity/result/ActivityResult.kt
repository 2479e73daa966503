// Stand-in for androidx.activity.result.ActivityResult (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** The result code and data an Activity returned. */
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun toString() = "ActivityResult{resultCode=$resultCode, data=$data}"

    override fun describeContents() = data?.describeContents() ?: 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel) =
                ActivityResult(parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}
