/*
 * Applies LiveData values to the listing fragment's overlay and bottom button, with the type
 * choosing the branch. Type 0 fills the overlay and then shows or hides it, and type 1 configures
 * the bottom button. Any other type treats the value as an event and makes the view model fetch
 * data again.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpsearchtopcard.HpSearchTopCardClickListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventEnvelope
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils

class OverlayButtonObserver(private val listingFragment: GenericListingFragment,
                             private val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        with(listingFragment) {
            when (type) {
                0 -> {
                    val overlayData = it as NitroOverlayData
                    overlay?.setItem(overlayData)
                    // Overlay types 1 and 2 show the overlay and any other type hides it, but the
                    // item is set on the overlay in every case.
                    when (overlayData.overlayType) {
                        1, 2 -> {
                            overlay?.run {
                                visibility = View.VISIBLE
                                // The background uses the resolved backgroundColorData when a
                                // context exists and resolveColor returns a value, and the white
                                // colour resource otherwise.
                                val bgColor = context?.let { ctx -> ViewUtils.resolveColor(ctx, backgroundColorData) } ?:
                                    ContextCompat.getColor(context, R.color.sushi_white)
                                setBackgroundColor(bgColor)
                            }
                        }
                        else -> {
                            overlay?.visibility = View.GONE
                        }
                    }
                }
                1 -> {
                    val buttonData = it as ButtonData?
                    buttonData?.type = "solid"
                    bottomButton?.apply {
                        // An actionDisabled value of 1 disables the button, and any other value,
                        // including null button data, enables it.
                        isEnabled = if(buttonData?.actionDisabled == 1) {
                            false
                        } else true
                        setButtonData(buttonData, R.dimen.dimen_0)
                    }

                    // The click listener is replaced only when button data exists, so null data
                    // leaves the previous listener in place.
                    if (buttonData != null) {
                        bottomButton?.setOnClickListener(
                            HpSearchTopCardClickListener(5, listingFragment, buttonData))
                    }
                }
                else -> {
                    it as EventEnvelope?
                    viewModel?.fetchData()
                }
            }
        }
    }
}
