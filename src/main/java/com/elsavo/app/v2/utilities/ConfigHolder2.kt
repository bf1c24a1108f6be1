package com.elsavo.app.v2.utilities

import com.google.gson.annotations.SerializedName

/** Keeps the supplies module's configuration as the server gave it: the profile's texts and icons, contact rows, invoice setting. */
object ConfigHolder2 {

    @Volatile
    private var config: Config? = null

    /** The configuration last kept, or null before one arrives. */
    @JvmStatic
    fun getConfig(): Config? = config

    @JvmStatic
    fun setConfig(config: Config?) {
        this.config = config
    }

    data class Config(
        @SerializedName("profile_meta") val profileMeta: ProfileMeta? = null,
        @SerializedName("contact_us") val contactUs: List<ContactUs>? = null,
        @SerializedName("print_hard_invoice") val printHardInvoice: PrintHardInvoice? = null,
    )

    /** The profile's help text and its rows' icons. */
    data class ProfileMeta(
        @SerializedName("help_text") val helpText: String? = null,
        @SerializedName("icon_path") val iconPath: IconPath? = null,
    )

    data class IconPath(@SerializedName("email_icon") val emailIcon: String? = null)

    /** A way to reach the module's team: its title and icon-font icon. */
    data class ContactUs(
        @SerializedName("title") val title: String? = null,
        @SerializedName("icon") val icon: Icon? = null,
    )

    data class Icon(
        @SerializedName("code") val code: String? = null,
        @SerializedName("color") val color: String? = null,
    )

    /** The paper-invoice setting's picture. */
    data class PrintHardInvoice(@SerializedName("image_url") val imageUrl: String? = null)
}
