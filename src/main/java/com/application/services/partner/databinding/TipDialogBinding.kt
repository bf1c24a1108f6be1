/*
 * Holds the views of tip and tooltip dialogs for three layouts, and layoutType records which
 * constructor built the binding. bind requires five ids under a ConstraintLayout root and builds
 * layoutType 2. The video-preview getters search rootView each time they are read, while the
 * tooltip getters return stored fields. getRoot and constraintRoot cast rootView to the class that
 * layoutType implies.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

// Shared by several layouts; layoutType tells which one and so the type of the root view.
class TipDialogBinding : ViewBinding {
  @JvmField public val layoutType: Int
  @JvmField public val rootView: ViewGroup
  @JvmField public val backButton: View
  @JvmField public val okayButton: View
  @JvmField public val containerView: View
  /**
   * Typed View because layoutType 0 stores a RecyclerView here, while the other forms store a
   * SushiTextView.
   */
  @JvmField public val tipTitleText: View
  /**
   * Every constructor takes a SushiTextView for it, so this field keeps the concrete type.
   */
  @JvmField public val tipDescText: SushiTextView

  /**
   * layoutType 1, the only form whose root is a MaterialCardView. Here okayButton and
   * containerView hold text views.
   */
  public constructor(
    rootView: MaterialCardView,
    backButton: ImageView,
    cardView: MaterialCardView,
    tipDescText: SushiTextView,
    okayButton: SushiTextView,
    containerView: SushiTextView,
    tipTitleText: SushiTextView,
  ) {
    layoutType = 1
    this.rootView = rootView
    this.backButton = backButton
    this.tipDescText = tipDescText
    this.okayButton = okayButton
    this.containerView = containerView
    this.tipTitleText = tipTitleText
  }

  /**
   * layoutType 2, the form bind builds: the back and okay buttons are SushiButtons, and both texts
   * are SushiTextViews.
   */
  public constructor(
    rootView: ConstraintLayout,
    backButton: SushiButton,
    btnBarrier: Barrier,
    okayButton: SushiButton,
    containerView: ConstraintLayout,
    tipDescText: SushiTextView,
    tipTitleText: SushiTextView,
  ) {
    layoutType = 2
    this.rootView = rootView
    this.backButton = backButton
    this.okayButton = okayButton
    this.containerView = containerView
    this.tipDescText = tipDescText
    this.tipTitleText = tipTitleText
  }

  /**
   * layoutType 0: containerView holds a ViewPager2 and tipTitleText holds a RecyclerView.
   * tvTipTitle's cast to SushiTextView fits only layoutType 1 or 2, and here it throws
   * ClassCastException.
   */
  public constructor(
    rootView: ConstraintLayout,
    backButton: ZButton,
    separator: LineSeparator,
    okayButton: LinearLayout,
    containerView: ViewPager2,
    tipTitleText: RecyclerView,
    tipDescText: SushiTextView,
  ) {
    layoutType = 0
    this.rootView = rootView
    this.backButton = backButton
    this.okayButton = okayButton
    this.containerView = containerView
    this.tipTitleText = tipTitleText
    this.tipDescText = tipDescText
  }

  /** The video preview card (layout_youtube_video_preview_snippet): its views, looked up when read. */
  public val imageContainer: View get() = rootView.findViewById(R.id.imageContainer)
  /**
   * Each getter repeats the findViewById search over rootView's tree on every read, and nothing is
   * cached between reads.
   */
  public val image: ImageView get() = rootView.findViewById(R.id.image)
  public val videoLength: SushiTextView get() = rootView.findViewById(R.id.videoLength)
  public val title: SushiTextView get() = rootView.findViewById(R.id.title)
  public val videoTitle: SushiTextView get() = rootView.findViewById(R.id.videoTitle)
  public val videoDescription: SushiTextView get() = rootView.findViewById(R.id.videoDescription)

  /** The tooltip overlay (layoutType 2, which bind produces): its title and description under their view names. */
  public val tvTipTitle: SushiTextView get() = tipTitleText as SushiTextView
  /**
   * Returns the stored field directly, with no lookup or cast.
   */
  public val tvTipDesc: SushiTextView get() = tipDescText

  /**
   * Both branches cast to ConstraintLayout, so it throws ClassCastException for layoutType 1,
   * whose root is a MaterialCardView.
   */
  public fun constraintRoot(): ConstraintLayout = when (layoutType) {
    0 -> rootView as ConstraintLayout
    else -> rootView as ConstraintLayout
  }

  /**
   * bind's layoutType 2 falls to else and reaches the root through constraintRoot.
   */
  public override fun getRoot(): View = when (layoutType) {
    0 -> constraintRoot()
    1 -> rootView as MaterialCardView
    else -> constraintRoot()
  }

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): TipDialogBinding {
      val id: Int
      val view = rootView
      val backButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnBack)
      if (backButton == null) {
        id = R.id.btnBack
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val btnBarrier = ViewBindings.findChildViewById<Barrier>(view, R.id.btnBarrier)
      if (btnBarrier == null) {
        id = R.id.btnBarrier
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val okayButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnOkay)
      if (okayButton == null) {
        id = R.id.btnOkay
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // The root cast happens here, before the last two lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when tvTipDesc or tvTipTitle is also
      // missing.
      val layout = view as ConstraintLayout
      val tipDescText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTipDesc)
      if (tipDescText == null) {
        id = R.id.tvTipDesc
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val tipTitleText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTipTitle)
      if (tipTitleText == null) {
        id = R.id.tvTipTitle
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // layout is passed twice, as rootView and as containerView, so in bind's layoutType 2
      // containerView is the root itself.
      return TipDialogBinding(
        layout,
        backButton,
        btnBarrier,
        okayButton,
        layout,
        tipDescText,
        tipTitleText,
      )
    }
  }
}
