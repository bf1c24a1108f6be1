/*
 * A card view that inflates a layout with a title, subtitle, tag, image and two bordered buttons,
 * then fills them from TextButtonSnippetType6Data. The init block inflates the layout and looks up
 * every child view once, then wires clicks on the title and both buttons to the optional listener.
 * setData stores the item first and then styles texts, tag, image and the button pair. Click
 * handlers read the stored data at click time, so they pass on whatever was last bound, including
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataBuilder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.applyImageSize
import com.zomato.ui.lib.utils.createRippleDrawable

class TextButtonSnippetType6 @JvmOverloads constructor(
  ctx: Context,
  set: AttributeSet? = null,
  defStyleAttr: Int = 0,
  val interaction: TextButtonSnippetType6Listener? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<TextButtonSnippetType6Data> {
  val cornerRadius: Float = context.resources.getDimension(R.dimen.sushi_spacing_base)
  val defaultPadding: Int =
    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
  /**
   * Android corner-radius arrays hold an x and a y radius for each of four corners. Filling all
   * eight slots with cornerRadius gives every button background and ripple the same rounded
   * corners.
   */
  val floatArray: FloatArray =
    floatArrayOf(
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius)

  /**
   * Only setData writes this, so it always holds the last bound item or null.
   */
  var data: TextButtonSnippetType6Data? = null
      private set
  private val title: ZTextView
  private val subtitle: ZTextView
  private val leftButton: View
  private val rightButton: View
  private val leftImage: ZRoundedImageView
  private val leftButtonLayout: View
  private val rightButtonLayout: View
  private val leftButtonIcon: ZIconFontTextView
  private val leftButtonText: ZTextView
  private val rightButtonText: ZTextView
  private val rightButtonIcon: ZIconFontTextView
  private val rightTag: ZTag

  init {
    // Passing this as the root attaches the inflated children to this view. The findViewById calls
    // below depend on that, so inflation must come first.
    View.inflate(context, R.layout.layout_text_button_snippet_type_6, this)
    setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    title = findViewById(R.id.title)
    subtitle = findViewById(R.id.subtitle)
    leftButton = findViewById(R.id.left_button)
    rightButton = findViewById(R.id.right_button)
    leftImage = findViewById(R.id.left_image)
    // Both buttons reuse one child layout with the same ids, so each lookup is scoped to its own
    // button. A findViewById on this view would return only the first match.
    leftButtonLayout = leftButton.findViewById(R.id.type_6_button_linear_layout)
    rightButtonLayout = rightButton.findViewById(R.id.type_6_button_linear_layout)
    leftButtonText = leftButton.findViewById(R.id.button_text)
    leftButtonIcon = leftButton.findViewById(R.id.button_icon)
    rightButtonText = rightButton.findViewById(R.id.button_text)
    rightButtonIcon = rightButton.findViewById(R.id.button_icon)
    rightTag = findViewById(R.id.right_tag)

    // Each lambda reads data when the click happens, not when it is registered, so the handlers
    // stay current across rebinds.
    rightButton.setOnClickListener { interaction?.onRightButtonClick(data) }
    leftButton.setOnClickListener { interaction?.onLeftButtonClick(data) }
    title.setOnClickListener { interaction?.onTitleClick(data) }
  }

  /**
   * A null item is stored but returns early, so the views keep the content of the previous bind.
   */
  override fun setData(data: TextButtonSnippetType6Data?) {
    this.data = data
    data ?: return

    ViewUtils2.setTextData(
      title,
      TextDataBuilder.create(
        25,
        data.titleData,
        colorResId = R.color.sushi_grey_900
      )
    )
    ViewUtils2.setTextData(
      subtitle,
      TextDataBuilder.create(
        14,
        data.subtitleData,
        colorResId = R.color.sushi_grey_400
      )
    )
    rightTag.setTagData(data.tagData)

    leftImage.applyImageSize(data.imageData)

    // A non-null container shows both buttons even when one of its button entries is null; that
    // button is then built from null text, color and icon.
    data.bottomContainer?.let { container ->
      leftButton.visibility = View.VISIBLE
      rightButton.visibility = View.VISIBLE
      ViewUtils2.setTextData(
        leftButtonText,
        TextDataBuilder.create(
          23,
          TextData2(
            text = container.leftButton?.text,
            color = container.leftButton?.color
          )
        )
      )
      leftButtonIcon.setIconData(container.leftButton?.prefixIcon)

      ViewUtils2.setTextData(
        rightButtonText,
        TextDataBuilder.create(
          23,
          TextData2(
            text = container.rightButton?.text,
            color = container.rightButton?.color
          )
        )
      )
      rightButtonIcon.setIconData(container.rightButton?.prefixIcon)

      // An absent or unresolvable color falls back to a white fill here and a grey 200 border
      // below, so every button keeps a visible outline.
      val leftButtonBgColor = ViewUtils2.resolveColor(context, container.leftButton?.bgColor)
        ?: ContextCompat.getColor(context, R.color.sushi_white)

      val leftButtonBorderColor =
        ViewUtils2.resolveColor(context, container.leftButton?.borderColor)
          ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

      val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
      // The border width comes from the dimen_point_five resource, applied to the inner layout
      // rather than the outer button view.
      ViewUtils2.setRoundedBackground(
        leftButtonLayout,
        leftButtonBgColor,
        floatArray,
        leftButtonBorderColor,
        ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, context)
      )

      val rightButtonBgColor = ViewUtils2.resolveColor(context, container.rightButton?.bgColor)
        ?: ContextCompat.getColor(context, R.color.sushi_white)

      val rightButtonBorderColor =
        ViewUtils2.resolveColor(context, container.rightButton?.borderColor)
          ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
      // The right button gets the same fallbacks, corners and border width as the left one.
      ViewUtils2.setRoundedBackground(
        rightButtonLayout,
        rightButtonBgColor,
        floatArray,
        rightButtonBorderColor,
        ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, context)
      )

      // The ripple and the micro-spacing elevation are set again on each bind with a container,
      // and they apply to both button layouts alike.
      listOf(leftButtonLayout, rightButtonLayout).forEach { view ->
        view.foreground = createRippleDrawable(
          ContextCompat.getColor(context, R.color.sushi_grey_200),
          floatArray,
          floatArray
        )

        view.elevation = resources
          .getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
          .toFloat()
      }
    } ?: run {
      // Without a bottom container neither button is shown
      leftButton.visibility = View.GONE
      rightButton.visibility = View.GONE
    }
  }

  companion object {
    const val unsetValue = 0
  }
}
