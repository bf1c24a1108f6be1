package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A button a server message may carry; its callers only hold and pass it on. */
@Parcelize
class ButtonConfig : Parcelable
