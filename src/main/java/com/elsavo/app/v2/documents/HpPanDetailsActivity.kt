package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpPanDetailsBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The sign-up documents' PAN page: the PAN number, the entity's name and its registration date, which the page's call to action submits. */
class HpPanDetailsActivity : BaseHPActivity() {

    val binding: ActivityHpPanDetailsBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_hp_pan_details, null, false)
    }

    val viewModel: HpPanDetailsVM by lazy { ViewModelProvider(this)[HpPanDetailsVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.onArguments(intent.extras)
        setupBaseObservers(viewModel)
    }
}
