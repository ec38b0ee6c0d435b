/*
 * A labelled device property (name, string resource id, value) that can travel through a Parcel.
 */
package app.cleaner.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val name: String,
    val nameResId: Int,
    val value: String
    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = DeviceInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, nameResId, value in this order. DeviceInfoCreator must read them back in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(nameResId)
        parcel.writeString(value)
    }
}
