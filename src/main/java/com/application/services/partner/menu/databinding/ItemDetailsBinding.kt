package com.application.services.partner.menu.databinding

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
import kotlin.jvm.internal.k_2

/**
 * Holds the views of the item details layout. bind() builds it only after every required view,
 * including views that are checked but not stored, has been found.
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
  @JvmField val imageHoldeCommentLayout: FrameLayout,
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
   * Returns the same object as getRoot(), typed as ConstraintLayout so callers need no cast.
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
      // id is always set to the view about to be looked up, so the exception after this block
      // names the first view that was not found. When several are missing, the one earliest in
      // this order is reported.
      var id = R.id.barrierItemDetails
      run missingId@{
        val barrierItemDetails = k_2.B(R.id.barrierItemDetails, rootView) as Barrier?
        if (barrierItemDetails == null) {
          return@missingId
        }

        id = R.id.barrierItemStatusLinksBottom
        val barrierItemStatusLinksBottom =
          k_2.B(R.id.barrierItemStatusLinksBottom, rootView) as Barrier?
        if (barrierItemStatusLinksBottom == null) {
          return@missingId
        }

        id = R.id.bottomSpaceView
        val bottomSpaceView = k_2.B(R.id.bottomSpaceView, rootView) as Space?
        if (bottomSpaceView == null) {
          return@missingId
        }

        // This cast throws ClassCastException, not the missing-view exception, when the root is
        // another layout type. It only runs after the three lookups above succeed.
        val constraintLayout = rootView as ConstraintLayout

        id = R.id.grpRetry
        val retryGroup = k_2.B(R.id.grpRetry, rootView) as Group?
        if (retryGroup == null) {
          return@missingId
        }

        id = R.id.grpUpload
        val uploadGroup = k_2.B(R.id.grpUpload, rootView) as Group?
        if (uploadGroup == null) {
          return@missingId
        }

        id = R.id.imgGuideline
        val imgGuideline = k_2.B(R.id.imgGuideline, rootView) as Guideline?
        if (imgGuideline == null) {
          return@missingId
        }

        id = R.id.imgPoster
        val posterImage = k_2.B(R.id.imgPoster, rootView) as SushiRoundedImageView?
        if (posterImage == null) {
          return@missingId
        }

        id = R.id.imgPosterCardView
        val posterCard = k_2.B(R.id.imgPosterCardView, rootView) as CardView?
        if (posterCard == null) {
          return@missingId
        }

        id = R.id.itemInfoMsgFlipper
        val infoFlipper = k_2.B(R.id.itemInfoMsgFlipper, rootView) as ViewFlipper?
        if (infoFlipper == null) {
          return@missingId
        }

        id = R.id.itemLoader
        val itemLoader = k_2.B(R.id.itemLoader, rootView) as FrameLayout?
        if (itemLoader == null) {
          return@missingId
        }

        id = R.id.ivRetry
        val retryIcon = k_2.B(R.id.ivRetry, rootView) as SushiIconTextView?
        if (retryIcon == null) {
          return@missingId
        }

        id = R.id.llAddImageContainer
        // Kept as a View here. It is cast to LinearLayout only once both of its children are
        // found.
        val addImageContainer: View? = k_2.B(R.id.llAddImageContainer, rootView)
        if (addImageContainer == null) {
          return@missingId
        }

        // Views of the included add-image layout are looked up inside its container.
        var addImageId = R.id.iconAddImage
        // A missing child of the container leaves only this inner block. It is then reported by
        // addImageId, resolved through the container's resources.
        run addImageMissingId@{
          val iconAddImage = k_2.B(R.id.iconAddImage, addImageContainer) as SushiTextView?
          if (iconAddImage == null) {
            return@addImageMissingId
          }

          addImageId = R.id.tvAddImage
          val tvAddImage = k_2.B(R.id.tvAddImage, addImageContainer) as SushiTextView?
          if (tvAddImage == null) {
            return@addImageMissingId
          }

          val addImage =
            AddImageBinding(addImageContainer as LinearLayout, iconAddImage, tvAddImage)

          // From here on, a missing view returns to missingId and skips the add-image throw. It is
          // reported with id against the root, not with addImageId.
          id = R.id.menuListActions
          val menuListActions: View? = k_2.B(R.id.menuListActions, rootView)
          if (menuListActions == null) {
            return@missingId
          }

          val bindingMenuListActions = OutOfStockItemBinding.bind(menuListActions)

          id = R.id.pbUpload
          val uploadProgress = k_2.B(R.id.pbUpload, rootView) as ProgressBar?
          if (uploadProgress == null) {
            return@missingId
          }

          id = R.id.space
          val space = k_2.B(R.id.space, rootView) as Space?
          if (space == null) {
            return@missingId
          }

          id = R.id.topTagsLL
          val topTagsLayout = k_2.B(R.id.topTagsLL, rootView) as LinearLayout?
          if (topTagsLayout == null) {
            return@missingId
          }

          id = R.id.tvCustomisable
          val customisableText = k_2.B(R.id.tvCustomisable, rootView) as SushiTextView?
          if (customisableText == null) {
            return@missingId
          }

          id = R.id.tvEditImage
          val editImageText = k_2.B(R.id.tvEditImage, rootView) as SushiTextView?
          if (editImageText == null) {
            return@missingId
          }

          id = R.id.tvImageHoldeComment
          val imageHoldeCommentText =
            k_2.B(R.id.tvImageHoldeComment, rootView) as SushiTextView?
          if (imageHoldeCommentText == null) {
            return@missingId
          }

          id = R.id.tvImageHoldeCommentExpand
          val tvImageHoldeCommentExpand =
            k_2.B(R.id.tvImageHoldeCommentExpand, rootView) as SushiTextView?
          if (tvImageHoldeCommentExpand == null) {
            return@missingId
          }

          id = R.id.tvImageHoldeCommentll
          val imageHoldeCommentLayout =
            k_2.B(R.id.tvImageHoldeCommentll, rootView) as FrameLayout?
          if (imageHoldeCommentLayout == null) {
            return@missingId
          }

          id = R.id.tvPickRes
          val pickResText = k_2.B(R.id.tvPickRes, rootView) as SushiIconTextView?
          if (pickResText == null) {
            return@missingId
          }

          id = R.id.tvProductDesc
          val productDescText = k_2.B(R.id.tvProductDesc, rootView) as SushiTextView?
          if (productDescText == null) {
            return@missingId
          }

          id = R.id.tvProductName
          val productNameText = k_2.B(R.id.tvProductName, rootView) as SushiTextView?
          if (productNameText == null) {
            return@missingId
          }

          id = R.id.tvProductPrice
          val productPriceText = k_2.B(R.id.tvProductPrice, rootView) as SushiTextView?
          if (productPriceText == null) {
            return@missingId
          }

          id = R.id.tvProductPriceModerationInfo
          val priceModerationInfo =
            k_2.B(R.id.tvProductPriceModerationInfo, rootView) as SushiTextView?
          if (priceModerationInfo == null) {
            return@missingId
          }

          id = R.id.tvRetry
          val retryText = k_2.B(R.id.tvRetry, rootView) as SushiTextView?
          if (retryText == null) {
            return@missingId
          }

          id = R.id.tvUploading
          val uploadingText = k_2.B(R.id.tvUploading, rootView) as SushiTextView?
          if (uploadingText == null) {
            return@missingId
          }

          id = R.id.tvViewItem
          val tvViewItem = k_2.B(R.id.tvViewItem, rootView) as SushiTextView?
          if (tvViewItem == null) {
            return@missingId
          }

          id = R.id.viewUploading
          val uploadingOverlay = k_2.B(R.id.viewUploading, rootView) as RoundedCornerSquareFL?
          if (uploadingOverlay == null) {
            return@missingId
          }

          // Arguments must follow the constructor's parameter order. Many neighbours share the
          // type SushiTextView, so a swapped pair still compiles.
          return ItemDetailsBinding(constraintLayout, retryGroup, uploadGroup,
            posterImage, posterCard, infoFlipper, itemLoader, retryIcon, addImage,
            bindingMenuListActions, uploadProgress, topTagsLayout, customisableText, editImageText,
            imageHoldeCommentText, imageHoldeCommentLayout, pickResText, productDescText,
            productNameText, productPriceText, priceModerationInfo, retryText, uploadingText,
            uploadingOverlay)
        }
        // Reached only when iconAddImage or tvAddImage is missing from the container.
        val resourceName = addImageContainer.resources.getResourceName(addImageId)
        throw NullPointerException("Missing required view with ID: $resourceName")
      }
      // Reached for any missing root-level view, including those looked up after the container was
      // bound.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
