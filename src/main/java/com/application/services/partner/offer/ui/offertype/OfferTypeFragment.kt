/*
 * Shows the offer kinds fetched from the offers API as title rows, with the charge as each row's
 * subtitle and a "Set up" action. Tapping a row opens the link stored in its extraData.
 * onViewCreated attaches the list and loads it, and onDestroyView detaches it again. Loading runs
 * in the view lifecycle's scope, so it is cancelled when the view goes.
 */
package com.application.services.partner.offer.ui.offertype

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.offer.data.OfferRepository
import com.application.services.partner.offer.data.OffersApi
import com.application.services.partner.promos.databinding.OfferTypeBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/**
 * The offers tab's first page: the kinds of offer the outlet can set up, each with what it charges,
 * from the backend; a kind's "Set up" opens its config page (its link). [updateCharges] loads them again.
 */
class OfferTypeFragment : BaseFragment(R.layout.fragment_offer_type), ListItemListener {

    /**
     * Built on first use from a Retrofit service, and shared by every load for the fragment's
     * lifetime.
     */
    private val repository by lazy {
        OfferRepository(RetrofitHelper.createService(OffersApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * TitleVR is the only renderer and gets this fragment as its listener, so row taps reach
     * onItemClick.
     */
    private val adapter by lazy { ListAdapter(listOf(TitleVR(this))) }

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: OfferTypeBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OfferTypeBinding.bind(view)
        view.findViewById<RecyclerView>(R.id.rv_offer_types).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OfferTypeFragment.adapter
        }
        // Runs on each view creation, so a page rebuilt from the back stack loads fresh kinds.
        updateCharges()
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here and can't keep the destroyed
        // RecyclerView.
        view?.findViewById<RecyclerView>(R.id.rv_offer_types)?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /** Loads the offer kinds and their charges again. */
    fun updateCharges() {
        // With no view, viewLifecycleOwner would throw, so a call before onViewCreated or after
        // onDestroyView does nothing.
        viewLifecycleOwnerLiveData.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // On success, the rows replace the list, and a null types list shows as empty. On
            // failure, an error is shown only while a context exists.
            repository.getOfferTypes().onSuccess { response ->
                adapter.submitList(response.types.orEmpty().map { type ->
                    TitleData(
                        id = type.id,
                        title = TextData(type.title),
                        subtitle = TextData(type.charge),
                        actionText = TextData(getString(R.string.offer_type_set_up)),
                        extraData = type.deeplink,
                    )
                })
            }.onFailure { e ->
                context?.let { ViewUtils2.showError(it, e.message) }
            }
        }
    }

    /** A kind's "Set up": opens its config page. */
    override fun onItemClick(item: ListItem, position: Int) {
        // Rows whose extraData isn't a String are ignored. Nothing opens unless the activity is a
        // DeepLinkRouter.
        val link = (item as? TitleData)?.extraData as? String ?: return
        (activity as? DeepLinkRouter)?.let { PartnerUtils.navigateToDeepLink(it, Uri.parse(link)) }
    }
}
