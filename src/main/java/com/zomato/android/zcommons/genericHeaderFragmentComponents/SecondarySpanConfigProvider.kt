package com.zomato.android.zcommons.genericHeaderFragmentComponents

/** The secondary (top) list's item at a position, for its grid's span sizes. */
class SecondarySpanConfigProvider(private val fragment: HomeListGenericHeaderFragment) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = fragment.getSecondaryAdapter().getItem(position)
}
