package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpPanDetailsBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The sign-up documents' PAN page: the PAN number, the entity's name and its registration date, which the page's call to action submits. */
class HpPanDetailsActivity : BaseHPActivity() {

    lateinit var binding: ActivityHpPanDetailsBinding

    lateinit var viewModel: HpPanDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_pan_details)
        viewModel = ViewModelProvider(this)[HpPanDetailsVM::class.java]
        viewModel.onArguments(intent.extras)
        viewModel.errorEvent.observe(this) { showError(it) }
        viewModel.toastLiveData.observe(this) { showToast(it) }
    }
}
