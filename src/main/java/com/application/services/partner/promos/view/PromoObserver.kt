/*
 * Pushes an observed nullable Int state into the no-content view of either the intro screen or the
 * promo type screen, and attaches that screen's click action.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.application.services.partner.promos.databinding.IntroBinding
import com.application.services.partner.promos.databinding.TypeBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

// kind 0 serves the intro screen, any other value the promo type screen
class PromoObserver(

    val binding: ViewBinding,
    val fragment: PromoBaseFragment,
    val kind: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
            when (kind) {
                0 -> {
                    // These bare casts smart-cast binding, fragment and value for the lines below;
                    // a binding, fragment or value that does not match kind throws
                    // ClassCastException.
                    binding as IntroBinding
                    fragment as PromoIntroFragment
                    value as Int?
                    binding.ncv.setState(value, listener = PromoIntroFragment.NoContentClickAction(fragment))
                }
                else -> {
                    // The type binding's ncv needs an explicit cast before setState can be called.
                    binding as TypeBinding
                    fragment as PromoTypeFragment
                    value as Int?
                    (binding.ncv as NoContentView).setState(value, listener = PromoTypeFragment.NoContentClickAction(fragment))
                }
            }
    }
}
