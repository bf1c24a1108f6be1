/*
 * Holds the header-and-list page's views: a refresh layout root, the header list, its back arrow,
 * the button row and the bottom button. It has no inflate or bind, so the caller must find and
 * pass every view.
 */
package com.zomato.android.zcommons.databinding

import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

/** The views of fragment_home_list_generic_header the header-and-list page binds; its fragment checks and builds it. */
class FragmentHomeListGenericHeaderBinding(
    private val rootView: SwipeRefreshLayout,
    val bottomButton: ZButton,
    val llButtons: LinearLayout,
    val rvBackArrow: ZIconFontTextView,
    val rvHeader: ZTouchInterceptRecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout
) : ViewBinding {
    /**
     * Returns the rootView it was built with; nothing here checks it against swipeRefreshLayout.
     */
    override fun getRoot(): SwipeRefreshLayout = rootView
}
