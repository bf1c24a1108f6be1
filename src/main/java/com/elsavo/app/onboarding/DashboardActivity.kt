package com.elsavo.app.onboarding

import android.os.Bundle
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.home.HPHomeFragment

/** The supplies home a new outlet lands on after the sign-up's success page: the module's home page. */
class DashboardActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HPHomeFragment()).commit()
        }
    }
}
