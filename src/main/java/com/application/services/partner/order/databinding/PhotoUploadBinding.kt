/*
 * Binds a photo upload tile: bind requires nine child views by ID, keeps six of them plus the
 * root, and throws at the first one missing. The kept fields expose the image, a progress bar, a
 * failure layout with a retry icon, a close icon and a placeholder Group.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R.id
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * placeHolderGroup is a ConstraintLayout Group, so setting its visibility applies to every view
 * the group references.
 */
class PhotoUploadBinding(
    val rootView: ConstraintLayout,
    val closeButton: SushiIconTextView,
    val failedLayout: FrameLayout,
    val imageView: ImageView,
    val placeHolderGroup: Group,
    val progressBar: ProgressBar,
    val retryButton: SushiIconTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PhotoUploadBinding {
            // cardParent, iconCamera and tvAdd are only checked for presence and are not stored; a
            // layout missing any of them still fails binding.
            view.findViewById<MaterialCardView>(id.cardParent) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.cardParent)}")
            val closeButton = view.findViewById<SushiIconTextView>(id.close) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.close)}")
            val failedLayout = view.findViewById<FrameLayout>(id.failedLayout) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.failedLayout)}")
            view.findViewById<SushiIconTextView>(id.iconCamera) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.iconCamera)}")
            val imageView = view.findViewById<ImageView>(id.ivImage) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.ivImage)}")
            val placeHolderGroup = view.findViewById<Group>(id.placeHolderGroup) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.placeHolderGroup)}")
            val progressBar = view.findViewById<ProgressBar>(id.progressBar) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.progressBar)}")
            val retryButton = view.findViewById<SushiIconTextView>(id.retry_button) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.retry_button)}")
            view.findViewById<SushiTextView>(id.tvAdd) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvAdd)}")
            // The root is cast only after all nine checks, so a wrong root type surfaces as
            // ClassCastException rather than as the missing-view message.
            return PhotoUploadBinding(
                view as ConstraintLayout,
                closeButton,
                failedLayout,
                imageView,
                placeHolderGroup,
                progressBar,
                retryButton
            )
        }
    }
}
