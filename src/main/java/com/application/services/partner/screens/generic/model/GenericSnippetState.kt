/*
 * Immutable snapshot of what the generic snippet screen renders: the list items, loading and
 * failure flags, an error message, the page title, the toolbar image and its collapse flag, and
 * the footer controls. Every field has a default, so GenericSnippetState() is the empty, idle
 * starting state.
 */
package com.application.services.partner.screens.generic.model

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GenericSnippetState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    /** Whether the last load failed. */
    val isFailed: Boolean = false,
    val errorMessage: SingleUseValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val collapsingToolbarImage: ZMImageConfig? = null,
    val isToolbarCollapsible: Boolean = false,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
    val footerTitle: TextData? = null,
)
