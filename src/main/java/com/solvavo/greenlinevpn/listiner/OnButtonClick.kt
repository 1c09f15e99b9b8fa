/*
 * Callback that receives the TextView a number click came from.
 */
package com.solvavo.greenlinevpn.listiner

import android.widget.TextView

interface OnButtonClick {
    fun onNumberClick(tv: TextView)
}
