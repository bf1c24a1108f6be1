/*
 * Collects the views of an item details layout, including two nested bindings, for screen code to
 * use directly. bind() walks the required child ids in a fixed order and records each id before
 * looking it up, so the first absent view is named in a NullPointerException. Barriers, the
 * guideline, both spaces, the expand text and the view-item text are looked up only to require
 * that they exist and are not kept. The add-image views are found inside their own container in a
 * nested block with its own id tracker, and the menu actions view is handed to
 * OutOfStockItemBinding.bind.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Each field is a view that bind() found under rootView; addImage and menuListActions are bindings
 * of included layouts, so their own fields reach the views nested inside them.
 */
class ItemDetailsBinding(
  @JvmField val rootView: ConstraintLayout,
  @JvmField val retryGroup: Group,
  @JvmField val uploadGroup: Group,
  @JvmField val posterImage: SushiRoundedImageView,
  @JvmField val posterCard: CardView,
  @JvmField val infoFlipper: ViewFlipper,
  @JvmField val itemLoader: FrameLayout,
  @JvmField val retryIcon: SushiIconTextView,
  @JvmField val addImage: AddImageBinding,
  @JvmField val menuListActions: OutOfStockItemBinding,
  @JvmField val uploadProgress: ProgressBar,
  @JvmField val topTagsLayout: LinearLayout,
  @JvmField val customisableText: SushiTextView,
  @JvmField val editImageText: SushiTextView,
  @JvmField val imageHoldeCommentText: SushiTextView,
  @JvmField val imageHolderCommentLayout: FrameLayout,
  @JvmField val pickResText: SushiIconTextView,
  @JvmField val productDescText: SushiTextView,
  @JvmField val productNameText: SushiTextView,
  @JvmField val productPriceText: SushiTextView,
  @JvmField val priceModerationInfo: SushiTextView,
  @JvmField val retryText: SushiTextView,
  @JvmField val uploadingText: SushiTextView,
  @JvmField val uploadingOverlay: RoundedCornerSquareFL
) : ViewBinding {

  /**
   * Returns the same object as getRoot() but typed as ConstraintLayout, so callers need no cast.
   */
  fun rootLayout(): ConstraintLayout {
    return rootView
  }

  override fun getRoot(): View {
    return rootView
  }

  companion object {
    // Looks up every required child view; a missing one ends in an exception naming its id.
    @JvmStatic
    fun bind(rootView: View): ItemDetailsBinding {
      // Holds the first id to check; each later step reassigns it before its lookup, so the final
      // throw reports the first view that failed.
      var id = R.id.barrierItemDetails
      run missingId@{
        // The two barriers and bottomSpaceView are only checked for presence; the found views are
        // dropped and never reach the constructor.
        val barrierItemDetails = ViewBindings.findChildViewById<Barrier>(rootView, R.id.barrierItemDetails)
        if (barrierItemDetails == null) {
          return@missingId
        }

        id = R.id.barrierItemStatusLinksBottom
        val barrierItemStatusLinksBottom =
          ViewBindings.findChildViewById<Barrier>(rootView, R.id.barrierItemStatusLinksBottom)
        if (barrierItemStatusLinksBottom == null) {
          return@missingId
        }

        id = R.id.bottomSpaceView
        val bottomSpaceView = ViewBindings.findChildViewById<Space>(rootView, R.id.bottomSpaceView)
        if (bottomSpaceView == null) {
          return@missingId
        }

        // The cast happens after only three lookups, so a root that is not a ConstraintLayout
        // throws ClassCastException before the rest are checked; later lookups still search
        // rootView.
        val constraintLayout = rootView as ConstraintLayout

        id = R.id.grpRetry
        val retryGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.grpRetry)
        if (retryGroup == null) {
          return@missingId
        }

        id = R.id.grpUpload
        val uploadGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.grpUpload)
        if (uploadGroup == null) {
          return@missingId
        }

        id = R.id.imgGuideline
        val imgGuideline = ViewBindings.findChildViewById<Guideline>(rootView, R.id.imgGuideline)
        if (imgGuideline == null) {
          return@missingId
        }

        id = R.id.imgPoster
        val posterImage = ViewBindings.findChildViewById<SushiRoundedImageView>(rootView, R.id.imgPoster)
        if (posterImage == null) {
          return@missingId
        }

        id = R.id.imgPosterCardView
        val posterCard = ViewBindings.findChildViewById<CardView>(rootView, R.id.imgPosterCardView)
        if (posterCard == null) {
          return@missingId
        }

        id = R.id.itemInfoMsgFlipper
        val infoFlipper = ViewBindings.findChildViewById<ViewFlipper>(rootView, R.id.itemInfoMsgFlipper)
        if (infoFlipper == null) {
          return@missingId
        }

        id = R.id.itemLoader
        val itemLoader = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.itemLoader)
        if (itemLoader == null) {
          return@missingId
        }

        id = R.id.ivRetry
        val retryIcon = ViewBindings.findChildViewById<SushiIconTextView>(rootView, R.id.ivRetry)
        if (retryIcon == null) {
          return@missingId
        }

        id = R.id.llAddImageContainer
        // Typed as plain View because only its presence is checked here; it is cast to
        // LinearLayout once both inner views are found.
        val addImageContainer: View? = ViewBindings.findChildViewById<View>(rootView, R.id.llAddImageContainer)
        if (addImageContainer == null) {
          return@missingId
        }

        // Views of the included add-image layout are looked up inside its container.
        var addImageId = R.id.iconAddImage
        // A missing view here exits only this inner block and reaches the throw that reads
        // addImageId rather than id, so the message names the inner view.
        run addImageMissingId@{
          val iconAddImage = ViewBindings.findChildViewById<SushiTextView>(addImageContainer, R.id.iconAddImage)
          if (iconAddImage == null) {
            return@addImageMissingId
          }

          // For example, if iconAddImage is found but tvAddImage is not, addImageId is
          // R.id.tvAddImage when the inner throw runs.
          addImageId = R.id.tvAddImage
          val tvAddImage = ViewBindings.findChildViewById<SushiTextView>(addImageContainer, R.id.tvAddImage)
          if (tvAddImage == null) {
            return@addImageMissingId
          }

          // The cast assumes the add-image container is a LinearLayout; any other type throws
          // ClassCastException.
          val addImage =
            AddImageBinding(addImageContainer as LinearLayout, iconAddImage, tvAddImage)

          // From here on the lookups sit inside the inner block but return to the outer label, so
          // their failures skip the inner throw and are reported through id.
          id = R.id.menuListActions
          val menuListActions: View? = ViewBindings.findChildViewById<View>(rootView, R.id.menuListActions)
          if (menuListActions == null) {
            return@missingId
          }

          // The menu actions view is passed whole, and OutOfStockItemBinding.bind does its own
          // lookups inside it.
          val bindingMenuListActions = OutOfStockItemBinding.bind(menuListActions)

          id = R.id.pbUpload
          val uploadProgress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.pbUpload)
          if (uploadProgress == null) {
            return@missingId
          }

          id = R.id.space
          val space = ViewBindings.findChildViewById<Space>(rootView, R.id.space)
          if (space == null) {
            return@missingId
          }

          id = R.id.topTagsLL
          val topTagsLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.topTagsLL)
          if (topTagsLayout == null) {
            return@missingId
          }

          id = R.id.tvCustomisable
          val customisableText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvCustomisable)
          if (customisableText == null) {
            return@missingId
          }

          id = R.id.tvEditImage
          val editImageText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvEditImage)
          if (editImageText == null) {
            return@missingId
          }

          id = R.id.tvImageHoldeComment
          val imageHoldeCommentText =
            ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvImageHoldeComment)
          if (imageHoldeCommentText == null) {
            return@missingId
          }

          // This expand text must exist for bind to succeed, but it is not stored in the binding.
          id = R.id.tvImageHoldeCommentExpand
          val tvImageHoldeCommentExpand =
            ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvImageHoldeCommentExpand)
          if (tvImageHoldeCommentExpand == null) {
            return@missingId
          }

          // The FrameLayout found under this id is passed as imageHolderCommentLayout.
          id = R.id.tvImageHoldeCommentll
          val imageHoldeCommentLayout =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.tvImageHoldeCommentll)
          if (imageHoldeCommentLayout == null) {
            return@missingId
          }

          id = R.id.tvPickRes
          val pickResText = ViewBindings.findChildViewById<SushiIconTextView>(rootView, R.id.tvPickRes)
          if (pickResText == null) {
            return@missingId
          }

          id = R.id.tvProductDesc
          val productDescText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvProductDesc)
          if (productDescText == null) {
            return@missingId
          }

          id = R.id.tvProductName
          val productNameText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvProductName)
          if (productNameText == null) {
            return@missingId
          }

          id = R.id.tvProductPrice
          val productPriceText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvProductPrice)
          if (productPriceText == null) {
            return@missingId
          }

          id = R.id.tvProductPriceModerationInfo
          val priceModerationInfo =
            ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvProductPriceModerationInfo)
          if (priceModerationInfo == null) {
            return@missingId
          }

          id = R.id.tvRetry
          val retryText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvRetry)
          if (retryText == null) {
            return@missingId
          }

          id = R.id.tvUploading
          val uploadingText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvUploading)
          if (uploadingText == null) {
            return@missingId
          }

          // tvViewItem is required like the others but is not passed to the constructor.
          id = R.id.tvViewItem
          val tvViewItem = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvViewItem)
          if (tvViewItem == null) {
            return@missingId
          }

          id = R.id.viewUploading
          val uploadingOverlay = ViewBindings.findChildViewById<RoundedCornerSquareFL>(rootView, R.id.viewUploading)
          if (uploadingOverlay == null) {
            return@missingId
          }

          // Arguments are matched by position, and many have the same SushiTextView type, so
          // swapping two of them would still compile but bind the wrong views.
          return ItemDetailsBinding(constraintLayout, retryGroup, uploadGroup,
            posterImage, posterCard, infoFlipper, itemLoader, retryIcon, addImage,
            bindingMenuListActions, uploadProgress, topTagsLayout, customisableText, editImageText,
            imageHoldeCommentText, imageHoldeCommentLayout, pickResText, productDescText,
            productNameText, productPriceText, priceModerationInfo, retryText, uploadingText,
            uploadingOverlay)
        }
        // Reached only when a view inside the add-image container is missing; the container's
        // resources turn addImageId into its name.
        val resourceName = addImageContainer.resources.getResourceName(addImageId)
        throw NullPointerException("Missing required view with ID: $resourceName")
      }
      // Reached when any lookup made directly under rootView fails, including those made after the
      // add-image block.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
