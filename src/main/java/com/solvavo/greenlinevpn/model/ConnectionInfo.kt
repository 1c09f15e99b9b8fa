/*
 * Parcelable record of whether a connection is up and its ConnectionState. It writes an Int and
 * then the enum constant's name, and reads them back in that order.
 */
package com.solvavo.greenlinevpn.model

import android.os.Parcel
import android.os.Parcelable

import com.solvavo.greenlinevpn.model.enums.ConnectionState

class ConnectionInfo(
    var isConnected: Boolean = false,
    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isConnected) 1 else 0) // Convert boolean to int
        parcel.writeString(connectionState.name) // Serialize enum as string
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectionInfo> {

        override fun createFromParcel(parcel: Parcel): ConnectionInfo {
            return ConnectionInfo(
                isConnected = parcel.readInt() != 0,
                connectionState = ConnectionState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ConnectionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
