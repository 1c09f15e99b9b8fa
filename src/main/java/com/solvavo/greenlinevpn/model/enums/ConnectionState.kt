/*
 * Names the two connection states: connected and disconnected.
 */
package com.solvavo.greenlinevpn.model.enums

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED
}
