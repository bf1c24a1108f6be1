/*
 * Parcelable data for a titled selection over a list of InputSelectionItem choices with a button
 * label.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputSelectionData(
    val title: String?,
    val items: List<InputSelectionItem>,
    val buttonText: String?,
    val type: String?
): Parcelable
