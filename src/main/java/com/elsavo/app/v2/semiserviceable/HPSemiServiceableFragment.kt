package com.elsavo.app.v2.semiserviceable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.camera.core.DispatchAdapter
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpSemiServiceableBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The supplies home's reduced page, for an outlet the module serves only in part: the page's widgets (pull to load
 * again), or an empty state whose button goes to the home's action.
 */
class HPSemiServiceableFragment : BaseHPFragment() {

    private lateinit var binding: FragmentHpSemiServiceableBinding

    lateinit var viewModel: HPSemiServiceableViewModel

    /** The home's model (the host's), which the empty state's button hands its tap to. */
    lateinit var parentViewModel: HPHomeVM

    var widgetsAdapter: HPWidgetAdapter? = null

    fun getBinding(): FragmentHpSemiServiceableBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_semi_serviceable, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HPSemiServiceableViewModel::class.java]
        parentViewModel = ViewModelProvider(requireActivity())[HPHomeVM::class.java]
        widgetsAdapter = HPWidgetAdapter()
        binding.widgetsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.widgetsRv.adapter = widgetsAdapter
        binding.refreshView.setOnRefreshListener(DispatchAdapter(REFRESH_CASE, this, binding.refreshView))
        binding.emptyStateLayout.emptyStateButton.setOnClickListener(NpsClickDispatcher(this, 23))
        viewModel.widgetsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 18))
        viewModel.toastLiveData.observe(viewLifecycleOwner, SwitchObserver(this, 11))
        viewModel.errorEvent.observe(viewLifecycleOwner, DispatchingObserver(this, 5))
        viewModel.refresh()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    companion object {
        /** DispatchAdapter's refresh case past its numbered ones: this page's pull to refresh. */
        private const val REFRESH_CASE = 23
    }
}
