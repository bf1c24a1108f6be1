package com.application.services.partner.order.models

import android.os.Parcelable
import com.application.services.partner.data.model.StyledText
import kotlinx.parcelize.Parcelize

/** What the complaint feedback sheet shows: the backend's answer to the outlet's feedback on a complaint, and its button. */
@Parcelize
data class ComplaintFeedbackData(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val backgroundImageUrl: String?,
    val buttonText: String,
    val buttonUrl: String?,
    val pageData: List<StyledText>,
) : Parcelable
