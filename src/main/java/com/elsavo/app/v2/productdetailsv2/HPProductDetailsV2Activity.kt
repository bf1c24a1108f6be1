package com.elsavo.app.v2.productdetailsv2

import androidx.fragment.app.Fragment
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity

/** Hosts a product's v2 page, as [HPProductDetailsActivity] hosts the first one. */
class HPProductDetailsV2Activity : HPProductDetailsActivity() {
    override fun createPage(): Fragment = HPProductDetailsV2Fragment()
}
