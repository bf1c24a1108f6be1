/*
 * Binds each loaded why-offline payload onto the page's views in one pass, so every view is reset
 * on each change.
 */
package com.application.services.partner.support.screens.resoffline

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.support.databinding.ResOfflineBinding
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setTextOrGone
import com.zomato.zimageloader.ZImageLoader

/** Fills the why-offline page: title, subtitle, banner, the reasons, and the action button (hidden without one). */
class ResOfflineDataObserver(
    private val binding: ResOfflineBinding,
    private val fragment: Fragment,
) : Observer<ResOfflineData> {

    override fun onChanged(value: ResOfflineData) {
        binding.resOfflineTitle.setTextOrGone(value.title)
        binding.resOfflineSubtitle.setTextOrGone(value.subtitle)
        binding.resOfflineBannerImage.visibility = if (value.imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        // The banner loads only for a non-blank URL, which matches the visibility rule above.
        value.imageUrl?.takeIf { it.isNotBlank() }?.let { ZImageLoader.o(binding.resOfflineBannerImage, it, null) }
        (binding.resOfflineRV.adapter as? ListAdapter)?.setData(value.reasons.orEmpty())
        val action = value.action
        binding.resOfflineActionButton.visibility = if (action == null) View.GONE else View.VISIBLE
        // This copies the button's visibility, so it must come after the line above.
        binding.resOfflineActionSeparator.visibility = binding.resOfflineActionButton.visibility
        binding.resOfflineActionButton.text = action?.text
        // The listener is replaced on every change and uses this payload's action. With no action
        // a tap does nothing; otherwise onTextClicked tracks the text and emits it on callEvent.
        binding.resOfflineActionButton.setOnClickListener { action?.let(fragment.resOfflineViewModel::onTextClicked) }
    }
}
