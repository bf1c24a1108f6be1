package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import java.io.Serializable

/** What the title-image sheet shows: a title, a subtitle and an image (by its URL). */
class TextTextImageGenericBottomSheetData(
    val title: String?,
    val subtitle: String?,
    val image: String?
) : Serializable
