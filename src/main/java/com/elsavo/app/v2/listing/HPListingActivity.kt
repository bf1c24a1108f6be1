package com.elsavo.app.v2.listing

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpProductDetailsBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.google.gson.JsonParser

/**
 * Hosts a category's listing as a redirection ("LISTING") opens it: the data names the category ("CategoryId"),
 * whose page (its categories, title) the listing loads from [LISTING_URL].
 */
class HPListingActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHpProductDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_hp_product_details)
        if (savedInstanceState != null) return
        val data = intent.getStringExtra("data")?.let { JsonParser.parseString(it).asJsonObject }
        val categoryId = data?.get("CategoryId")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val page = HPListingFragment().apply {
            arguments = bundleOf("intent_api_endpoint" to "$LISTING_URL?categoryId=$categoryId", "show_back_icon" to true, "intent_data_source" to "category")
        }
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, page).commit()
    }

    companion object {
        /** A category's listing page (guessed path). */
        const val LISTING_URL = "hp/v2/listing"
    }
}
