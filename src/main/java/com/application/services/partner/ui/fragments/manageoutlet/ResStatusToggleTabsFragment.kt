/*
 * Builds a tabbed pager for the outlet status toggle and keeps the header title in step with the
 * selected page. onViewCreated looks up the layout's views, binds the same root a second time as
 * the header, wires the subtitle to the parent listener and posts the pager setup.
 * PageChangeListener retitles the header and sends an analytics event on each page selection.
 * Bindings exist only from onViewCreated to onDestroyView, and the listener only from onAttach to
 * onDetach; the null-safe calls then do nothing.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.MultiLayoutBinding2
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import java.lang.NullPointerException

/**
 * Fragment holding the tab layout and view pager of the outlet status toggle.
 * Taps on the header's subtitle are reported to the parent fragment.
 */
class ResStatusToggleTabsFragment : BaseFragment(R.layout.fragment_with_viewpager) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; pager setup captures it once through let,
     * so a null value skips that setup entirely.
     */
    private var _layoutBinding: MultiLayoutBinding2? = null
    /**
     * Header binding over the same root view; PageChangeListener reads it to change the title.
     */
    private var _toggleBinding: BottomSheetBinding? = null
    /**
     * The parent fragment if it implements ResStatusToggleListener, else null, in which case
     * subtitle taps are dropped.
     */
    private var listener: ResStatusToggleListener? = null

    /**
     * Both values are read from arguments on first use; with no arguments, the source is null and
     * the tab is 0.
     */
    private val sourceScreen: String? by lazy { arguments?.getString("arg_source_screen") }
    private val selectedTab: Int by lazy { arguments?.getInt("arg_selected_tab") ?: 0 }

    override fun onAttach(context: Context) {
        listener = parentFragment as? ResStatusToggleListener
        super.onAttach(context)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Dropping both bindings lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _toggleBinding = null
        _layoutBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Bind the layout's views by hand; a missing view fails with its resource name
        val divider = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider2))
        val tabLayout = androidx.viewbinding.ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_layout))
        val viewPager = androidx.viewbinding.ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager))
        
        _layoutBinding = MultiLayoutBinding2(
            view as ConstraintLayout,
            divider,
            tabLayout,
            viewPager,
            3
        )
        
        // The header is bound over the same ConstraintLayout root, so its title and subtitle views
        // must live in this fragment's layout.
        _toggleBinding = BottomSheetBinding.bind(_layoutBinding!!.asConstraintLayout())

        (_toggleBinding?.titleText as? TextView)?.text = ResourceUtils2.mContext.resources.getString(R.string.reason_to_go_offline)

        _toggleBinding?.subtitleText?.let {
            ViewUtils2.setClickListener(it) {
                listener?.onPanelDismissed()
            }
        }

        _layoutBinding?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The scope follows the view lifecycle, while the wait uses the fragment
                // lifecycle; CREATED is left only on destroy, so the block runs once per launch.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    binding.apply {
                        // Posting runs the pager setup on a later main-thread turn, after
                        // onViewCreated has returned.
                        view.post {
                            viewPager.adapter = ResStatusPagerAdapter(requireActivity())
                            // Keeps up to two pages on each side of the current one alive, so
                            // switching tabs does not rebuild them.
                            viewPager.offscreenPageLimit = 2
                            // Registered before currentItem is set below, so moving to a non-zero
                            // selectedTab also updates the title and sends the analytics event.
                            viewPager.registerOnPageChangeCallback(PageChangeListener(this@ResStatusToggleTabsFragment))
                            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                                tab.text = if (position == 0) {
                                    ResourceUtils2.mContext.resources.getString(R.string.reasons)
                                } else {
                                    ResourceUtils2.mContext.resources.getString(R.string.schedule_off_tab)
                                }
                            }.attach()
                            viewPager.currentItem = selectedTab
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the fragment to reach its header binding and sourceScreen on each page change.
     */
    private class PageChangeListener(
        private val fragment: ResStatusToggleTabsFragment,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            (fragment._toggleBinding?.titleText as? TextView)?.text = if (position == 1) {
                ResourceUtils2.mContext.resources.getString(R.string.schedule_off_time)
            } else {
                ResourceUtils2.mContext.resources.getString(R.string.reason_to_go_offline)
            }
            // The event carries the page position as text, the stored resId and sourceScreen,
            // which is null when the argument is absent.
            AnalyticsEvent2(
                "res_status_tab_switch",
                arrayOf(position.toString(), AppPreferences.getResId(), fragment.sourceScreen),
            ).send()
        }
    }
}
