package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.ui.fragments.CountryChooserFragment

/**
 * The search page the add screen opens for a dialling code (page type 1, countries): the country
 * picker, which reports the picked Country to the screen that opened it.
 */
typealias SuggestionSearchFragment = CountryChooserFragment

/** The argument naming what the search page searches (1: countries). */
const val PAGE_TYPE = "page_type"
