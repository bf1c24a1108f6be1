/*
 * Shows the onboarding terms screen, where the user must tick a checkbox before continuing. The
 * terms URL is put into a resource string and made clickable, and tapping it opens a dialog whose
 * web view already holds the terms page. Continue records the payment-validation default flag and
 * hands off to ClickDispatcher. Back presses are ignored.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityStepFourV2Binding
import com.elsavo.app.databinding.TAndCWebViewV2Binding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity

class StepFourActivityV2 : BaseHPActivity() {
    /**
     * The first access, in onCreate, calls setContentView, so every later binding use shares one
     * inflated layout.
     */
    private val stepFourV2Binding: ActivityStepFourV2Binding by lazy {
        DataBindingUtil.setContentView<ActivityStepFourV2Binding>(this,R.layout.activity_step_four_v2)
    }

    lateinit var flashSaleHelper: LoadingDialog
    companion object{
        const val DEFAULT_CODE = 0

        /** The payment-setup flag this step sets to its default. */
        const val FLAG_PAYMENT_VALIDATION = "payment_validation"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the back icon hidden and onBackPressed doing nothing, this screen offers no way
        // back.
        stepFourV2Binding.root.findViewById<View>(R.id.iv_back).visibility = View.GONE
        val terms_service_hyper ="https://www.shops.example/buyerterms"
        val req_str =resources.getString(R.string.marchent_string)
        val res_str = String.format(req_str,terms_service_hyper)
        stepFourV2Binding.tvTerms.text = res_str
        // Setting the movement method before reading the text makes the TextView keep its text as
        // a Spannable, which the cast below needs.
        stepFourV2Binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        val text  = stepFourV2Binding.tvTerms.text
        val spannableText =  text as Spannable

        val builder = AlertDialog.Builder(this,R.style.DialogTheme_AppCompat)
        val dialog = builder.create()

        // The web view is built and starts loading once, here, and each tap on the span only shows
        // the dialog.
        val dialogBinding =  TAndCWebViewV2Binding.inflate(layoutInflater,null,false)
        dialogBinding.webView.getSettings().setJavaScriptEnabled(true)
        dialogBinding.webView.getSettings().setDomStorageEnabled(true)
        dialogBinding.webView.webChromeClient = ProgressWebChromeClient(dialogBinding)
        dialogBinding.webView.loadUrl(terms_service_hyper)
        dialogBinding.ivClose.setOnClickListener(dismissListener(dialog))

        val flashSaleSpan = object : ClickableSpan(){

            override fun onClick(widget: View) {
                dialog.setView(dialogBinding.root)
                dialog.show()
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }

        }
        // The clickable span covers the URL where it appears in the formatted text, so a tap opens
        // the dialog.
        val start = spannableText.indexOf(terms_service_hyper)
        val end=  start + 36 // length of the terms URL
        spannableText.setSpan(flashSaleSpan, start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Continue starts disabled and then follows the checkbox, so unticking it disables the
        // button again.
        stepFourV2Binding.btnContinue.isEnabled = false
        stepFourV2Binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            stepFourV2Binding.btnContinue.isEnabled = isChecked
        }
        flashSaleHelper = LoadingDialog(this)
        stepFourV2Binding.btnContinue.setOnClickListener {
            setPaymentSetupDefault()
        }
    }

    private fun setPaymentSetupDefault(){
        val flags = HashMap<String,String>()
        // The map ends up holding "payment_validation" mapped to "0".
        flags[FLAG_PAYMENT_VALIDATION] = DEFAULT_CODE.toString()
        // Then the accepted terms are submitted (the merged click group's case 3).
        ClickDispatcher(this, 3).onClick(stepFourV2Binding.btnContinue)
    }

    /**
     * Closes the given dialog when clicked; it is attached to the dialog's close icon.
     */
    private fun dismissListener(dialog :AlertDialog) : View.OnClickListener {
        return View.OnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Leaving out the super call keeps the back press from finishing the activity.
     */
    override fun onBackPressed() {
        // do nothing
    }


}
