/*
 * Binds an already inflated item view to typed references to its icon, card, title and subtitle
 * views. bind checks the four ids in order and throws a NullPointerException naming the first one
 * missing. The passed root must be a ConstraintLayout.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

public class IconTitleItemBinding(
  public val rootView: ConstraintLayout,
  public val icon: SushiIconTextView,
  public val rootCardView: MaterialCardView,
  public val txtSubTitle: SushiTextView,
  public val txtTitle: SushiTextView,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): IconTitleItemBinding {
      var id: Int
      run missingId@{
        id = R.id.icon
        val icon = ViewBindings.findChildViewById<SushiIconTextView>(rootView, id) ?: return@missingId
        id = R.id.rootCardView
        val rootCardView = ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@missingId
        id = R.id.txtSubTitle
        val txtSubTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.txtTitle
        val txtTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        // rootCardView is a child found by id and differs from rootView, which is the
        // ConstraintLayout passed in.
        return IconTitleItemBinding(rootView as ConstraintLayout, icon, rootCardView, txtSubTitle,
            txtTitle)
      }
      val missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
