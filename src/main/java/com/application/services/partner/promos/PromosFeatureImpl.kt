package com.application.services.partner.promos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ads.view.AdsDiyHomeFragment
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.base.GrowthHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.SecondaryFeatureNavigator
import com.application.services.partner.utils.StringUtils

/**
 * Entry class of the promos module (zmfeaturepromos), loaded by name through getFeatureNavigator:
 * the growth pages the router's growth, offers and ads links name (the offer config and preview
 * pages with the link's query as the offer's parameters, the offers home, the growth tab, the replacement offer's tracking,
 * the promos home and a promo's create page, the ads history); names not listed yield null (the old offer config and the
 * replacement offer's config have no page).
 */
class PromosFeatureImpl : SecondaryFeatureNavigator {
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        "GrowthApprovalTrackingFragment" -> GrowthApprovalTrackingFragment().apply { arguments = forwardedArgs }
        "AdsDiyHomeFragment" -> AdsDiyHomeFragment().apply { arguments = forwardedArgs }
        "OffersHomeFragment" -> OffersHomeFragment.newInstance(forwardedArgs, false)
        "ReplacementOfferTracking" -> ReplacementOfferTrackingFragment().apply { arguments = forwardedArgs }
        // The offer pages take the link's query as the offer's parameters.
        "OfferConfigV2Fragment" -> OfferConfigV2Fragment().apply {
            arguments = (forwardedArgs ?: Bundle()).apply { putBundle("bundle", StringUtils.toBundle(linkQuery(forwardedArgs))) }
        }
        "OfferPreviewV2Fragment" -> OfferPreviewV2Fragment.newInstance(linkQuery(forwardedArgs))
        "growthhomefragment" -> GrowthHomeFragment().apply { arguments = forwardedArgs }
        // The promos link names no page (the router's growth group gives it none): the promos home, as the growth card opens it.
        null, "", "PromoHomeFragment" -> PromoHomeFragment.newInstanceForTabFrag(true)
        "AdsHistoryFragment" -> AdsHistoryFragment().apply { arguments = forwardedArgs }
        "CreatePromoFragment" -> linkQuery(forwardedArgs).let { query ->
            CreatePromoFragment.newInstance(query["category"].orEmpty(), query["type"].orEmpty(),
                query["promoId"].orEmpty(), query["defaultFill"] == "true")
        }
        else -> null
    }

    private fun linkQuery(args: Bundle?): Map<String, String> =
        StringUtils.getQueryMap(args?.getParcelable<Uri>("deeplink"))

    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment
}
