/*
 * Lays out a title above a list, then fetches the report reasons for the outlet and review id. It
 * shows the response's title and reason titles in the list. Tapping a reason opens the options
 * fragment through the host activity.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/**
 * Reporting a review (link `report-review?review_id=`): the reasons it may be reported for; the one tapped opens
 * its report sheet ([ReportReviewOptionsFragment]) with the link's arguments.
 */
class ReportReviewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(TextView(context).apply { setPadding(32, 32, 32, 16) })
            addView(ListView(context))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on the child order from onCreateView: the title is child 0 and the list is child
        // 1.
        val title = (view as LinearLayout).getChildAt(0) as TextView
        val list = view.getChildAt(1) as ListView
        // With no review_id argument, nothing is fetched and the page stays blank.
        val reviewId = arguments?.getString("review_id") ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The request runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed. On failure, the exception's message is shown in the title.
            runCatching { RetrofitHelper.createService(OrdersAPI::class.java, "Zomato-Android-Merchant").getReportReasons(AppPreferences.getResId(), reviewId) }
                .onSuccess { page ->
                    title.text = page.title
                    val reasons = page.reasons.orEmpty()
                    // List rows follow the order of reasons, so the tapped index maps straight
                    // back: row 2 opens reasons[2].id.
                    list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, reasons.map { it.title })
                    list.setOnItemClickListener { _, _, index, _ -> openReason(reviewId, reasons[index].id) }
                }
                .onFailure { title.text = it.message }
        }
    }

    private fun openReason(reviewId: String, reasonId: String?) {
        val sheet = ReportReviewOptionsFragment().apply {
            // A null reason id is passed as an empty string, and the sheet receives this
            // fragment's own extra_args bundle. The sheet opens only when the activity is a
            // BaseActivity.
            arguments = bundleOf("review_id" to reviewId, "report_reason_id" to reasonId.orEmpty(),
                "extra_args" to this@ReportReviewFragment.arguments?.getBundle("extra_args"))
        }
        (activity as? BaseActivity)?.openFragment(sheet)
    }
}
