/*
 * Opens the supplies credit detail screen: onCreate inflates its data-binding layout and makes it
 * the activity's content.
 */
package com.elsavo.app.loyalty

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityCreditManagementDetailBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies credit's detail page (layout `activity_credit_management_detail`); its back click closes it. */
class CreditManagementDetailActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires the superclass onCreate call; skipping it throws at launch.
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityCreditManagementDetailBinding>(this, R.layout.activity_credit_management_detail)
    }
}
