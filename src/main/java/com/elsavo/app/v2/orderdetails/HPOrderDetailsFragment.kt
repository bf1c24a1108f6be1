package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elsavo.app.databinding.FragmentHpOrderDetailsBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.SwitchObserver

/**
 * The order details page: its tabs (summary, items, delivery, issues) over the activity's [HPOrderDetailsVM], the
 * tab the model picks, the bottom bar's calls to action and the screens the pages' taps open.
 */
class HPOrderDetailsFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpOrderDetailsBinding

    /** The order's model, shared with the tabs (the activity's). */
    lateinit var viewModel: HPOrderDetailsVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpOrderDetailsBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPOrderDetailsVM::class.java]
        binding.viewPager.adapter = PagesAdapter(this)
        viewModel.bottomCta.observe(viewLifecycleOwner, SwitchObserver(this, 1))
        viewModel.selectedTab.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { RedirectionController.redirect(this, it) }
        viewModel.toastLiveData.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.loadingCTA.observe(viewLifecycleOwner) { loading ->
            if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
    }

    /** The order's tabs, in the order [HPOrderDetailsVM.selectedTab] counts them. */
    class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HPOrderDetailsSummaryFragment()
            1 -> HPOrderDetailsItemsFragment()
            2 -> HPOrderDetailsDeliveryFragment()
            else -> HPOrderDetailsIssuesFragment()
        }
    }
}
