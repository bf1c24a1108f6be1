/*
 * Click handler for step two whose action code selects the behaviour: 0 previews the GSTIN image
 * if one is set, and any other value reads the form fields and runs the proceed step in a
 * coroutine.
 */
package com.elsavo.app.onboarding

import android.view.View
import com.elsavo.app.model.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StepTwoActionListener(private val activity: StepTwoActivityV2, private val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 -> {
				AppUtils.hideKeyboard(activity)
				activity.onBoardingData.accountInfo?.accountGSTIN?.imagePath?.let {
					activity.showPreview(it)
				}
			}
			
			else -> {
				val accountName = activity.binding.organisationNameEt.text.toString()
				val gstinValue = activity.binding.gstinEt.text.toString()
				val panValue = activity.binding.pancardEt.text.toString()
				activity.progressDialog.show()
				AppUtils.hideKeyboard(activity)
				(activity as CoroutineScope).launch(activity.coroutineContext) {
					activity.proceedBtnClick(panValue, gstinValue, activity.binding.fssaiEt.text.toString())
				}
				activity.viewModel.trackEvent("hp_login_signup_s02_proceed", null)
				
			}
		}
	}
	
}
