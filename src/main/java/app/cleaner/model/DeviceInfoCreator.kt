/*
 * Rebuilds a DeviceInfo from a Parcel, reading fields in the order writeToParcel wrote them.
 */
package app.cleaner.model

import android.os.Parcel
import android.os.Parcelable

class DeviceInfoCreator : Parcelable.Creator<DeviceInfo> {

    override fun createFromParcel(parcel: Parcel): DeviceInfo {
        // A null string in the parcel throws here because of the !! checks.
        return DeviceInfo(
            name = parcel.readString()!!,
            nameResId = parcel.readInt(),
            value = parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<DeviceInfo?> {
        return arrayOfNulls(size)
    }
}
