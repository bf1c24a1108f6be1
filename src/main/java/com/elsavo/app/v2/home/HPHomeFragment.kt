package com.elsavo.app.v2.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.elsavo.app.databinding.FragmentHpHomeBindingImpl
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The supplies module's home: by the outlet's serviceability it holds the full home, the reduced one or the
 * not-serviced page in its container, under a toolbar.
 */
class HPHomeFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpHomeBindingImpl

    /** The home's model, shared with the home's other pages in the activity. */
    val viewModel: HPHomeVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_home, container, false)
        return binding.root
    }

    /** The page for the outlet's serviceability goes in the container (the merged `DispatchingObserver` case 24). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.serviceabilityState.observe(viewLifecycleOwner, DispatchingObserver(this, 24))
        setTabs(viewModel)
        if (savedInstanceState == null) viewModel.loadServiceability()
    }

    /** The toolbar's placeholder, shown while the home is semi-serviceable. */
    fun getSemiServiceableView(): View = binding.semiServiceableView

    /** The toolbar's content for a serviceable home. */
    fun getServiceableView(): View = binding.serviceableView
}
