/*
 * Hosts the drawer widget list, sharing the activity-scoped SideNavVM with any other page of the
 * activity that uses it. Setup mirrors the account page, but dismissal goes through an
 * ObserverDispatcher and no data load is started here. It reloads on refresh and turns results of
 * launched screens into the view model's refresh events.
 */
package com.elsavo.app.v2.navigationview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentSideNavBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class SideNavFragment : BaseHPFragment() {

    private lateinit var binding: FragmentSideNavBinding
    private lateinit var viewModel: SideNavVM
    private var widgetAdapter: HPWidgetAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSideNavBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity == null || activity?.isFinishing == true) return

        // A fresh adapter is made for each created view, so a recreated view does not reuse the
        // previous list.
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = widgetAdapter
        }

        // Non-null here because the guard above returned when activity was null.
        viewModel = ViewModelProvider(activity!!).get(SideNavVM::class.java)
        viewModel.widgetConfigs.observe(viewLifecycleOwner) { widgetAdapter?.submitList(it) }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            RedirectionController.redirect(requireActivity(), it)
        }
        // Dismissal closes the drawer that holds this fragment.
        viewModel.dismissEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))

        bindViewModel(viewModel)
    }

    override fun onRefresh() {
        viewModel.fetchSideDrawerData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, and request codes not listed below, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only the emission matters; no payload is passed.
                11 -> viewModel.refreshAccountEvent.value =
                    null

                18 -> {
                    // Null when data is absent, so the home refresh fires only for an explicit
                    // true extra.
                    val refreshHome = data?.getBooleanExtra("intent_refresh_home", false)
                    with(viewModel) {
                        if (refreshHome == true) refreshHomeEvent.value = null
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
