package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The full-screen warning of a refused contact change: its texts and two actions, each with an optional link. */
@Parcelize
data class WarningUIData(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val primaryText: String?,
    val primaryUrl: String?,
    val secondaryText: String?,
    val secondaryUrl: String?,
) : Parcelable
