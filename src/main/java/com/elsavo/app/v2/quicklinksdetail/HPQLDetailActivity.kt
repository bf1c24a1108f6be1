package com.elsavo.app.v2.quicklinksdetail

import android.os.Bundle
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity

/** The quick link's page (its fragment, HPQLDetailFragment, shows the rails); its model's close event ends it. */
class HPQLDetailActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_ql_detail)
    }
}
