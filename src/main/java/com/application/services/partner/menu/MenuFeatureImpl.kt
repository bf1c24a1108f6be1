package com.application.services.partner.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.LegacyFeatureNavigator

/**
 * Entry class of the menu module (zmfeaturemenu), loaded by name through getFeatureNavigator: the menu page (the Menu
 * tab's "MenuFragment", and no name for the menu_v3 link) and the inventory (inventory-view); names not listed yield null.
 */
class MenuFeatureImpl : LegacyFeatureNavigator {
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        null, "MenuFragment", "RestaurantMenuFragment" -> RestaurantMenuFragment().apply { arguments = forwardedArgs }
        "InventoryViewFragment" -> InventoryViewFragment().apply { arguments = forwardedArgs }
        else -> null
    }

    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment
}
