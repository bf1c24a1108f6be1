/*
 * Draws the order's delivery tab from the order model that the activity owns, so every tab reads
 * the same state. The view is inflated with the themed inflater and a widget list is set up. The
 * model's delivery info then goes to an ObserverDispatcher with code 4 while the view lives.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpOrderDetailsDeliveryBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/** The order's delivery tab: the delivery's widgets and the chat row. */
class HPOrderDetailsDeliveryFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpOrderDetailsDeliveryBinding
    lateinit var viewModel: HPOrderDetailsVM

    /** Made with the view; null before it. */
    var widgetsAdapter: HPWidgetAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpOrderDetailsDeliveryBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is scoped to the activity, not this fragment, so this tab shares it with the
        // details page and its other tabs.
        viewModel = ViewModelProvider(requireActivity())[HPOrderDetailsVM::class.java]
        widgetsAdapter = HPWidgetAdapter()
        binding.widgetsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.widgetsRv.adapter = widgetsAdapter
        // Tied to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.deliveryInfo.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
    }
}
