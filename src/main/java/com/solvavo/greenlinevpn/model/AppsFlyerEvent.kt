/*
 * Parcelable pair of an organic flag and an afSub1 string, written and read back in the same
 * order.
 */
package com.solvavo.greenlinevpn.model

import android.os.Parcel
import android.os.Parcelable

class AppsFlyerEvent(
    var isOrganic: Boolean = true,
    var afSub1: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 for true and 0 for false; createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (isOrganic) 1 else 0)
        parcel.writeString(afSub1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppsFlyerEvent> {

        override fun createFromParcel(parcel: Parcel): AppsFlyerEvent {
            return AppsFlyerEvent(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppsFlyerEvent?> {
            return arrayOfNulls(size)
        }
    }
}
