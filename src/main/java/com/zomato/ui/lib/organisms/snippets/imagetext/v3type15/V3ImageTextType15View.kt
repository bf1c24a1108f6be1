/*
 * Inflates its layout into the card, caches each child view, and attaches a tracked click listener
 * that reads the bound data at tap time. A non-null bind sets the card's radius and elevation. It
 * then builds every text through TextDataFactory.create with a number and a colour resource,
 * paints the tag's rounded background, and shows or hides the right and bottom blocks depending on
 * whether their data exists. A null bind changes nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTrackedClickListener

/**
 * Image-text v3 type 15: a card with an image and a top tag, a top title, title and subtitle, a
 * right block on its own colour and a bottom strip (separator, texts, rating). Corner radius and
 * elevation are the data's dp; a tap on the card goes to the interaction with the bound data.
 */
class V3ImageTextType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType15Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType15> {

    /**
     * Only non-null binds assign this, so after setData(null) the old item is still both shown and
     * tracked.
     */
    var data: V3ImageTextSnippetDataType15? = null
        private set

    private val image: ZRoundedImageView
    private val topTag: ZTextView
    private val topTitle: ZTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightContainer: View
    private val rightTitle: ZTextView
    private val rightSubtitle: ZTextView
    private val bottomContainer: View
    private val bottomSeparator: ZSeparator
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val bottomRating: RatingSnippetItem

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_15, this)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        topTitle = findViewById(R.id.top_title)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightContainer = findViewById(R.id.right_container)
        rightTitle = findViewById(R.id.right_title)
        rightSubtitle = findViewById(R.id.right_subtitle)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomRating = findViewById(R.id.bottom_rating)
        // The tracking lambda and the callback both read data when the tap happens; before the
        // first non-null bind they both see null.
        setTrackedClickListener({ data }) { interaction?.onV3ImageTextSnippetType15Click(data) }
    }

    override fun setData(data: V3ImageTextSnippetDataType15?) {
        // The elvis return makes a null bind leave both the views and data untouched.
        this.data = data ?: return
        // The radius defaults to 12 dp and the elevation to 0 dp, each converted to px; e.g. a
        // cornerRadius of 8 gives dpToPxFloat(8f).
        radius = ViewUtils2.dpToPxFloat((data.cornerRadius ?: 12).toFloat())
        cardElevation = ViewUtils2.dpToPxFloat((data.elevation ?: 0).toFloat())
        image.setImageData(data.image)

        val tag = data.topTag
        // The tag's text is still built when topTag is null, since tag?.titleData then passes
        // null.
        topTag.setTextData(TextDataFactory.create(12, tag?.titleData, colorResId = R.color.sushi_white))
        // A new drawable is created on each bind, with corners defaulting to 4 dp and the fill
        // falling back to sushi_grey_900 when the tag's bgColor is absent or does not resolve.
        topTag.background = GradientDrawable().apply {
            cornerRadius = ViewUtils2.dpToPxFloat((tag?.cornerRadius ?: 4).toFloat())
            setColor(ViewUtils2.getColorFromData(context, tag?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_900))
        }
        topTitle.setTextData(TextDataFactory.create(21, data.topTitleData, colorResId = R.color.sushi_grey_700))
        title.setTextData(TextDataFactory.create(35, data.titleData, colorResId = R.color.sushi_grey_900))
        subtitle.setTextData(TextDataFactory.create(22, data.subtitleData, colorResId = R.color.sushi_grey_700))

        val right = data.rightContainer
        // The container is hidden when rightContainer is null, but its children are still given
        // texts built from null data.
        rightContainer.visibility = if (right == null) View.GONE else View.VISIBLE
        // When there is no right block or its colour does not resolve, 0 is passed, which is a
        // fully transparent colour.
        rightContainer.setBackgroundColor(ViewUtils2.getColorFromData(context, right?.bgColor) ?: 0)
        rightTitle.setTextData(TextDataFactory.create(34, right?.titleData, colorResId = R.color.sushi_grey_900))
        rightSubtitle.setTextData(TextDataFactory.create(21, right?.subtitleData, colorResId = R.color.sushi_grey_700))

        val bottom = data.bottomContainer
        bottomContainer.visibility = if (bottom == null) View.GONE else View.VISIBLE
        // The separator shows only when the bottom block has a bottomTopSeparator; applySeparator
        // still runs on null data, with sushi_grey_200 and 0 passed in.
        bottomSeparator.visibility = if (bottom?.bottomTopSeparator == null) View.GONE else View.VISIBLE
        ViewUtils2.applySeparator(bottomSeparator, bottom?.bottomTopSeparator, R.color.sushi_grey_200, 0)
        bottomTitle.setTextData(TextDataFactory.create(23, bottom?.titleData, colorResId = R.color.sushi_grey_900))
        bottomSubtitle.setTextData(TextDataFactory.create(21, bottom?.subtitleData, colorResId = R.color.sushi_grey_700))
        // This runs even when bottom is null, in which case the rating item receives null data.
        bottomRating.setRatingSnippets("", bottom?.ratingSnippetItemData)
    }
}
