/*
 * The type given at construction picks the branch. Type 0 pushes a new snippet list into the
 * adapter, first switching the recycler view to a staggered vertical grid when the view model asks
 * for one. Any other type opens a new GenericListingActivity from the API call and header data of
 * a ListingActionData.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.action.ListingActionData
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredGridRvLayoutManager
import java.util.ArrayList

class SnippetListObserver(private val listingFragment: GenericListingFragment,
                          private val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        with(listingFragment) {

            when (type) {
                0 -> {
                    val itemList = it as List<RecyclerItemData>?
                    (viewModel?.takeIf { it.shouldUseStaggeredLayout() == true })?.let { vm ->
                        val cols: Int = vm.getSnippetList()?.run {
                            maxOfOrNull { it.layoutData?.sectionCount ?: 1 }
                        } ?: 1

                        // Only staggered_horizontal snippets contribute span data.
                        val list =  (viewModel?.getSnippetList()?.filter {
                            it.layoutData?.layoutType == "staggered_horizontal"
                        }?.toMutableList() ?: mutableListOf())
                        val spanLookUpList = mutableListOf<SectionsData>()
                        list.forEach { item ->
                             item.layoutData?.let {
                                 // Every section of a snippet takes that snippet's sectionCount as
                                 // its span count, so each section of a snippet with a count of 2
                                 // gets a span of 2. The sections are collected in order for the
                                 // span lookup.
                                 it.sectionsData?.onEach { sectionsData ->
                                     sectionsData.spanCount = item.layoutData?.sectionCount ?: 1
                                 }?.let {
                                     spanLookUpList.addAll(it)
                                 }
                             }
                        }
                        val layoutManager = StaggeredGridRvLayoutManager(
                            StaggeredGridRvLayoutManager.Orientation.VERTICAL,
                            cols)
                        layoutManager.useSpanSizeLookup = true
                        layoutManager.isRtl = ViewUtils.isRtl()
                        layoutManager.spanSizeLookup = StaggeredGridRvLayoutManager.SpanSizeLookup(LocaleHolder(listingFragment, spanLookUpList, cols))
                        layoutManager.applyConfig()

                        // The grid replaces the current layout manager at full height, and the
                        // left and right margins are set to the mini spacing.
                        recyclerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                        recyclerView?.layoutManager = layoutManager
                        // Null keeps the top and bottom values as they are
                        recyclerView?.let {
                            ViewUtils.setMargins(it, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), null,
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), null)
                        }

                        recyclerView?.let {
                            // Bottom padding is set to topInset, and the other three paddings keep
                            // their current values.
                            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, topInset)
                        }
                    }
                    // This runs for both layouts, and a null list clears the adapter by setting an
                    // empty list.
                    adapter?.setData(itemList ?: ArrayList())
                }
                else -> {
                    val actionData = it as ListingActionData?
                    GenericListingActivity.start(activity, actionData?.apiCallData?.url, actionData?.apiCallData?.queryParams,
                        actionData?.headerData, actionData?.apiCallData?.postBody,
                        null, commonsTag, actionData?.isV18)
                }
            }
        }
    }
}
