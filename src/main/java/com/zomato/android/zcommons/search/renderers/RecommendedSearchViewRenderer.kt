package com.zomato.android.zcommons.search.renderers

/** The search page's row of recommended searches; its taps go to the page through [Interaction]. */
class RecommendedSearchViewRenderer {

    /** The page's side of the recommended searches row. */
    interface Interaction
}
