/*
 * Shows the owner's name form and reacts to HpRestPersonalDetailsVM: its loading flag drives the
 * progress dialog, and its errors are shown.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpRestPersonalDetailsBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The sign-up documents' owner page: the owner's first and last name; the page closes once they are kept. */
class HpRestPersonalDetailsActivity : BaseHPActivity() {

    /**
     * Created on first access, which is the first observe call in onCreate.
     */
    val viewModel: HpRestPersonalDetailsVM by lazy { ViewModelProvider(this)[HpRestPersonalDetailsVM::class.java] }

    lateinit var binding: ActivityHpRestPersonalDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_rest_personal_details)
        // True shows the progress dialog; false or null dismisses it.
        viewModel.loading.observe(this) { if (it == true) getProgressDialog().show() else getProgressDialog().dismiss() }
        viewModel.errorEvent.observe(this) { showError(it) }
        // Only true finishes the page; false or null leave it open.
        viewModel.saved.observe(this) { if (it == true) finish() }
    }
}
