/*
 * Holds a tag group row's root, its title and the flow layout whose children are the tag buttons;
 * it has no factory, so it is built from views found elsewhere.
 */
package com.application.services.partner.menu.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.FlowLayout
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** view_meat_types: a group's title over its tag buttons. */
public class MeatTypesBinding(
  public val rootView: ConstraintLayout,
  public val rvTagsList: FlowLayout,
  public val tvTagsTitle: SushiTextView,
) : ViewBinding {
  public override fun getRoot(): View = rootView
}
