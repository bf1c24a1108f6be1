/*
 * Section header view that inflates its own layout into itself and binds a SectionHeaderType5Data
 * to a title, a subtitle, a rounded image and a separator. The init block inflates first and only
 * then looks up the child views, because findViewById finds them only after inflation. setData
 * stores the data before its null check. Passing null clears the held data but leaves the views
 * showing whatever they last showed.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

class ZSectionHeaderType5 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null,
                                                    defStyle: Int = 0) : ConstraintLayout(ctx, attrs,
        defStyle), DataBindable<SectionHeaderType5Data> {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val imageView: ZRoundedImageView
    val separatorView: ZSeparator

    /**
     * Corner radius handed to setZImageData on every bind.
     */
    val imageRadius = 10.44f
    @JvmField
    var data: SectionHeaderType5Data? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.section_header_type_5, this, true)
        // Replaces any earlier layout params, so the header fills its parent's width and wraps its
        // content's height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        separatorView = findViewById(R.id.separator)
    }

    override fun setData(data: SectionHeaderType5Data?) {
        this.data = data
        data ?: return

        // Title and subtitle are both created with text type 44 and the grey 900 color resource.
        ViewUtils2.setTextData(titleView,
                ZTextData.create(type = 44, textData = data.titleData,
                        colorResId = R.color.sushi_grey_900))
        // The image is bound twice: first by setImageData, then again by setZImageData with the
        // corner radius and a height. For example, a height of 40 becomes dpToPx(40) pixels; with
        // no height, the height is the pixel size of size_20.
        ViewUtils2.setImageData(imageView, data.image, null)
        // Falls back to the default size when the image carries no height
        ViewUtils2.setZImageData(imageView, ZImageData.create(data.image), imageRadius,
                data.image?.height?.let { ViewUtils2.dpToPx(it) }
                        ?: resources.getDimensionPixelSize(R.dimen.size_20))
        ViewUtils2.setTextData(subtitleView,
                ZTextData.create(type = 44, textData = data.subtitleData,
                        colorResId = R.color.sushi_grey_900))
        // data.separator is passed as given, even when it is null.
        separatorView.setSeparatorData(data.separator)
    }
}
