package com.elsavo.app.referral

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ReferEarnBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies module's refer-and-earn page: the offer's title, description and code, with copy and share. */
class HPReferralActivity : BaseHPActivity() {

    val bindingLazy = lazy { DataBindingUtil.setContentView<ReferEarnBinding>(this, R.layout.activity_referral) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingLazy.value.backHiv.setOnClickListener { finish() }
    }
}
