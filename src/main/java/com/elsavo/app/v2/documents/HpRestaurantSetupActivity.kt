/*
 * Shows the outlet setup layout; no view model is attached.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpRestSetupBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The sign-up's outlet setup page; its back button closes it. */
class HpRestaurantSetupActivity : BaseHPActivity() {

    /**
     * Inflated with no parent, and first created when onCreate passes its root to setContentView.
     */
    val binding: ActivityHpRestSetupBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_hp_rest_setup, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
