/*
 * Checks whether a zip code in a city is serviceable and shows the answer on the step-one screen.
 * The GET result pair holds the body first and an error second. The body is parsed into
 * PincodeServiceabilityPOJO, and its status picks one of three outcomes: clear the inline error,
 * show an image tooltip, or show the not-serviceable text. The tooltip that is shown is kept in
 * activity.tooltip, so a later check can dismiss it.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.organism.HPViewTooltip
import com.elsavo.app.model.ErrorUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PincodeServiceabilityPOJO
import com.elsavo.app.v2.beans.PincodeStatus
import com.elsavo.app.v2.beans.toPincodeStatus
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

suspend fun PincodeServiceabilityCoroutine(activity: StepOneActivityV2, zipCode: String, cityId: String) {
	val repository = activity.repository.value as BaseHPRepository
	val params = HashMap<String, String>()
	params["zipCode"] = zipCode
	params["cityId"] = cityId;
	val result = repository.getRequest(NetworkConstants.BaseUrlConstants.PINCODE_URL, params);
	if (result.first != null) {
		try {
			// GsonHolder.gson is created on first use and reused by later calls, including the
			// referral check.
			if (GsonHolder.gson == null) {
				GsonHolder.gson = Gson()
			}
			val parsedResponse =  GsonHolder.gson!!.fromJson(result.first as String?, PincodeServiceabilityPOJO::class.java)
			val response = parsedResponse?.response;
			val status = toPincodeStatus(response?.status)
			// Any status other than the three handled here leaves the screen unchanged.
			if(status == PincodeStatus.SERVICEABLE) {
				activity.binding.pincodeError.visibility = View.INVISIBLE
				activity.tooltip?.dismiss()
			} else if(status == PincodeStatus.ERROR) {
				activity.binding.pincodeError.visibility = View.INVISIBLE
				// Falls back to the generic error text when the response gives no tooltip text.
				val tooltipText = response?.tooltipText ?: activity.resources.getString(R.string.something_went_wrong)
				// The message field is passed to HPUtils.loadImage as the image to load. With no
				// message, no tooltip is shown and any previous one stays up.
				response?.message?.let { message ->
					HPUtils.loadImage(activity, message) { drawable ->
						activity.tooltip.let { tooltip ->
							tooltip?.dismiss()
						}
						// Walk up the context wrappers to find the hosting activity
						var context: Context = activity
						var hostActivity: Activity? = null
						// Stops at the first Activity in the wrapper chain. If none is found,
						// hostActivity stays null and is passed on as null.
						while (context is ContextWrapper) {
							if (context is Activity) {
								hostActivity = context
								break
							}
							context = context.baseContext
						}
						val viewTooltip = HPViewTooltip(HPViewTooltip.TooltipContext(hostActivity), activity.binding.pincodeTooltipView)
						val tooltipView = viewTooltip.tooltipView
						tooltipView.setClickToHide(true)
						tooltipView.setAutoHide(false)
						tooltipView.setDuration(1000L)
						tooltipView.leftPadding = 40
						tooltipView.topPadding = 10
						tooltipView.rightPadding = 40
						tooltipView.bottomPadding = 10
						tooltipView.postInvalidate()
						tooltipView.setArrowHeight(20)
						tooltipView.setArrowWidth(25)
						tooltipView.setDistanceWithView(10)
						val borderColor = Color.parseColor("#EBEBEB")
						val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
						mPaint.color = borderColor
						mPaint.style = Paint.Style.STROKE
						mPaint.strokeWidth = 2f
						tooltipView.setBorderPaint(mPaint)
						tooltipView.setAlign(HPViewTooltip.Align.CENTER)
						tooltipView.setCorner(20)
						tooltipView.setColor(Color.WHITE)
						tooltipView.setTextColor(Color.parseColor("#363636"))
						val contentView: View = tooltipView.contentView
						if (contentView is TextView) {
							contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
						}
						tooltipView.postInvalidate()
						tooltipView.setTextTypeFace(ResourcesCompat.getFont(activity, R.font.ginger_medium))
						tooltipView.setPosition(HPViewTooltip.Position.BOTTOM)
						tooltipView.setDrawable(drawable)
						tooltipView.setWithShadow(true)
						tooltipView.setText(tooltipText)
						// Storing the shown tooltip lets the dismiss above and the other status
						// branches close it later.
						activity.tooltip = viewTooltip.show()
					}
				}
			} else if(status == PincodeStatus.NOT_SERVICEABLE) {
				activity.binding.pincodeError.visibility = View.VISIBLE
				// Prefers the server's tooltip text over the local not-serviceable message.
				activity.binding.pincodeError.text = response?.tooltipText ?: activity.resources.getString(R.string.pincode_not_serviceable_error)
				activity.tooltip?.dismiss()
			}
		} catch (e: Exception) {
			// Parsing or view errors are reported as a toast instead of being thrown to the
			// caller.
			ErrorUtils.showErrorToast(activity.rootView, activity, e)
		}
	} else {
		// With no body, the error label shows the error's message, or no text when there is no
		// error.
		activity.binding.pincodeError.visibility = View.VISIBLE
		activity.binding.pincodeError.text =
			if (result.second?.error != null) result.second?.error?.message else null
	}
}
