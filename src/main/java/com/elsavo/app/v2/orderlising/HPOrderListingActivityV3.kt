/*
 * Hosts HPOrderListingFragment in the container view: onCreate passes the intent extras on as the
 * fragment's arguments and replaces the container's content with it; reading binding inflates and
 * sets the layout.
 */
package com.elsavo.app.v2.orderlising

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpOrderListingV3Binding
import com.elsavo.app.v2.base.BaseHPActivity

class HPOrderListingActivityV3 : BaseHPActivity() {
    private val binding: ActivityHpOrderListingV3Binding by lazy {
        DataBindingUtil.setContentView<ActivityHpOrderListingV3Binding>(
            this, R.layout.activity_hp_order_listing_v3
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        val fragment = HPOrderListingFragment()
        // Extras may be null; the fragment's view model then gets null in onArguments.
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(binding.container.id, fragment, null)
        }.commit()
    }

}
