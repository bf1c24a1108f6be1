/*
 * Observer whose reaction depends on the type given at construction. Type 0 binds a CTA to the
 * container, type 1 finishes the activity whatever the value, and any other type toggles the
 * loader from a Boolean.
 */
package com.elsavo.app.v2.paymentstatus

import android.view.View

import androidx.lifecycle.Observer

import com.application.services.partner.ui.fragments.SwitchClickListener
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility

class ActionObserver(private val activity: HPPaymentStatusActivityV2,private val type:Int) : Observer<Any?> {

    override fun onChanged(dataObj: Any?) {
        when(type) {
            0->{
                // A null CTA or a blank title hides the container; the click listener is set
                // either way.
                val cta = dataObj as CTA?
                activity.binding.ctaContainer.visibility =
                    (!cta?.title.isNullOrBlank()).toVisibility()
                activity.binding.ctaText.text = cta?.title
                activity.binding.ctaContainer.setOnClickListener(
                    SwitchClickListener(22, cta, activity)
                )
            }
            1->{
                activity.finish()
            }

            else ->{
                // The value must be a non-null Boolean; anything else fails this cast.
                val show = dataObj as Boolean
                activity.binding.loader.visibility = if(show) View.VISIBLE else View.GONE
            }
        }
    }
}
