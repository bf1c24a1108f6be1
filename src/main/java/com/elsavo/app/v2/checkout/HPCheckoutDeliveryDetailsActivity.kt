/*
 * Shows the supplies checkout's delivery details page: onCreate sets its layout through data
 * binding, and its model comes from the activity's ViewModelProvider.
 */
package com.elsavo.app.v2.checkout

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpCheckoutDeliveryDetailsBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies checkout's delivery details page. */
class HPCheckoutDeliveryDetailsActivity : BaseHPActivity() {

    /**
     * Lazy so the provider runs only on first read, once the activity is attached, and hands back
     * the same model across configuration changes.
     */
    val viewModel: HPCheckoutDeliveryDetailsVM by lazy { ViewModelProvider(this)[HPCheckoutDeliveryDetailsVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityHpCheckoutDeliveryDetailsBinding>(this, R.layout.activity_hp_checkout_delivery_details)
    }
}
