/*
 * Binds an existing limit-count view to its count text and its error message text. It throws a
 * NullPointerException naming whichever id is missing first. The property names differ from the
 * ids: tvLimitCount becomes limitCount and tvLimitErrorMsg becomes limitErrorMessage.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

public class LimitCountBinding(
  public val rootView: ConstraintLayout,
  public val limitCount: SushiTextView,
  public val limitErrorMessage: SushiTextView,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): LimitCountBinding {
      var id: Int
      run missingId@{
        id = R.id.tvLimitCount
        val limitCount = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvLimitErrorMsg
        val limitErrorMessage = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        // The root must be a ConstraintLayout or the cast fails.
        return LimitCountBinding(rootView as ConstraintLayout, limitCount, limitErrorMessage)
      }
      val missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
