package com.application.services.partner.zmfeaturetour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigator
import com.application.services.partner.zmfeaturetour.ui.home.TourHomeFragment

/**
 * Entry class of the product tour module (zmfeaturetour), loaded by name through
 * getFeatureNavigator: the router's `tour` link asks it for its "HomeFragment"; other names yield null.
 */
class TourFeatureImpl : FeatureNavigator {
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        "HomeFragment" -> TourHomeFragment().apply { arguments = forwardedArgs }
        else -> null
    }

    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment
}
