package com.elsavo.app.v2.rating

import android.os.Bundle
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity

/** The order rating page; its close buttons end it. */
class HPRatingActivityV2 : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating_v2)
    }
}
