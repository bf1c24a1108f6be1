package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * A merged toolbar back-arrow listener (part M's kind): [type] names the page. Written for the case
 * the replacement offer tracking page passes, 9: back through the activity's back handling. Other
 * types are not written.
 */
class NavigationClickListener(private val fragment: BaseFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            9 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
