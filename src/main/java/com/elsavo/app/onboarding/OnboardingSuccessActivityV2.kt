/*
 * Final screen after onboarding succeeds. It shows a promotion title and subtitle when the intent
 * carries both, logs a success event, and opens the dashboard when the welcome text is tapped.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.OnboardingSuccessV2Binding
import com.elsavo.app.login.LoginViewModel
import com.elsavo.app.v2.base.BaseHPVM

class OnboardingSuccessActivityV2 : AppCompatActivity() {


    /**
     * Created on first access, which also sets the activity's content view. onCreate always
     * reaches that access, either at the promotion block or at the click setup.
     */
    private val binding: OnboardingSuccessV2Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_onboarding_success_v2)
    }
    lateinit var viewModel: LoginViewModel

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        val title = intent?.getStringExtra("promotion_title")
        val subTitle = intent?.getStringExtra("promotion_sub_tile")

        // Both extras must be present before the promotion views change; otherwise they keep their
        // layout visibility. The title is parsed as HTML and the subtitle is shown as plain text.
        if(title != null && subTitle != null){
            with(binding){
                tvPromotionTitle.visibility = View.VISIBLE
                tvPromotionSubTitle.visibility = View.VISIBLE
                tvPromotionTitle.text = Html.fromHtml(title)
                tvPromotionSubTitle.text = subTitle
            }
        }

        with(binding){
            tvWelcome.setOnClickListener {
                val intent = Intent(it.context, DashboardActivity::class.java)
                startActivity(intent)
                // Finishing removes this screen, so going back from the dashboard does not return
                // here.
                finish()
            }
        }
        BaseHPVM.trackEvent("hp_login_signup_success_shown", null)

    }

}
