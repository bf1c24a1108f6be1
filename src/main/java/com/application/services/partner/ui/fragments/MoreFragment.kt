package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import com.application.services.partner.R

/**
 * The "More" page (deep link more): the outlet's other sections. The tree holds no section list
 * for it, so the page shows its title and the empty state.
 */
class MoreFragment : BaseFragment(R.layout.plain_list_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPlainPage(view, R.string.more)
    }

    companion object
}
