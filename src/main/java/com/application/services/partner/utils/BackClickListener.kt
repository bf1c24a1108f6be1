package com.application.services.partner.utils

import android.view.View
import androidx.fragment.app.Fragment

/** The video page's back arrow: goes back as the system back does. */
class BackClickListener(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
