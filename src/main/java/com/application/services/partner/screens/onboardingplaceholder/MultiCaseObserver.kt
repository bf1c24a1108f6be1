/*
 * A single LiveData observer whose behaviour is fixed by the kind given at construction. Kinds 0
 * and 1 react to in-app update states for two different fragments. Kind 2 turns a token resource
 * into a callback, kind 3 runs a block once a Boolean becomes true, and kind 4 drives the photo
 * crop Done button and its result. Kind 5 forwards values to a lambda with a fallback, and any
 * other kind hands an OTP network result to NativeOTPActivity. target, extra and the observed
 * value are cast for each kind, so the caller must pass the matching types or onChanged throws
 * ClassCastException.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.databinding.AppUpdateBarBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.PosPlaceHolderMenuFragment
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.ui.viewinteractions.UpdateState
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.commons.network.NetworkResource
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog

// Observer shared by several screens; kind selects which behaviour runs.
class MultiCaseObserver(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            // Update bar for OnBoardingPlaceholderFragment, where extra is the hosting
            // BaseActivity. The bar is hidden while the update downloads. After a failure or
            // rejection it is shown again along with a toast.
            0 -> run {
                val fragment = target as OnBoardingPlaceholderFragment
                val activity = extra as BaseActivity
                // A null state matches none of the branches below, so nothing changes.
                val it = it as UpdateState?
                if (it == UpdateState.DOWNLOADING) {
                    val binding = fragment.appUpdateBinding
                    val root = binding?.root
                    if (root != null) {
                        root.visibility = View.GONE
                    }
                } else if (it == UpdateState.FAILED || it == UpdateState.REJECTED) {
                    val context = fragment.context
                    if (context != null) {
                        ViewUtils2.showToast(context, activity.getString(R.string.app_update_cancelled_message_flexible))
                    }
                    val binding = fragment.appUpdateBinding
                    val root = binding?.root
                    if (root != null) {
                        root.visibility = View.VISIBLE
                    }
                } else if (it == UpdateState.DOWNLOADED) {
                    // On DOWNLOADED the app id goes into the event only while the fragment still
                    // has a context; otherwise that slot is null. The update manager is cleared
                    // after the event is sent.
                    AnalyticsEvent2(
                        "soft_app_updates_pos",
                        arrayOf(
                            AppPreferences.getResId(),
                            if (fragment.context != null) AppPreferences.getAppId() else null,
                            Build.VERSION.SDK_INT.toString()
                        )
                    ).send()
                    activity.inAppUpdateManager?.clear()
                }
            }
            // Same flow as kind 0, but for PosPlaceHolderMenuFragment. Its binding is asserted
            // non-null, and appUpdateBar is cast to AppUpdateBarBinding to reach the bar's root.
            1 -> run {
                val fragment = target as PosPlaceHolderMenuFragment
                val activity = extra as BaseActivity
                val it = it as UpdateState?
                if (it == UpdateState.DOWNLOADING) {
                    val binding = fragment.binding
                    val root = (binding!!.appUpdateBar as AppUpdateBarBinding).root
                    root.visibility = View.GONE
                } else if (it == UpdateState.FAILED || it == UpdateState.REJECTED) {
                    val context = fragment.context
                    if (context != null) {
                        ViewUtils2.showToast(context, activity.getString(R.string.app_update_cancelled_message_flexible))
                    }
                    val binding = fragment.binding
                    val root = (binding!!.appUpdateBar as AppUpdateBarBinding).root
                    root.visibility = View.VISIBLE
                } else if (it == UpdateState.DOWNLOADED) {
                    AnalyticsEvent2(
                        "soft_app_updates_pos",
                        arrayOf(
                            AppPreferences.getResId(),
                            if (fragment.context != null) AppPreferences.getAppId() else null,
                            Build.VERSION.SDK_INT.toString()
                        )
                    ).send()
                    activity.inAppUpdateManager?.clear()
                }
            }
            // Token flow for HPLandingFragment, where extra is an optional callback that receives
            // the token or null.
            2 -> run {
                val fragment = target as HPLandingFragment
                val sendToken = extra as ((String?) -> Unit)?
                val resource = it as Resource<*>
                val binding = fragment.binding!!
                // roleButton is visible only during LOADING; SUCCESS and ERROR both hide it.
                binding.roleButton.visibility =
                    if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                if (resource.status == Resource.ResourceStatus.SUCCESS) {
                    // Falls back to the failure path when there is no URL or no callback
                    (resource.data as ResTokenResponse?)?.redirectUrl
                        ?.let { url ->
                            HPLandingFragment.sendOnboardingTokenEvent(null, true)
                            // A redirect URL whose query holds token=abc passes "abc". A URL with
                            // no token parameter passes an empty string, not null, so the success
                            // event has already been sent.
                            val token = Uri.parse(url)?.getQueryParameter("token") ?: ""
                            sendToken?.invoke(token)
                        }
                        ?: run {
                            HPLandingFragment.sendOnboardingTokenEvent(null, false)
                            sendToken?.invoke(null)
                        }
                } else if (resource.status == Resource.ResourceStatus.ERROR) {
                    // ERROR logs the resource message and passes null, the same outcome as a
                    // missing URL; LOADING sends nothing.
                    HPLandingFragment.sendOnboardingTokenEvent(resource.message, false)
                    sendToken?.invoke(null)
                }
            }
            // One-shot trigger: on true, target runs and then extra is called, which is expected
            // to remove this observer. A false value is ignored and the observer stays attached. A
            // null value fails the cast to Boolean.
            3 -> run {
                val block = target as () -> Unit
                val removeObserver = extra as () -> Unit
                val it = it as Boolean
                if (it) {
                    block()
                    removeObserver()
                }
            }
            // Photo crop result, where extra is the tag list handed on with the cropped image
            // path.
            4 -> run {
                val fragment = target as PhotoCropFragment
                val photoTagList = extra as List<*>
                val resource = it as Resource<*>
                val binding = fragment.binding
                val doneButton = binding?.doneButton
                // Done is disabled only while loading; SUCCESS and ERROR re-enable it.
                val isEnabled = resource.status != Resource.ResourceStatus.LOADING
                doneButton?.setEnabled(isEnabled)
                if (resource.status == Resource.ResourceStatus.SUCCESS) {
                    // On SUCCESS a null or blank path is dropped without any message.
                    val imagePath = resource.data as String?
                    if (imagePath != null && !imagePath.isBlank()) {
                        fragment.onPhotoCropped(imagePath, photoTagList)
                    }
                } else if (resource.status == Resource.ResourceStatus.ERROR) {
                    val context = fragment.context
                    if (context != null) {
                        // When the resource has no message, the generic string is read through
                        // ResourceUtils2.mContext rather than the fragment's context.
                        val msg =
                            resource.message
                                ?: ResourceUtils2.mContext.getString(R.string.something_went_wrong)
                        ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, msg)
                    }
                }
            }
            5 -> run {
                val observer = target as (Any?) -> Unit
                // Null values are replaced by extra. With extra = 0, a null update reaches the
                // lambda as 0, while 5 passes through unchanged.
                observer.invoke(it ?: extra)
            }
            else -> run {
                // Every other kind lands here, including negatives and anything above 5; target
                // must be the dialog and extra the activity.
                val dialog = target as ZCustomDialog
                val activity = extra as NativeOTPActivity
                val it = it as NetworkResource<*>
                NativeOTPActivity.onOtpResponse(dialog, activity, it)
            }
        }
    }
}
