package com.application.services.partner.promos.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The promos home of the growth tab: the outlet's promos, and a button to create one (the promo
 * types). Links to it open the promos intro ("promo-info") or a promo's create page
 * ("promo-create", with its type, category, promo and whether to fill defaults).
 */
class PromoHomeFragment : BaseFragment(), DeepLinkHandler {

    /** Opened from a tab (the growth tab) rather than as a page of its own. */
    val isTabFrag: Boolean get() = arguments?.getBoolean(KEY_IS_TAB_FRAG) ?: false

    private val containerId = R.id.promoListContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val listContainer = FrameLayout(context).apply { id = containerId }
        val create = SushiButton(context).apply {
            text = context.getString(R.string.promo_create_new)
            setOnClickListener { addFragment(PromoTypeFragment()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(listContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(create)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(LIST_TAG) == null) {
            childFragmentManager.beginTransaction().add(containerId, PromoListFragment(), LIST_TAG).commitNow()
        }
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        uri ?: return
        when (uri.pathSegments.lastOrNull() ?: uri.host) {
            "promo-info" -> addFragment(PromoIntroFragment())
            "promo-create" -> addFragment(
                CreatePromoFragment.newInstance(
                    uri.getQueryParameter("category").orEmpty(),
                    uri.getQueryParameter("type").orEmpty(),
                    uri.getQueryParameter("promoId")?.takeIf { it.isNotBlank() }.orEmpty(),
                    uri.getBooleanQueryParameter("defaultFill", false),
                )
            )
        }
    }

    companion object {
        private const val KEY_IS_TAB_FRAG = "is_tab_frag"
        private const val LIST_TAG = "PromoListFragment"

        fun newInstanceForTabFrag(isTabFrag: Boolean): PromoHomeFragment =
            PromoHomeFragment().apply { arguments = bundleOf(KEY_IS_TAB_FRAG to isTabFrag) }
    }
}
