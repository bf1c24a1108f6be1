package com.application.services.partner.promos.databinding

import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The offer config page (fragment_offer_config_v2): its toolbar, rows, empty/error view, loader and button. The page binds it itself. */
class OfferConfigV2Binding(
    private val rootView: ConstraintLayout,
    val actionButton: SushiButton,
    val noContentView: NoContentView,
    val progressBar: ProgressBar,
    val rv: RecyclerView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
