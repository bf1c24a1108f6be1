/*
 * Shows one CrystalSnippetDataType3 item as a constraint layout built from
 * layout_crystal_snippet_type_3. The constructor inflates that layout and caches its six child
 * views. setData then fills each text and image view from the matching data field, or hides that
 * view when the field is null. Titles and subtitle are rebuilt through TextDataBuilder, so this
 * view fixes their type and colour while starting from the server's TextData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataBuilder
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetViewType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataBindable<CrystalSnippetDataType3> {


    val title: ZTextView
    val leftTitle: ZTextView
    val rightTitle: ZTextView
    val subtitle: ZTextView
    val subtitleTag: ZTag
    val image: ZRoundedImageView


    init {
        inflate(context, R.layout.layout_crystal_snippet_type_3, this)

        title = findViewById<ZTextView>(R.id.title)
        leftTitle = findViewById<ZTextView>(R.id.left_title)
        // rightTitle is bound to the view whose id is right_text, not right_title.
        rightTitle = findViewById<ZTextView>(R.id.right_text)
        subtitle = findViewById<ZTextView>(R.id.subtitle)
        subtitleTag = findViewById<ZTag>(R.id.subtitle_tag)
        image = findViewById<ZRoundedImageView>(R.id.image)

    }

    /**
     * A null item leaves every child view as it was from the previous bind.
     */
    override fun setData(data: CrystalSnippetDataType3?) {
        if (data == null)
            return

        data.leftTitle?.let {
            leftTitle.setTextData(
                TextDataBuilder.create(
                    textData = it,
                    type = 22,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
        } ?: run {
            leftTitle.visibility = View.GONE
        }

        // The image is made VISIBLE before its data is set, undoing a GONE left by an earlier bind
        // of this recycled view.
        data.image?.let {
            image.visibility = View.VISIBLE
            image.setImageData(data.image)
        } ?: run {
            image.visibility = View.GONE
        }

        data.title?.let {
            title.setTextData(
                TextDataBuilder.create(
                    textData = it,
                    type = 22,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
        } ?: run {
            title.visibility = View.GONE
        }

        data.subtitle?.let {
            // The subtitle keeps the server's font and max lines, but the size and grey 500 colour
            // are set here.
            subtitle.setTextData(
                TextDataBuilder.create(
                    textData = it,
                    type = 12,
                    maxLines = it.maxLines,
                    colorResId = R.color.sushi_grey_500
                )
            )
        } ?: run {
            subtitle.visibility = View.GONE
        }

        // Unlike the other children, the tag has no null branch here; tagData is always passed
        // through ZTagData.create and setZTagDataWithVisibility.
        subtitleTag.setZTagDataWithVisibility(ZTagData.create(data.tagData))

        // The right title uses type 22 like the titles, but with the grey 600 colour resource
        // instead of the primary text colour attribute.
        data.rightTitle?.let {
            rightTitle.setTextData(
                TextDataBuilder.create(
                    textData = it,
                    type = 22,
                    colorResId = R.color.sushi_grey_600
                )
            )
        } ?: run {
            rightTitle.visibility = View.GONE
        }
    }


}
