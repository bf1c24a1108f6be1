package com.application.services.partner.menu.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Binding for the add-image container included in the item details layout: its icon and label.
 */
public class AddImageBinding(
  public val rootView: LinearLayout,
  public val iconAddImage: SushiTextView,
  public val tvAddImage: SushiTextView,
) : ViewBinding {
  public override fun getRoot(): View = rootView
}
