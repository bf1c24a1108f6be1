package com.application.services.partner.menu.home.models.menu

import android.text.InputFilter

/** One item field as its text picker shows it: the page title, the box's hints, filters and line counts, and the current text. */
data class MenuItemInfo(
    val title: String? = null,
    val layoutHint: String? = null,
    val editHint: String? = null,
    val text: String? = null,
    val filters: Array<InputFilter>? = null,
    val minLines: Int? = null,
    val maxLines: Int? = null,
)
