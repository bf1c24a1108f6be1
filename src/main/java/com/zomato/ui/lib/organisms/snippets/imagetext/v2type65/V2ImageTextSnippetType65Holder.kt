/*
 * Binding only stores the type 65 data; the shared v2 type 18 click listener reads it back from
 * this card when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v2 type 65's card: a tap goes through the merged v2 type 18 click group (case 16) to [interaction]. */
class V2ImageTextSnippetType65Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType65Data> {
    /**
     * Written only by setData, so a tap reports the last bound item, or null before any binding.
     */
    var currentData: V2ImageTextSnippetType65Data? = null
        private set
    var interaction: Interaction? = null

    init {
        // Set once at construction, so rebinding keeps the same listener.
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 16))
    }

    override fun setData(t: V2ImageTextSnippetType65Data?) {
        currentData = t
    }

    interface Interaction {
        /**
         * The host gets an action and the card's data as separate arguments.
         */
        fun onV2ImageTextSnippetType65Clicked(item: ActionItemData?, itemData: V2ImageTextSnippetType65Data?)
    }
}
