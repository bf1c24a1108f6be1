package com.elsavo.app.onboarding

import android.os.Bundle
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.tabs.HPTabsFragment

/** The supplies home a new outlet lands on after the sign-up's success page (and the "HOME" redirection): the module's tabs and home. */
class DashboardActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HPTabsFragment()).commit()
        }
    }
}
