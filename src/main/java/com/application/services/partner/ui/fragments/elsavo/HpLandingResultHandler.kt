/*
 * Starts the merchant flow once a token result arrives, or shows an error panel when it does not.
 * With a token, it reads stored ids and tokens, picks a client id from the network preferences and
 * sends the flow start events. It then builds an optional notification bundle from the fragment's
 * pending deeplink and opens MerchantTCFragment in hpContainer with all of these as arguments.
 * Without a token, the warning view offers a retry or dismiss action. It reads fragment.binding,
 * which must be non-null, and consumes fragment.deeplinkArgs once.
 */
package com.application.services.partner.ui.fragments.elsavo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.GsonProvider
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.notification.utilities.NotificationIntentParser
import com.elsavo.app.v2.utilities.ElsaVoManager
import java.net.URLDecoder

/**
 * Being a (String?) -> Unit, an instance can be passed directly as a token callback; showError
 * picks the wording and button used for the null-token case.
 */
class HpLandingResultHandler(
    private val fragment: HPLandingFragment,
    private val showError: Boolean,
) : (String?) -> Unit {
    override fun invoke(resToken: String?) {
        if (resToken != null) {
            // The !! throws NullPointerException if the fragment's view binding is gone when the
            // callback fires.
            fragment.binding!!.apply {
                warningText.visibility = View.GONE
                // A missing or non-numeric stored id becomes 0L, for example "abc" gives 0.
                val resId = AppPreferences.getResId()?.toLongOrNull() ?: 0L
                val accessToken = AppPreferences.getString("access_token", "")
                val phoneNumber = AppPreferences.getString("current_user_phone_number", "")
                // Read here and set to null once the merchant fragment is committed, so one
                // deeplink reaches only one MerchantTCFragment.
                val elsaVoArgs = fragment.deeplinkArgs
                val zAccessToken = AppPreferences.getString("z_access_token", "")
                // Creates the network preferences on first use, before the staging flag is read.
                if (ZomatoNetworkKitPreferences.instance == null) {
                    ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
                }
                val stagingServerEnabled = ZomatoNetworkKitPreferences.instance!!.isStagingServerEnabled
                // The test build client id is only used when the staging server is off
                var clientId = "YOUR_Z_CLIENT_ID"
                // Example: staging on gives the default id; staging off on a test build gives the
                // test id; staging off otherwise keeps the default.
                if (!stagingServerEnabled) {
                    if (ZomatoNetworkKitPreferences.instance == null) {
                        ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
                    }
                    if (ZomatoNetworkKitPreferences.instance!!.isTestBuild) {
                        clientId = "YOUR_TEST_BUILD_Z_CLIENT_ID"
                    }
                }
                // The returned state is not used here.
                ElsaVoManager.getHpState()
                ElsaVoManager.sendEvent("hp_start_elsavo_flow")
                ElsaVoManager.sendLowerFunnelEvents()

                // Stays null when there are no deeplink args, no "deeplink" string, no "data"
                // query parameter, or the parser returns null.
                val fireBaseData =
                    elsaVoArgs?.getString("deeplink")?.let { deeplink ->
                        with(deeplink.toUri()) {
                            // getQueryParameter already returns a decoded value, and URLDecoder
                            // decodes it a second time, so any '+' becomes a space.
                            getQueryParameter("data")?.let { encodedValue ->
                                val lastData =
                                    URLDecoder.decode(encodedValue, "UTF-8")?.let { data ->
                                        try {
                                            // Malformed JSON is caught and gives null, and the
                                            // Intent below is still built, with null extras.
                                            GsonProvider.getGson().fromJson<ElsaVoManager.FireBaseDataDeepLink>(
                                                data,
                                                object : TypeToken<ElsaVoManager.FireBaseDataDeepLink>() {}.type,
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                // The extras use the keys that NotificationIntentParser reads from
                                // a notification intent, and the nested objects are turned back
                                // into JSON strings.
                                val intent =
                                    Intent().apply {
                                        putExtra("notificationId", lastData?.notificationId)
                                        putExtra("actionType", lastData?.actionType)
                                        putExtra("actionData", JsonUtils.toJson(lastData?.actionData))
                                        putExtra(
                                            "trackingParams",
                                            JsonUtils.toJson(lastData?.trackingParams),
                                        )
                                        putExtra("OutletData", JsonUtils.toJson(lastData?.outletData))
                                    }
                                NotificationIntentParser.getFireBaseDataFromIntent(intent, true)
                                    ?.let { fireBaseData -> Bundle().apply { putParcelable("data", fireBaseData) } }
                            }
                        }
                    }
                // When a notification bundle was parsed, the raw deeplink args are not copied.
                // putAll runs after the fixed keys, so any same-named key in the copied bundle,
                // such as "res_id", overwrites them.
                MerchantTCFragment().also { merchantTCFragment ->
                    merchantTCFragment.arguments =
                        Bundle().apply {
                            putLong("res_id", resId)
                            putString("res_token", resToken)
                            putString("auth_token", accessToken)
                            putString("z_auth_token", zAccessToken)
                            putString("z_client_id", clientId)
                            putString("phone_no", phoneNumber)
                            (fireBaseData ?: elsaVoArgs)?.let { safeBundleArgs -> putAll(safeBundleArgs) }
                        }
                    // commit() throws IllegalStateException if the child fragment manager has
                    // already saved its state.
                    fragment.childFragmentManager.beginTransaction()
                        .replace(R.id.hpContainer, merchantTCFragment, "MerchantTCFragment")
                        .commit()
                    fragment.deeplinkArgs = null
                }
                // Counted as installed when there is no activity to check with
                val isHpAppInstalled =
                    fragment.activity?.let { activity ->
                        try {
                            // getPackageInfo throws when the package is not installed, which gives
                            // false.
                            activity.packageManager?.getPackageInfo("com.wotu.app", 0)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    } ?: true
                // The installed flag is sent as the string "true" or "false".
                AnalyticsEvent2(
                    "is_elsavo_app_installed",
                    AppPreferences.getResId(),
                    isHpAppInstalled.toString(),
                ).send()
            }
        } else {
            (fragment.binding!!.warningText as NoContentView).apply {
                // With showError true, it shows something_went_wrong and try_again; with false, it
                // shows hp_unavailable and dismiss. The button handler gets the same flag.
                setNoContentData(
                    type = 2,
                    desc = (if (showError) ResourceUtils2.mContext.getString(R.string.something_went_wrong) else ResourceUtils2.mContext.getString(R.string.hp_unavailable)),
                    actionText = (if (showError) ResourceUtils2.mContext.getString(R.string.try_again) else ResourceUtils2.mContext.getString(R.string.dismiss)),
                    onButtonClicked = HPLandingSwitchHandler(fragment, showError),
                )
            }
        }
    }
}
