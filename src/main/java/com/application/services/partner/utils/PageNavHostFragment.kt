package com.application.services.partner.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

/**
 * Hosts a page that goes back through its NavController (the customer-info and bank details pages) where a link
 * opens it by fragment transaction: the graph starts at the empty place the link came from and the page is
 * navigated to over it, so the page's navigateUp/popBackStack lands there, and the host then leaves as the
 * activity's back does.
 */
class PageNavHostFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        if (savedInstanceState == null) navController.navigate(args.getInt(KEY_PAGE), args.getBundle(KEY_PAGE_ARGS))
        val origin = navController.graph.startDestinationId
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // posted: the controller finishes its pop before the activity's back removes the host
            if (destination.id == origin) view?.post { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    companion object {
        private const val KEY_PAGE = "linked_page"
        private const val KEY_PAGE_ARGS = "linked_page_args"

        /** The host of [pageId] in the graph [graphId], the page getting [pageArgs]. */
        fun create(graphId: Int, pageId: Int, pageArgs: Bundle? = null) = PageNavHostFragment().apply {
            arguments = bundleOf(NavHostFragment.KEY_GRAPH_ID to graphId, KEY_PAGE to pageId, KEY_PAGE_ARGS to pageArgs)
        }
    }
}
