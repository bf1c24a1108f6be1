package com.zomato.android.zcommons.search.data

/** What the search page hears from its suggestion rows' footer. */
interface AutoSuggestInteraction
