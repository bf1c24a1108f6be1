package com.application.services.partner.order.models.reviews

import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData

/**
 * The report sheet of one reason as it is drawn: its title, the header card (picture, title, line
 * under it, background), the note under it, the reason's card, the submit button, the close and back
 * actions, and the picture and description settings the sheet follows.
 */
data class ReportReviewDetails(
    val title: String?,
    val imageUrl: String? = null,
    val headerDescData: TextData? = null,
    val headerTitleData: TextData? = null,
    val headerBGConfigData: BgConfigData? = null,
    val footerData: TextData? = null,
    val infoTitle: TextData? = null,
    val card: CardContainerData? = null,
    val submitButton: ButtonData? = null,
    val crossIconAction: ReportReviewState.IconAction? = null,
    val backIconAction: ReportReviewState.IconAction? = null,
    val imageUpload: ReportReviewState.ImageUploadConfig? = null,
    val textareaConfig: ReportReviewState.TextareaConfig? = null,
)
