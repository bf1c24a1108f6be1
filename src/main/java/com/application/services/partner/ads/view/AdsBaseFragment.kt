package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * Base of the ads pages (the ads home's create tab, the ad preview): inflates the page's layout,
 * hands its views to [bindViews], holds the ads home's shared state ([diyRepository]) and routes
 * the links the page is given to [handleDeeplink].
 */
abstract class AdsBaseFragment : BaseFragment(), DeepLinkHandler {

    abstract val layoutId: Int

    /** Whether the page takes a pull to refresh. */
    open val allowsRefresh: Boolean = true

    /** The ads home's shared state, when the page sits in it. */
    var diyRepository: AdsDiyRepository? = null

    abstract fun bindViews(view: View, savedInstanceState: Bundle?)

    /** A link routed to this page; the pages that route links override it. */
    open fun handleDeeplink(deeplink: Uri?, source: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view, savedInstanceState)
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) = handleDeeplink(uri, bundle)

    override fun isLoginRequired(): Boolean = false
}

/** The ads home this page sits in (its nearest enclosing one), null for a page opened on its own. */
fun Fragment.getDiyHomeFragment(): AdsDiyHomeFragment? {
    var parent = parentFragment
    while (parent != null) {
        if (parent is AdsDiyHomeFragment) return parent
        parent = parent.parentFragment
    }
    return null
}
