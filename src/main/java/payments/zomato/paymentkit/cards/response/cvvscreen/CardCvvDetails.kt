package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import java.io.Serializable

/** A saved card's CVV page as the server sends it with the card. */
class CardCvvDetails(
    @Expose @SerializedName("header") val header: String? = null,
    @Expose @SerializedName("page_description") val pageDescription: String? = null,
    @Expose @SerializedName("max_cvv_length") val maxCvvLength: Int? = null,
    @Expose @SerializedName("cvv_help_title") val cvvHelpTitle: String? = null,
    @Expose @SerializedName("cvv_details_popup") val cvvDetailsPopup: CvvDetailsPopup? = null,
    @Expose @SerializedName("consent_message") val consentMessage: String? = null,
    @Expose @SerializedName("consent_popup") val consentPopup: PopUp? = null,
    @Expose @SerializedName("card_consent") val cardConsent: CardConsentToken? = null,
    @Expose @SerializedName("submit_button") val submitButton: SubmitButton? = null,
    @Expose @SerializedName("proceed_without_securing") val proceedWithoutSecuring: ButtonData? = null,
    @Expose @SerializedName("top_banner") val topBannerData: TopBannerData? = null
) : Serializable

/** The banner over the CVV field: an icon, a text, its fill and border colours. */
class TopBannerData(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: String? = null,
    @Expose @SerializedName("border_color") val borderColor: String? = null
) : Serializable

/** The sheet that tells where a card's CVV is: a title, a subtitle and an image of the card's back. */
class CvvDetailsPopup(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("image") val image: String? = null
) : Serializable
