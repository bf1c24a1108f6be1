/*
 * Supplies a SpacingDecoration with each item's spacing on a payment page's RecyclerView. An item
 * that implements SpacingProvider gives its own config, and any other item gets the constructor's
 * spacing below it.
 */
package payments.zomato.paymentkit.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/** A payment page's item spacing: an item's own when it gives one, else `spacing` below it. */
class PaymentsSpacingConfiguration(
    private val spacing: Int,
    private val rendererAdapterProvider: RendererAdapter<*>
) : SpacingDecoration.SpacingConfigProvider {
    /**
     * Looks the item up by adapter position. If it is not a SpacingProvider, or its
     * spacingConfiguration is null, a new fallback object is built on each call.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? =
        (rendererAdapterProvider.getItem(position) as? SpacingProvider)?.spacingConfiguration
            ?: object : SpacingConfig2 {
                // Only the bottom gets real spacing: with spacing 16 the bottom is 16, while top,
                // left and right return Int.MIN_VALUE rather than 0.
                override fun getTopSpacing(): Int = Int.MIN_VALUE
                override fun getBottomSpacing(): Int = spacing
                override fun getLeftSpacing(): Int = Int.MIN_VALUE
                override fun getRightSpacing(): Int = Int.MIN_VALUE
            }
}
