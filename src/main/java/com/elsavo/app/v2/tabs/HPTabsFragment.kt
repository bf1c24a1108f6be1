package com.elsavo.app.v2.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.elsavo.app.databinding.TabsBinding
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.ServiceableTabsInfo
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The supplies module's tabbed home, which the merchant terms page opens with the push data it was given ("data"):
 * it signs the outlet in to the module, shows the tabs the sign-in names whose pages the app holds ([pages]) and then
 * opens what the push data names (a tab, or a screen), once.
 */
class HPTabsFragment : BaseHPFragment() {

    lateinit var binding: TabsBinding

    val viewModel: HPTabsVM by activityViewModels()

    /** The tabs shown, in order. */
    var tabs: List<ServiceableTabsInfo.Tab> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_tabs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.tabsLiveData.observe(viewLifecycleOwner) { showTabs(it.filter { tab -> tab.type in pages }) }
        viewModel.selectedTab.observe(viewLifecycleOwner) { tab ->
            val index = tabs.indexOfFirst { it.type == tab.objectInstance?.type }
            if (index >= 0) binding.tabsVp.currentItem = index
        }
        viewModel.signIn()
    }

    private fun showTabs(shown: List<ServiceableTabsInfo.Tab>) {
        tabs = shown
        binding.tabsVp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = shown.size
            override fun createFragment(position: Int): Fragment = pages.getValue(shown[position].type)()
        }
        TabLayoutMediator(binding.tabs, binding.tabsVp) { tab, position -> tab.text = shown[position].title }.attach()
        arguments?.getParcelable<FireBaseData>("data")?.let { pushData ->
            requireArguments().remove("data")
            // A push naming one of the tabs (WALLET, ORDERS, ...) picks that tab; any other type opens its screen.
            val tab = shown.indexOfFirst { it.type == pushData.actionType }
            if (tab >= 0) binding.tabsVp.currentItem = tab else RedirectionController.redirect(this, pushData)
        }
    }

    companion object {
        /** The page of each tab type the app holds. */
        val pages: Map<String?, () -> Fragment> = mapOf(
            "HOME" to { HPHomeFragment() }, "ORDERS" to { HPOrderListingFragment() }, "WALLET" to { HPWalletFragment() }, "PROFILE" to { HPProfileFragment() },
        )
    }
}
