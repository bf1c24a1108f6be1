package com.application.services.partner.ui.fragments

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView

/** Shows [view] (plain_list_page) as the page [title] with nothing to list yet; its toolbar goes back. */
internal fun Fragment.showPlainPage(view: View, @StringRes title: Int) {
    view.findViewById<Toolbar>(R.id.pageToolbar).apply {
        setTitle(title)
        setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }
    view.findViewById<NoContentView>(R.id.pageEmptyState).setState(3)
}
