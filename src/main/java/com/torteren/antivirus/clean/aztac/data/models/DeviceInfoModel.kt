/*
 * Bundles a display name, a name resource id, background and icon ints, and a list of DeviceInfo
 * entries, and flattens them into a Parcel through writeToParcel and the Parcel constructor.
 */
package com.torteren.antivirus.clean.aztac.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cleaner.model.DeviceInfo
import app.cleaner.model.DeviceInfoModelCreator

@Keep
data class DeviceInfoModel(
    val name: String = "",
    val nameResId: Int = 0,
    val imgBg: Int = 0,
    val icon: Int = 0,
    val list: List<DeviceInfo> = listOf()
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: one string, three ints, then the typed
     * list. The !! asserts throw if the string or the list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(DeviceInfo.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(nameResId)
        parcel.writeInt(imgBg)
        parcel.writeInt(icon)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = DeviceInfoModelCreator()
    }
}
