/*
 * Shows a full-screen no-content state whose look comes from the remote config string
 * "dooms_day_config", parsed as JSON into a ZMEmptyStateConfig. When parsing or conversion throws,
 * it logs the error and renders a built-in downtime message with an error image instead.
 */
package com.application.services.partner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.utils.ResourceUtils2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.viewbinding.ViewBindings
import com.application.services.partner.utils.logException

class DoomsDayFragment : TabsBaseFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_doomsday

    @SuppressLint("StringFormatMatches")
    override fun onViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // The layout must contain the NoContentView with id ncv, and without it the fragment fails
        // with that resource name in the message.
        val binding = ViewBindings.findChildViewById<NoContentView>(inflatedView, R.id.ncv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.ncv)
            )
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        val dataJsonSpaceActual = firebaseConfig.getString("dooms_day_config")
        var data: NoContentViewStateData
        try {
            data = GsonProvider.getGson().fromJson(
                dataJsonSpaceActual,
                ZMEmptyStateConfig::class.java
            ).toNoContentState()
        } catch (e: Exception) {
            "MerchantLogger".logException(e, "Error occured")
            // Any exception from the try block, such as malformed JSON in the config value, lands
            // here, so data is set on both paths before rendering.
            data = NoContentViewStateData.NoContentViewStateBuilder.create(
                2,
                topTitle = ResourceUtils2.mContext.getString(R.string.zomato_downtime_message),
                imageId = R.drawable.ic_something_went_wrong
            )
        }
        binding.render(data, null)
    }

    companion object {
        /**
         * The factory takes no arguments, and nothing shown here reads fragment arguments.
         */
        fun newInstance(): DoomsDayFragment = DoomsDayFragment()
    }

    @kotlin.Suppress("Deprecation")
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
