/*
 * Parcelable creator for DeviceInfoModel, which leaves all field reading to that class's Parcel
 * constructor.
 */
package app.cleaner.model

import android.os.Parcel
import android.os.Parcelable
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel

class DeviceInfoModelCreator : Parcelable.Creator<DeviceInfoModel> {
    override fun createFromParcel(parcel: Parcel): DeviceInfoModel {
        return DeviceInfoModel(parcel)
    }

    /**
     * Returns a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<DeviceInfoModel?> {
        return arrayOfNulls(size)
    }
}
