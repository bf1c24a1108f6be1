package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View

/** The header-and-list page's taps; [id] picks which: 0 the bottom button (runs its action), 1 the toolbar's back arrow. */
class HomeListGenericHeaderClickListener(private val fragment: HomeListGenericHeaderFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> fragment.getViewModel().bottomButtonLiveData.value?.clickAction
                ?.let { fragment.getViewModel().handleAction(it) }
            else -> fragment.activity?.onBackPressed()
        }
    }
}
