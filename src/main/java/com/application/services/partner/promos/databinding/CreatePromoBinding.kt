package com.application.services.partner.promos.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The create-promo page's views that follow its state: its submit button, enabled once the promo can be made. */
class CreatePromoBinding(
    private val rootView: View,
    val submitButton: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
