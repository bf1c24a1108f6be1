package com.elsavo.app.v2.serviceable

import android.view.View

/** The supplies home's click listener; [id] picks what a tap does. 1: the search card opens the search. */
class FragmentClickListener(
    private val fragment: HPServiceableFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            1 -> fragment.openSearch()
        }
    }
}
