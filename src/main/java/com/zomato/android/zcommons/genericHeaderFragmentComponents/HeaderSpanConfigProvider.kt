package com.zomato.android.zcommons.genericHeaderFragmentComponents

/** The header list's item at a position, for its grid's span sizes. */
class HeaderSpanConfigProvider(private val fragment: HomeListGenericHeaderFragment) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = fragment.getHeaderAdapter().getItem(position)
}
