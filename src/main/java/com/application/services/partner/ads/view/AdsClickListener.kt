package com.application.services.partner.ads.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.promos.view.PromoDetailFragment

/**
 * The ads and promos pages' taps, one listener class for several of them: [kind] says which, and
 * what [owner] is. 6: the promo detail page's back arrow goes back as the system's back does (the
 * page first closes a step of its own).
 */
class AdsClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            6 -> (owner as PromoDetailFragment).backPress()
        }
    }

    private fun Fragment.backPress() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
