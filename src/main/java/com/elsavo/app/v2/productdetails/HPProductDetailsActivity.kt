package com.elsavo.app.v2.productdetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpProductDetailsBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** Hosts a product's page; its launch extras (the product's "data", or "ProductId" and "Source") are the page's arguments. */
open class HPProductDetailsActivity : BaseHPActivity() {

    val binding: ActivityHpProductDetailsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_product_details)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = binding.fragmentContainer.id
        // A recreated activity keeps the page its fragment manager restores.
        if (savedInstanceState == null) {
            val fragment = createPage()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    /** The product page this activity hosts. */
    open fun createPage(): Fragment = HPProductDetailsFragment()
}
