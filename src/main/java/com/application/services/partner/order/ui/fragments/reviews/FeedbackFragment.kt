package com.application.services.partner.order.ui.fragments.reviews

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.application.services.partner.order.databinding.FeedbackBinding
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.FragmentListAdapter
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The order module's feedback tab (link `feedback`, the home's `feedback` tab): the outlet's reviews and its customer
 * complaints, as pages of one pager. The link that opened the tab goes to the reviews page; a
 * later one is handed to the first page when that page takes links.
 */
class FeedbackFragment : TabsBaseFragment() {
    @JvmField
    var binding: FeedbackBinding? = null

    private val deeplink: String? by lazy {
        arguments?.let { args -> (args.getParcelable<Uri>(ARG_DEEPLINK) ?: args.getString(ARG_DEEPLINK)?.let(Uri::parse))?.toString() }
    }

    /** The pages: the reviews, then the complaints. */
    @JvmField
    val adapterLazy: Lazy<FragmentListAdapter<Fragment>> = lazy {
        val pages = listOf(
            ReviewsFragment.newInstance(deeplink, false),
            CustomerIssuesFragment().apply { arguments = bundleOf(ARG_DEEPLINK to deeplink, "arg_show_toolbar" to false) },
        )
        FragmentListAdapter(childFragmentManager, lifecycle, pages)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_feedback

    override fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?) {
        val binding = FeedbackBinding.bind(inflated).also { binding = it }
        binding.viewPager.adapter = adapterLazy.value
        binding.viewPager.registerOnPageChangeCallback(FeedbackSwipeListener())
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.feedback_reviews else R.string.feedback_complaints)
        }.attach()
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        val pager = binding?.viewPager ?: return
        pager.post(FeedbackDeepLinkRunnable(this, uri, bundle))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private companion object {
        const val ARG_DEEPLINK = "deeplink"
    }
}
