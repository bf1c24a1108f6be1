package com.elsavo.app.v2.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpLoginBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies module's sign-in page. */
class HpLoginActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityHpLoginBinding>(this, R.layout.activity_hp_login)
    }
}
