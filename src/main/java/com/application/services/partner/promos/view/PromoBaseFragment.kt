package com.application.services.partner.promos.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.promos.viewmodels.PromoTypesViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The base of the promo pages. A page that names its layout ([getLayoutId]) has it inflated and
 * its views handed to [bindViews]; links the page opens go through it ([onDeepLinkOpened] hears
 * each) to the activity.
 */
abstract class PromoBaseFragment : BaseFragment(), DeepLinkRouter {

    /** The activity's promo types (the intro and types pages share them). */
    protected fun promoTypesViewModel(): PromoTypesViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory { initializer { PromoTypesViewModel(PromoRepository.instance) } })[PromoTypesViewModel::class.java]

    /** The page's layout; 0 for a page that makes its own view. */
    open fun getLayoutId(): Int = 0

    /** Rows a page shows while its first load runs; none by default. */
    open fun getPlaceholderItems(): List<ListItem>? = null

    /** The page's views, once inflated from [getLayoutId]. */
    open fun bindViews(view: View, savedInstanceState: Bundle?) {}

    /** A link the page opened, before the activity routes it. */
    open fun onDeepLinkOpened(uri: Uri?, extras: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutId().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getLayoutId() != 0) bindViews(view, savedInstanceState)
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        onDeepLinkOpened(uri, bundle)
        (activity as? DeepLinkRouter)?.routeDeepLink(uri, bundle)
    }
}
