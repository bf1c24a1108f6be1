package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.viewmodels.AdsContentViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsFAQItemVR
import com.application.services.partner.promos.databinding.AdsContentListBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * An ads page listing questions or terms with their answers ([kind]: the FAQ, the ad guidelines, the
 * ad contract), each opening on a tap; the page shows its state through [observeStatus].
 */
abstract class AdsContentListFragment : AdsBaseFragment() {

    var binding: AdsContentListBinding? = null
    lateinit var viewModel: AdsContentViewModel
    val mAdapter = ListAdapter(listOf(AdsFAQItemVR()))

    abstract val kind: String

    override val layoutId: Int
        get() = R.layout.ads_content_list

    /** Hooks the page's no-content view to [AdsContentViewModel.status]. */
    abstract fun observeStatus()

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        binding = AdsContentListBinding.bind(view)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        viewModel = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance()))[AdsContentViewModel::class.java]
        viewModel.items.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        observeStatus()
        if (viewModel.items.value == null) load()
    }

    fun load() = viewModel.load(kind)

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
