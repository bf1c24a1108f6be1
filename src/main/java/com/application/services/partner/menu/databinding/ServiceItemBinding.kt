/*
 * Stores a service row's views in loosely typed fields so the same class can also carry another
 * layout's views. bind() finds the service checkbox, icon, divider and name in order, throws a
 * NullPointerException naming the first missing id, and tags the result with layoutType 3. The
 * menu score getters read the same four fields back through casts, so they only work on an
 * instance built with those other view types.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

// layoutType tells which layout the views belong to; bind() builds type 3.
class ServiceItemBinding(
  @JvmField val rootView: ConstraintLayout,
  @JvmField val checkBox: View,
  @JvmField val iconImage: Any,
  @JvmField val lineDivider: View,
  @JvmField val serviceName: View,
  @JvmField val layoutType: Int
) : ViewBinding {

  /**
   * Returns the same object as getRoot() but typed as ConstraintLayout, so callers need no cast.
   */
  fun rootLayout(): ConstraintLayout {
    return rootView
  }

  // The menu score calculating layout's views (layoutType 2) under the names its screen reads.
  val menuScoreCalLottieView: LottieAnimationView get() = checkBox as LottieAnimationView
  /**
   * iconImage is typed Any because a MenuScoreViewBinding is not a View. On an instance from
   * bind() the fields hold SushiCheckBox, IconFont, LineSeparator and SushiTextView, so each of
   * these getters would throw ClassCastException there.
   */
  val menuScoreView: MenuScoreViewBinding get() = iconImage as MenuScoreViewBinding
  val tbMenuScoreCalc: Toolbar get() = lineDivider as Toolbar
  val tvMenuScoreCalcTitle: SushiTextView get() = serviceName as SushiTextView

  override fun getRoot(): View {
    val layoutType = this.layoutType
    return rootView
  }

  companion object {
    @JvmStatic
    fun bind(rootView: View): ServiceItemBinding {
      // id is set before each lookup so the throw below can name the view that was missing.
      var id = R.id.cbService
      run missingId@{
        val checkBox = ViewBindings.findChildViewById<SushiCheckBox>(rootView, R.id.cbService)
        if (checkBox == null) {
          return@missingId
        }

        id = R.id.iconImage
        val iconImage = ViewBindings.findChildViewById<IconFont>(rootView, R.id.iconImage)
        if (iconImage == null) {
          return@missingId
        }

        id = R.id.lineDivider
        val lineDivider = ViewBindings.findChildViewById<LineSeparator>(rootView, R.id.lineDivider)
        if (lineDivider == null) {
          return@missingId
        }

        id = R.id.tvServiceName
        val serviceName = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvServiceName)
        if (serviceName == null) {
          return@missingId
        }

        // The root cast assumes a ConstraintLayout, and the 3 marks the result as the service item
        // form of this binding.
        return ServiceItemBinding(rootView as ConstraintLayout, checkBox, iconImage, lineDivider,
          serviceName, 3)
      }
      // Runs only when one of the four lookups returned null.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
