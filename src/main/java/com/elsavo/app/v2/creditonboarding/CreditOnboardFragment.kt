package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment

/** The credit onboarding's first page; its view model's loading and next screen come through the merged observers. */
class CreditOnboardFragment : BaseHPFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_credit_onboard, container, false)
}
