package com.application.services.partner.statistics.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import lorvabex.fragment.ReportingFragment

/**
 * A reporting tab's load (kind 1, the only one): a result ends the pull-to-refresh spinner; the rows go to the list
 * with the tab's header, the empty view shown when there are none; a failure says why.
 */
class ReportingResultObserver(private val fragment: ReportingFragment, private val kind: Int) : Observer<Resource<List<ListItem>>> {
    override fun onChanged(value: Resource<List<ListItem>>) {
        if (kind != 1 || value.status == Resource.ResourceStatus.LOADING) return
        val binding = fragment._binding ?: return
        binding.swipeRefresh.isRefreshing = false
        if (value.status == Resource.ResourceStatus.SUCCESS) {
            val rows = value.data.orEmpty()
            fragment.bindStickyHeader(fragment.viewModel?.stickyHeader)
            binding.ncv.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter?.submitList(rows)
        } else {
            if (fragment.adapter?.itemCount == 0) binding.ncv.visibility = View.VISIBLE
            fragment.context?.let { ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, it, value.message) }
        }
    }
}
