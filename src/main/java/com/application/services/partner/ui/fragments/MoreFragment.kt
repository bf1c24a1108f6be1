package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentMoreBinding
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewmodels.ProfileViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.ActionItem2
import com.application.services.partner.ui.viewrenderers.ActionItem2VR
import com.application.services.partner.ui.viewrenderers.CardWithOptionsListVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.lazyTimeFormat
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.customviews.ClickCallbackForwarder
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.text.SimpleDateFormat

/**
 * The "More" page (deep link more): cards of options (the orders, badged with the running orders' count; the
 * outlet's settings; help), each opening its link. Its logout state (the profile sheet's flow, over the same model)
 * shows once the page observes through the merged dispatchers; the page also refreshes the outlet's scheduled time off.
 */
class MoreFragment : BaseFragment(R.layout.fragment_more) {
    var binding: FragmentMoreBinding? = null
    var moreItemsAdapter: ListAdapter? = null

    val moreViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext()))[ProfileViewModel::class.java]
    }

    /** The home's model, when the page is on the home. */
    val tabbedViewModel: TabbedMainViewModel?
        get() = (activity as? TabbedMainActivity)?.mainViewModel

    val resId: String
        get() = AppPreferences.getResId()

    /** How the time off's start and end read. */
    val dateFormat: SimpleDateFormat
        get() = lazyTimeFormat.value

    fun requireMoreItemsAdapter(): ListAdapter = checkNotNull(moreItemsAdapter) { "The More page has no list yet" }

    /** The schedule was asked for within the last minute. */
    fun shouldSkipScheduleRefresh(): Boolean = moreViewModel.isScheduleFresh()

    /** An option tapped: its link opens. */
    class OptionClickListener(val fragment: MoreFragment) : ListItemListener {
        override fun onItemClick(item: ListItem, position: Int) {
            val option = item as? ActionItem2 ?: return
            openDeepLink(fragment.requireActivity(), option.deeplink, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = FragmentMoreBinding.bind(view)
        binding = b
        b.toolbar.title = getString(R.string.more)
        val adapter = ListAdapter(listOf(optionsCard(OptionClickListener(this))))
        moreItemsAdapter = adapter
        b.moreList.layoutManager = LinearLayoutManager(view.context)
        b.moreList.adapter = adapter
        moreViewModel.moreItems.observe(viewLifecycleOwner) { items -> items?.data?.let { adapter.submitList(it) } }
        moreViewModel.loadMoreItems()
        // The schedule is asked with the running orders' count once it is counted again.
        val model = moreViewModel
        val resId = resId
        tabbedViewModel?.refreshActiveOrdersCount { model.refreshSchedule(it, resId) } ?: model.refreshSchedule(0, resId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        moreItemsAdapter = null
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun optionsCard(listener: ListItemListener) = CardWithOptionsListVR(
            listOf(ActionItem2VR(listener) as ViewRenderer<ListItem, BindingViewHolder<ListItem>>)
        )

        /** A plain dialog over [fragment]: [message], with [positive] going to [listener] and [negative] only closing it. */
        fun showLogoutWarning(fragment: Fragment, message: String?, positive: String?, negative: String?, listener: (Int) -> Unit) {
            val context = fragment.context ?: return
            val dialog = BoxDialog(context, message, "")
            dialog.buildIcon(ResourceUtils2.getString(R.string.iconfont_logout))
            dialog.setPositiveButton(positive, listener = ClickCallbackForwarder(listener))
            dialog.setNegativeButton(negative)
            dialog.show()
        }
    }
}
