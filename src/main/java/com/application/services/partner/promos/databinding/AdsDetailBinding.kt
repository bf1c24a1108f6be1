/*
 * Binds the ad campaign detail layout: toolbar, list, no-content view, loader container, support
 * text, a button container and three buttons. Bind looks up all ten views by id at once. The root
 * must be a LinearLayout, and any one missing view makes bind throw instead of returning a partial
 * binding.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of ads_detail_fragment: the ad campaign's detail page (its rows, states, support link and buttons). */
class AdsDetailBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val rvAdsDetailList: RecyclerView,
    val noContent: NoContentView,
    val progressContainer: FrameLayout,
    val tvSupport: SushiTextView,
    val buttonContainer: LinearLayout,
    val btn1: SushiButton,
    val btn2: SushiButton,
    val btn3: SushiButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AdsDetailBinding {
            // Finds a child by id or throws NullPointerException naming the id's resource, so each
            // field is non-null once bind returns.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments run left to right, so the root is cast first and the views are then found
            // in this order. The exception names the first absent id, which helps when a layout
            // edit drops a view.
            return AdsDetailBinding(
                rootView as LinearLayout, find(R.id.toolbar), find(R.id.rvAdsDetailList), find(R.id.noContent),
                find(R.id.progressContainer), find(R.id.tvSupport), find(R.id.buttonContainer),
                find(R.id.btn1), find(R.id.btn2), find(R.id.btn3),
            )
        }
    }
}
