/*
 * Parcelable holder for a ConnectionInfo and an AppsFlyerEvent. It writes them back to back into
 * one parcel by calling each one's own writeToParcel, and rebuilds them with each one's CREATOR.
 */
package com.solvavo.greenlinevpn.model

import android.os.Parcel
import android.os.Parcelable

class InstallStatus(
    var connectionInfo: ConnectionInfo = ConnectionInfo(),
    var appsFlyerEvent: AppsFlyerEvent = AppsFlyerEvent()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write the ConnectionInfo and AppsFlyerEvent objects to the parcel
        connectionInfo.writeToParcel(parcel, 0)
        appsFlyerEvent.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallStatus> {

        override fun createFromParcel(parcel: Parcel): InstallStatus {
            return InstallStatus(
                connectionInfo = ConnectionInfo.CREATOR.createFromParcel(parcel),
                appsFlyerEvent = AppsFlyerEvent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InstallStatus?> {
            return arrayOfNulls(size)
        }
    }
}
