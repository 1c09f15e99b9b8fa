/*
 * Holds the privacy policy link that the settings Privacy row opens.
 */
package com.solvavo.greenlinevpn.util

object FirebaseConstants {
    const val PRIVACY_POLICY_LINK = "https://greenlinevpn.example/privacy"
}
