/*
 * Holds the views of one of six bottom-sheet layouts in a single class, and layoutType records
 * which constructor built it. Every constructor assigns the same eight fields from differently
 * typed widgets, so a field's name says little about what it holds in a given layoutType. inflate
 * builds layoutType 1 from bottom_sheet_type_1, and bind wraps an existing view as layoutType 0.
 * getRoot and constraintRoot then switch on layoutType to pick the field that holds the root and
 * cast it. Each lookup throws NullPointerException naming the missing id, so a layout that lacks a
 * required view fails at bind or inflate time.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

// Shared by several layouts; layoutType tells which one and so which view is the root.
class BottomSheetBinding : ViewBinding {
  /**
   * Set only by the chosen constructor: 0 from bind, 1 from inflate, and 2 to 5 from the other
   * constructors. getRoot and constraintRoot read nothing else to decide which field is the root.
   */
  @JvmField public val layoutType: Int
  /**
   * Not always the root: in layoutType 1 and 3 the root is in dividerView and in 5 it is in
   * headerLayout, while this field holds some other view.
   */
  @JvmField public val rootView: View
  @JvmField public val headerLayout: View
  @JvmField public val closeIcon: View
  /**
   * The only widget field with a concrete type, because every constructor takes a SushiTextView
   * for it; the other six widget fields are View since the constructors pass different widgets
   * there.
   */
  @JvmField public val subtitleText: SushiTextView
  @JvmField public val headerText: View
  @JvmField public val titleText: View
  @JvmField public val dividerView: View

  /**
   * layoutType 0, the form bind returns. rootView is the root itself, and getRoot returns it with
   * no cast.
   */
  public constructor(
    rootView: View,
    headerLayout: LinearLayout,
    closeIcon: ImageView,
    subtitleText: SushiTextView,
    headerText: SushiTextView,
    titleText: SushiTextView,
    dividerView: View,
  ) {
    layoutType = 0
    this.rootView = rootView
    this.headerLayout = headerLayout
    this.closeIcon = closeIcon
    this.subtitleText = subtitleText
    this.headerText = headerText
    this.titleText = titleText
    this.dividerView = dividerView
  }

  /**
   * layoutType 3: the ConstraintLayout root arrives as dividerView, which is where constraintRoot
   * looks for it.
   */
  public constructor(
    dividerView: ConstraintLayout,
    closeIcon: ImageView,
    subtitleText: SushiTextView,
    headerLayout: ImageView,
    headerText: SushiTextView,
    titleText: SushiTextView,
    rootView: View,
  ) {
    layoutType = 3
    this.dividerView = dividerView
    this.closeIcon = closeIcon
    this.subtitleText = subtitleText
    this.headerLayout = headerLayout
    this.headerText = headerText
    this.titleText = titleText
    this.rootView = rootView
  }

  /**
   * layoutType 5: headerLayout carries the ConstraintLayout root, and headerText and titleText
   * hold Barrier helpers rather than text views.
   */
  public constructor(
    headerLayout: ConstraintLayout,
    rootView: View,
    closeIcon: SushiIconTextView,
    headerText: Barrier,
    titleText: Barrier,
    dividerView: View,
    subtitleText: SushiTextView,
  ) {
    layoutType = 5
    this.headerLayout = headerLayout
    this.rootView = rootView
    this.closeIcon = closeIcon
    this.headerText = headerText
    this.titleText = titleText
    this.dividerView = dividerView
    this.subtitleText = subtitleText
  }

  /**
   * layoutType 4: rootView is the MaterialCardView root, and getRoot casts it back to that type.
   */
  public constructor(
    rootView: MaterialCardView,
    dividerView: SushiButton,
    headerLayout: SushiButton,
    titleText: MaterialCardView,
    closeIcon: ImageView,
    subtitleText: SushiTextView,
    headerText: SushiTextView,
  ) {
    layoutType = 4
    this.rootView = rootView
    this.dividerView = dividerView
    this.headerLayout = headerLayout
    this.titleText = titleText
    this.closeIcon = closeIcon
    this.subtitleText = subtitleText
    this.headerText = headerText
  }

  /**
   * layoutType 1, the form inflate builds: the inflated ConstraintLayout comes in as dividerView,
   * so getRoot reaches it through constraintRoot. The overloads differ only in parameter types, so
   * an argument with another static type selects another constructor and with it another
   * layoutType.
   */
  public constructor(
    dividerView: ConstraintLayout,
    headerLayout: SushiButton,
    rootView: View,
    subtitleText: SushiTextView,
    closeIcon: NoContentView,
    titleText: FrameLayout,
    headerText: SushiTextView,
  ) {
    layoutType = 1
    this.dividerView = dividerView
    this.headerLayout = headerLayout
    this.rootView = rootView
    this.subtitleText = subtitleText
    this.closeIcon = closeIcon
    this.titleText = titleText
    this.headerText = headerText
  }

  public constructor(
    rootView: ConstraintLayout,
    dividerView: FrameLayout,
    closeIcon: ImageView,
    headerLayout: NoContentView,
    headerText: ProgressBar,
    subtitleText: SushiTextView,
    titleText: Group,
  ) {
    layoutType = 2
    this.rootView = rootView
    this.dividerView = dividerView
    this.closeIcon = closeIcon
    this.headerLayout = headerLayout
    this.headerText = headerText
    this.subtitleText = subtitleText
    this.titleText = titleText
  }

  /**
   * Use it only for layoutType 1, 2, 3 or 5, where the selected field came from a ConstraintLayout
   * parameter. For 0 or 4 the else branch casts a LinearLayout or SushiButton and throws
   * ClassCastException.
   */
  public fun constraintRoot(): ConstraintLayout = when (layoutType) {
    1 -> dividerView as ConstraintLayout
    2 -> rootView as ConstraintLayout
    3 -> dividerView as ConstraintLayout
    else -> headerLayout as ConstraintLayout
  }

  /**
   * Example: inflate yields layoutType 1, so this calls constraintRoot, which returns dividerView,
   * the view inflate passed as its root. bind yields 0 and returns rootView directly.
   */
  public override fun getRoot(): View = when (layoutType) {
    0 -> rootView
    1 -> constraintRoot()
    2 -> constraintRoot()
    3 -> constraintRoot()
    4 -> rootView as MaterialCardView
    5 -> constraintRoot()
    else -> rootView as RelativeLayout
  }

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater): BottomSheetBinding {
      // id is a val that is assigned in every failing branch. Kotlin accepts this because each
      // assignment is followed by a throw, so at most one assignment runs.
      val id: Int
      // With a null parent and attachToRoot false, the layout's own root comes back unattached,
      // and it gets no LayoutParams from its layout_ attributes until a parent adds it.
      val root = inflater.inflate(R.layout.bottom_sheet_type_1, null, false)
      // findChildViewById searches the views under root, so the id must belong to a descendant; an
      // id on the root itself is not matched.
      val btnContinue = ViewBindings.findChildViewById<SushiButton>(root, R.id.btnContinue)
      if (btnContinue == null) {
        id = R.id.btnContinue
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }

      val divider2: View? = ViewBindings.findChildViewById<View>(root, R.id.divider2)
      if (divider2 == null) {
        id = R.id.divider2
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }

      val headerTxt = ViewBindings.findChildViewById<SushiTextView>(root, R.id.headerTxt)
      if (headerTxt == null) {
        id = R.id.headerTxt
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }

      val ncv = ViewBindings.findChildViewById<NoContentView>(root, R.id.ncv)
      if (ncv == null) {
        id = R.id.ncv
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }

      val progressBar = ViewBindings.findChildViewById<FrameLayout>(root, R.id.progressBar)
      if (progressBar == null) {
        id = R.id.progressBar
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }

      val subtitleTxt = ViewBindings.findChildViewById<SushiTextView>(root, R.id.subtitleTxt)
      if (subtitleTxt == null) {
        id = R.id.subtitleTxt
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }

      // The argument types match the layoutType 1 constructor: root becomes dividerView,
      // btnContinue headerLayout, divider2 rootView, headerTxt subtitleText, ncv closeIcon,
      // progressBar titleText and subtitleTxt headerText.
      return BottomSheetBinding(
        root as ConstraintLayout,
        btnContinue,
        divider2,
        headerTxt,
        ncv,
        progressBar,
        subtitleTxt,
      )
    }

    @JvmStatic
    public fun bind(rootView: View): BottomSheetBinding {
      val id: Int
      val headerLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.headerLL)
      if (headerLayout == null) {
        id = R.id.headerLL
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val closeIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivBack)
      if (closeIcon == null) {
        id = R.id.ivBack
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val ivClose = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.ivClose)
      if (ivClose == null) {
        id = R.id.ivClose
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val subtitleText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvHeaderSubTitle)
      if (subtitleText == null) {
        id = R.id.tvHeaderSubTitle
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val titleText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvTitle)
      if (titleText == null) {
        id = R.id.tvTitle
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val viewLine: View? = ViewBindings.findChildViewById<View>(rootView, R.id.viewLine)
      if (viewLine == null) {
        id = R.id.viewLine
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // The arguments fill the layoutType 0 constructor by position: ivClose's view becomes
      // subtitleText, tvHeaderSubTitle's becomes headerText, tvTitle's becomes titleText and
      // viewLine becomes dividerView.
      return BottomSheetBinding(
        rootView,
        headerLayout,
        closeIcon,
        ivClose,
        subtitleText,
        titleText,
        viewLine,
      )
    }
  }
}
