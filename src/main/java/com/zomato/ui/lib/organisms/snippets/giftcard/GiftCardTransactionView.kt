/*
 * A card-like LinearLayout that shows one gift-card transaction. The init block inflates the
 * layout into itself and styles it with a white rounded background, a grey border, even padding
 * and elevation. It also looks up the image view and the three text views. setData stores the item
 * and pushes its image and texts into those views. The click listener set in init reads the stored
 * item only at click time, so a click reports the data bound last, or null before any bind.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageDataWithSize
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData

class GiftCardTransactionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: GiftCardTransactionInteraction?
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TransactionItemData> {

    val imageView: ZRoundedImageView?
    val titleView: ZTextView?
    val subtitleView: ZTextView?
    val descriptionView: ZTextView?
    val aspectRatio: Float = 1f
    /**
     * Read by the click listener; null until setData is first called.
     */
    var transactionData: TransactionItemData? = null

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        val radius = resources.getDimensionPixelSize(R.dimen.dimen_10).toFloat()
        val borderSize = resources.getDimensionPixelSize(R.dimen.half_dp)

        // Passing this as the root attaches the inflated content to this layout and returns the
        // layout itself, so the lookups below search its children.
        val root =
            View.inflate(
                context, R.layout.layout_giftcard_dashboard_item_transaction, this
            )

        setOnClickListener { interaction?.onGiftCardsTransactionClicked(transactionData) }

        // All four corners share the radius.
        setRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            radius,
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            borderSize)

        // One spacing dimension is applied to all four sides.
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).run {
            setPadding(this, this, this, this)
        }
        imageView = root.findViewById(R.id.iv_transaction)
        titleView = root.findViewById(R.id.tv_transaction_title)
        subtitleView = root.findViewById(R.id.tv_transaction_subtitle)
        descriptionView = root.findViewById(R.id.tv_transaction_description)

        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
    }

    override fun setData(data: TransactionItemData?) {
        transactionData = data

        // The same dimension resource id is used for width and height, so the image is sized
        // square.
        val imageSize = R.dimen.size_36
        imageView.setImageDataWithSize(data?.imageData, imageSize, imageSize)
        // Every field is read with a safe call, so null data passes null content to each view
        // instead of throwing.
        titleView.setTextData(ZTextData.Companion.create(14, data?.titleData))
        subtitleView.setTextData(ZTextData.Companion.create(13, data?.subtitleData))
        descriptionView.setTextData(ZTextData.Companion.create(25, data?.descriptionData))
    }

    interface GiftCardTransactionInteraction {
        fun onGiftCardsTransactionClicked(data: TransactionItemData?)
    }

}
