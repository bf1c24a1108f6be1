package com.application.services.partner.ui.fragments

import android.os.Parcelable
import com.application.services.uikit.snippet.FilterRVData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** What the filter selector sheet shows: its title, its confirm text and the filters to pick from. */
@Parcelize
data class FilterScreenData(
    val title: String?,
    val buttonText: String?,
    val filters: @RawValue List<FilterRVData>?,
) : Parcelable
