package com.elsavo.app.v2.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpReferralV2Binding
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies module's referral page: its card's referral code is checked by [viewModel]. */
class HpReferralActivityV2 : BaseHPActivity() {

    val viewModel: HpReferralVM by lazy { ViewModelProvider(this)[HpReferralVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityHpReferralV2Binding>(this, R.layout.activity_hp_referral_v2)
        setupBaseObservers(viewModel)
    }
}
