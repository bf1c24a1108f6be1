/*
 * Shows one level of the help tree as a list. refresh asks SupportViewModel for the option named
 * in the arguments, and the option's title and sub-options then fill the title and the rows. The
 * empty-state event goes to FragmentObserver, which calls back showEmptyState. A tapped row is
 * passed to SupportActionUtils with the current title as its source.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.support.databinding.FragmentNewSupportBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.order.rejectitem.FragmentObserver
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.SupportOptionVR
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.OnItemClickListener

/**
 * The options under one option of the help tree (the "option-list" link's "support_option_id"; the root when none),
 * each opening its own page; an empty or failed list shows why (through the merged [FragmentObserver], kind 2), a
 * failed one with a retry.
 */
class NewSupportFragment : BaseFragment(R.layout.fragment_new_support) {

    /**
     * Set in onViewCreated, so the row listener and showEmptyState must not run before the view
     * exists, or this lateinit read throws.
     */
    lateinit var fragmentBinding: FragmentNewSupportBinding
    private lateinit var viewModel: SupportViewModel

    /**
     * Declared before adapter, whose initializer runs at construction and captures this listener;
     * in the reverse order it would capture null.
     */
    private val listener = object : OnItemClickListener {
        override fun onItemClicked(item: ListItem?, position: Int) {
            val option = item as? SupportOptionData ?: return
            // The title shown at the moment of the tap goes in twice, once as a one-item list and
            // once as a string; the order and option ids come straight from the arguments and are
            // null when absent.
            SupportActionUtils().openOption(
                this@NewSupportFragment, option, arrayListOf(fragmentBinding.title.text.toString()),
                arguments?.getString("order_id"), null, arguments?.getString("support_option_id"),
                fragmentBinding.title.text.toString(), "support_option_list"
            )
        }

        override fun onItemChildClicked(item: ListItem?, position: Int, action: String?) {}
    }
    private val adapter = ListAdapter(listOf(SupportOptionVR(listener, SupportUtils())))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = FragmentNewSupportBinding.bind(view)
        fragmentBinding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        fragmentBinding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this, ViewModelFactory(view.context.applicationContext))[SupportViewModel::class.java]
        // A null option clears the title and empties the list; otherwise each sub-option becomes
        // one row.
        viewModel.optionDetailEvent.observe(viewLifecycleOwner) { option ->
            fragmentBinding.title.text = option?.title?.text
            adapter.setData(option?.subOptions.orEmpty().map { SupportOptionData(it) })
        }
        viewModel.emptyStateEvent.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        refresh()
    }

    /** Loads the option's list again. */
    fun refresh() = viewModel.fetchOption(arguments?.getString("support_option_id"))

    /** Why the list is empty ([code] 0: no options, 1: they could not be loaded), with a retry when [retry] is given. */
    fun showEmptyState(code: Int?, retry: (() -> Unit)?) {
        // A null code hides the empty state. Code 0 picks the no-options text, and any other code
        // picks the failed text. For example, code 1 with a retry shows the failed text and the
        // button, while code 0 with a null retry shows the no-options text and no button.
        fragmentBinding.emptyState.isVisible = code != null
        fragmentBinding.emptyText.setText(if (code == 0) R.string.support_no_options else R.string.support_options_failed)
        fragmentBinding.retry.isVisible = retry != null
        fragmentBinding.retry.setOnClickListener { retry?.invoke() }
    }

    companion object
}
