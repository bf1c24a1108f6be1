package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout

/**
 * The ads home (deep link `ads`): two tabs, creating ads (0) and tracking the outlet's ads (1).
 * Its pages share [AdsDiyRepository]; a page asks for the other tab through its selectedTab. The
 * link it opens with goes to the first page shown, which routes it on.
 */
class AdsDiyHomeFragment : Fragment() {

    private lateinit var repository: AdsDiyRepository
    private var tabs: TabLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ads_diy_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = AdsDiyRepository.create(this)
        val tabLayout = view.findViewById<TabLayout>(R.id.ads_diy_tabs)
        tabs = tabLayout
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ads_tab_create))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ads_tab_track))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (repository.selectedTab.value != tab.position) repository.selectedTab.value = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        repository.selectedTab.observe(viewLifecycleOwner) { showTab(it ?: TAB_CREATE) }
        if (savedInstanceState == null) repository.selectedTab.value = arguments?.getInt(ARG_TAB, TAB_CREATE) ?: TAB_CREATE
    }

    private fun showTab(position: Int) {
        tabs?.let { if (it.selectedTabPosition != position) it.getTabAt(position)?.select() }
        val tag = "ads_tab_$position"
        if (childFragmentManager.findFragmentByTag(tag)?.isVisible == true) return
        // The opening link goes to the first page only; later switches open the page plain.
        val args = Bundle()
        if (childFragmentManager.fragments.isEmpty()) {
            arguments?.getParcelable<Uri>(ARG_DEEPLINK)?.let { args.putParcelable(ARG_DEEPLINK, it) }
        }
        val page = childFragmentManager.findFragmentByTag(tag) ?: pageFor(position, args)
        childFragmentManager.beginTransaction().replace(R.id.ads_diy_container, page, tag).commitAllowingStateLoss()
    }

    /** Tab 1 tracks the outlet's ads; any other tab creates them. */
    private fun pageFor(position: Int, args: Bundle): Fragment =
        (if (position == TAB_TRACK) AdsTrackingFragment() else AdsHomeFragment()).apply { arguments = args }

    override fun onDestroyView() {
        tabs = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_DEEPLINK = "deeplink"
        const val ARG_TAB = "tab"
        const val TAB_CREATE = 0
        const val TAB_TRACK = 1

        /** The ads home opened on [tab], with the link [uri] to route on inside it. */
        @JvmStatic
        fun newInstance(uri: Uri?, tab: Int): AdsDiyHomeFragment = AdsDiyHomeFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DEEPLINK, uri)
                putInt(ARG_TAB, tab)
            }
        }

        @JvmStatic
        fun newInstanceWithTab(tab: Int): AdsDiyHomeFragment = newInstance(null, tab)
    }
}
