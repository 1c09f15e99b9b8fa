// Stand-in for com.blongho.country_data.World (the country-data library), which no registry
// serves here. Flags are plain placeholder images in stubs/res, one colour a country, for the
// nine countries of the server list.
package com.blongho.country_data

import android.content.Context

object World {
    private val flags = mapOf(
        "fr" to R.drawable.flag_fr,
        "es" to R.drawable.flag_es,
        "de" to R.drawable.flag_de,
        "gb" to R.drawable.flag_gb,
        "ie" to R.drawable.flag_ie,
        "ca" to R.drawable.flag_ca,
        "us" to R.drawable.flag_us,
        "br" to R.drawable.flag_br,
        "jp" to R.drawable.flag_jp
    )

    /**
     * The flags are this stand-in's own resources, so there is nothing to load.
     */
    fun init(context: Context) {
    }

    /**
     * The drawable of the flag for a two-letter country code, or 0 (no image) for any other code.
     */
    fun getFlagOf(code: String?): Int = flags[code?.lowercase()] ?: 0
}
