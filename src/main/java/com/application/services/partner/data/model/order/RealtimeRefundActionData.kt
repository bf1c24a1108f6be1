package com.application.services.partner.data.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a complaint's live refund sheet offers; the app only carries it. */
@Parcelize
class RealtimeRefundActionData : Parcelable
