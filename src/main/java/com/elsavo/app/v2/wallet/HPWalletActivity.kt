/*
 * Hosts the wallet screen by placing a new HPWalletFragment into this activity's fragment
 * container. On creation it sets the status bar color and passes the launching intent's extras to
 * the fragment unchanged as its arguments.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpWalletBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.zomato.ui.atomiclib.data.GradientColorData

class HPWalletActivity : BaseHPActivity() {

    /**
     * setContentView runs on first access, which is the fragmentContainer lookup in onCreate after
     * super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityHpWalletBinding>(this, R.layout.activity_hp_wallet)
    }

    override fun applyHeaderColor(fromConfigApplied: Boolean, gradientColorData: GradientColorData?) {
        updateStatusBarColor(ViewUtils2.parseColorOrNull("#E4EEFA")!!, true)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyHeaderColor(false, null)
        val bundle = intent.extras
        val fragment = HPWalletFragment()
        fragment.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(binding.fragmentContainer.id, fragment)
        ft.commit()
    }


}
