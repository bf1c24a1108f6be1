/*
 * Gson model for an icon's font glyph and colour, read from the "font" and "font_color" keys.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IconFontInfo(
    @SerializedName("font") @Expose val iconFont: String? = null,
    @SerializedName("font_color") @Expose val iconFontColor: String? = null

)
