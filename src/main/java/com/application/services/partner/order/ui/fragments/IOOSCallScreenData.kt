/*
 * Immutable parcelable bundle of what a call screen for one order shows and needs: texts, image,
 * order and item ids, row index, rejection details, and optional post-call texts and buttons.
 * @Parcelize generates the Parcel writing and reading, so each property type must be something
 * Parcel can carry.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.order.models.CallCustomerPostActionBtn
import com.application.services.uikit.utils.ButtonData
import kotlinx.parcelize.Parcelize

/**
 * Callers must always supply the non-null orderId, rejectionMessageId, itemIds, rowIndex and
 * callCustomerMandatory; the last four properties default to null.
 */
@Parcelize
data class IOOSCallScreenData(
    val title: AppMessage?,
    val subtitle: AppMessage?,
    val imageUrl: String?,
    val orderId: String,
    val rejectionMessageId: Int,
    val itemIds: List<String>,
    val rowIndex: Int,
    val callCustomerMandatory: Boolean,
    val rejectionFeedbackInfo: RejectionFeedbackInfo?,
    val callCustomerPostActionTitle: AppMessage? = null,
    val callCustomerPostActionSubTitle: AppMessage? = null,
    val negativeActionButtonData: ButtonData? = null,
    val callCustomerPostActionBtnData: CallCustomerPostActionBtn? = null
): Parcelable
