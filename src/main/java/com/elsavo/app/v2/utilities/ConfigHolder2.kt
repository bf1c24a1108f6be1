package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.google.gson.annotations.SerializedName

/**
 * Keeps the supplies module's configuration as the server gave it: the profile's texts and icons, contact rows, invoice
 * setting, in-app update, whether screens may be captured, the order rating's scale and the address page's floors.
 */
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

    @Volatile
    private var configResponse: ConfigResponse? = null

    /** The module's own configuration response last kept (its support contact), or null before one arrives. */
    @JvmStatic
    fun getConfigResponse(): ConfigResponse? = configResponse

    @JvmStatic
    fun setConfigResponse(configResponse: ConfigResponse?) {
        this.configResponse = configResponse
    }

    /** The module's configuration response: the support team's contact. */
    data class ConfigResponse(@SerializedName("ContactUs") val contactUs: ContactUsPhone? = null)

    /** The support team's phone number. */
    data class ContactUsPhone(@SerializedName("Phone") val phone: String? = null)

    data class Config(
        @SerializedName("ProfileMeta") val profileMeta: ProfileMeta? = null,
        @SerializedName("ContactUs") val contactUs: List<ContactUs>? = null,
        @SerializedName("PrintHardInvoice") val printHardInvoice: PrintHardInvoice? = null,
        @SerializedName("InAppUpdate") val inAppUpdate: InAppUpdate? = null,
        @SerializedName("ScreenCaptureEnabled") val screenCaptureEnabled: Boolean? = null,
        @SerializedName("Rating") private val rating: Rating? = null,
        @SerializedName("LocationMeta") val locationMeta: LocationMeta? = null,
    ) {
        /** The order rating's scale. */
        fun rating(): Rating? = rating
    }

    /** The outlet address page's options: the floors an outlet can be on. */
    data class LocationMeta(@SerializedName("Floors") val floors: List<String>? = null)

    /** The order rating's scale: one meta per score. */
    class Rating(@SerializedName("Metas") private val metas: List<RatingMeta>? = null) {
        fun metas(): List<RatingMeta>? = metas
    }

    /** A score of the rating scale and its label. */
    class RatingMeta(
        @SerializedName("Value") private val value: Int? = null,
        @SerializedName("Label") private val label: String? = null,
    ) {
        fun value(): Int? = value

        fun label(): String? = label
    }

    /** Whether the home offers the app's update from Google Play. */
    data class InAppUpdate(@SerializedName("Enabled") val enabled: Boolean? = null)

    /** The profile's help text and its rows' icons. */
    data class ProfileMeta(
        @SerializedName("HelpText") val helpText: String? = null,
        @SerializedName("IconPath") val iconPath: IconPath? = null,
    )

    data class IconPath(@SerializedName("EmailIcon") val emailIcon: String? = null)

    /** A way to reach the module's team: its title and icon-font icon. */
    data class ContactUs(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Icon") val icon: Icon? = null,
    )

    data class Icon(
        @SerializedName("Code") val code: String? = null,
        @SerializedName("Color") val color: String? = null,
    )

    /** The paper-invoice setting's picture, and the popups its switch shows: on (success) and off (consent). */
    data class PrintHardInvoice(
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("SuccessPopup") val successPopup: GSTConsentPopupData? = null,
        @SerializedName("ConsentPopup") val consentPopup: GSTConsentPopupData? = null,
    )
}
