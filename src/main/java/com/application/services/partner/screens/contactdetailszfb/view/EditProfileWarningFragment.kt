/*
 * Reads the WarningUIData parcelled under "warning_ui_data" and puts its title, subtitle and
 * description into three text views. Two buttons are bound by the same helper, each from its own
 * text and optional link.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.screens.contactdetailszfb.data.WarningUIData
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The full-screen warning of a refused contact change ("warning_ui_data"): its texts and two
 * actions; an action with a link opens it through the host's router, one without closes the page.
 */
class EditProfileWarningFragment : BaseFragment(R.layout.fragment_edit_profile_warning) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no parcel under that key, data is null. The texts then show empty
        // and both buttons are hidden, because their text is blank.
        val data = arguments?.getParcelable<WarningUIData>("warning_ui_data")
        view.findViewById<TextView>(R.id.tvWarningTitle).text = data?.title
        view.findViewById<TextView>(R.id.tvWarningSubtitle).text = data?.subtitle
        view.findViewById<TextView>(R.id.tvWarningDescription).text = data?.description
        bindAction(view.findViewById(R.id.btnWarningPrimary), data?.primaryText, data?.primaryUrl)
        bindAction(view.findViewById(R.id.btnWarningSecondary), data?.secondaryText, data?.secondaryUrl)
    }

    /**
     * A blank or null text hides the button. The click still opens the link through the activity's
     * DeepLinkRouter when both exist; otherwise it acts like pressing back.
     */
    private fun bindAction(button: TextView, text: String?, url: String?) {
        button.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener {
            val router = activity as? DeepLinkRouter
            if (url.isNullOrBlank() || router == null) activity?.onBackPressedDispatcher?.onBackPressed()
            else PartnerUtils.navigateToDeepLink(router, Uri.parse(url))
        }
    }
}
