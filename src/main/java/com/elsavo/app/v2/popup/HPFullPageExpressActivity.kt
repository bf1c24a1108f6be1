package com.elsavo.app.v2.popup

import android.os.Bundle
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity

/** The full-page express-delivery announcement; its close button ends it. */
class HPFullPageExpressActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_full_page_express)
    }
}
