/*
 * Turns a resolved CTA action into a URI with the elsavo scheme and common-link host, which
 * carries the action as JSON in its data query parameter. It then restarts the app through the
 * splash screen that matches the current auth state. The router registers it as the observer of
 * ctaActionEvent.
 */
package com.elsavo.app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.login.MerchantSplashActivity
import com.elsavo.app.login.SplashActivity
import com.elsavo.app.v2.utilities.ElsaVoManager

class CommonLinkLauncher(
    private val activity: HPDeepLinkRouterActivity
) : (CTAAction?) -> Unit {
    override fun invoke(action: CTAAction?) {
        // Only url, imageUrl and buttonText are carried over, and title and tag stay null. A null
        // action gives a model whose fields are all null.
        val model = ElsaVoManager.FireBaseDataDeepLink(
            null, action?.url, action?.imageUrl, action?.buttonText,
            tag = null
        )
        val uri = Uri.Builder().apply {
            scheme("elsavo")
            authority("common-link")
            appendQueryParameter("data", JsonUtils.toJson(model))
        }.build()
            .toString().toUri()
        val intent = when (ElsaVoManager.authState) {
            is ElsaVoManager.AuthState.ConsumerSession -> Intent(
                activity,
                SplashActivity::class.java
            ).apply {
                data = uri
            }

            is ElsaVoManager.AuthState.LoggedInState -> Intent(
                activity, MerchantSplashActivity::class.java
            ).apply {
                data = uri
            }

            else -> activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        }
        activity.startActivity(intent)
        // Finishing removes the router from the back stack once the splash screen has been
        // started.
        activity.finish()
    }
}
