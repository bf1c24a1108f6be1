package com.elsavo.app.v2.quicklinksdetail

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPFragment

/** A quick link's page: its sections of products, loaded by [viewModel]; its back button closes the host. */
class HPQLDetailFragment : BaseHPFragment() {

    val viewModel: QuickLinksDetailVM by lazy { ViewModelProvider(this)[QuickLinksDetailVM::class.java] }
}
