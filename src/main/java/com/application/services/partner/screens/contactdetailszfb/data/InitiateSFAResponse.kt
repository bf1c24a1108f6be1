package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The answer to starting a contact's verification: the code screen's texts (toolbar header, title,
 * subtitle naming where the code went, a security note, the continue button) and [results], the
 * token the entered code is checked against. A refused start ("failed") carries its message and
 * may carry popups: a full-screen warning when [isPopupRequired], else a dialog.
 */
@Parcelize
data class InitiateSFAResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("popup_responses") val popupResponses: List<SFAPopup>? = null,
    @SerializedName("is_popup_required") val isPopupRequired: Boolean? = null,
    @SerializedName("header") val header: SFAHeader? = null,
    @SerializedName("title") val title: SFAComponent? = null,
    @SerializedName("subtitle") val subtitle: SFAComponent? = null,
    @SerializedName("security_info") val securityInfo: SFAComponent? = null,
    @SerializedName("button") val button: SFAComponent? = null,
    @SerializedName("results") val results: SFAResults? = null,
) : Parcelable

@Parcelize
data class SFAHeader(
    @SerializedName("title") val title: SFAComponent? = null,
    @SerializedName("subtitle") val subtitle: SFAComponent? = null,
) : Parcelable

@Parcelize
data class SFAComponent(
    @SerializedName("text") val text: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("deeplink") val deeplink: SFADeeplink? = null,
) : Parcelable

@Parcelize
data class SFADeeplink(@SerializedName("url") val url: String? = null) : Parcelable

/** A warning about the contact: title, message, detail, and two actions (footer, quaternary) with their links. */
@Parcelize
data class SFAPopup(
    @SerializedName("primary_component") val primaryComponent: SFAComponent? = null,
    @SerializedName("secondary_component") val secondaryComponent: SFAComponent? = null,
    @SerializedName("tertiary_component") val tertiaryComponent: SFAComponent? = null,
    @SerializedName("footer_component") val footerComponent: SFAComponent? = null,
    @SerializedName("quaternary_component") val quaternaryComponent: SFAComponent? = null,
) : Parcelable

/**
 * What the verification runs on: the contact kind ("phone" or "email"), the token the code goes
 * with, whether the settings page opens afterwards, and the change it makes (add or update).
 */
@Parcelize
data class SFAResults(
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("reference_token") val referenceToken: String? = null,
    @SerializedName("settings_redirect") val settingsRedirect: Boolean? = null,
    @SerializedName("operation") val operation: String? = null,
) : Parcelable
