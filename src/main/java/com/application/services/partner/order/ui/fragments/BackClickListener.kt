package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** A page's back button (its toolbar's navigation, [kind] 5): goes back as the system back does. */
class BackClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 5) fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
