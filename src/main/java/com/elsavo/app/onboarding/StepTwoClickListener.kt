/*
 * Click handler for step two where action 0 previews the PAN image if one is set, and any other
 * value returns the onboarding data as an OK result and closes the activity.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elsavo.app.model.AppUtils

class StepTwoClickListener(private val activity: StepTwoActivityV2, private val action: Int) :
		View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 -> {
				AppUtils.hideKeyboard(activity)
				activity.onBoardingData.accountInfo?.accountPAN?.imagePath?.let {
					activity.showPreview(it)
				}
			}
			
			else -> {
				val intent = Intent()
				intent.putExtra("onBoardingData", activity.onBoardingData)
				activity.setResult(Activity.RESULT_OK, intent)
				activity.finish()
				
			}
		}
	}
}
