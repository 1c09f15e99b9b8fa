/*
 * Mutable server entry with an id and two strings, defaulting to -1 and empty text.
 */
package com.solvavo.greenlinevpn.model

class ServerModel(
    var id: Int = -1,
    var name: String = "",
    var imageAddress: String = ""
)
