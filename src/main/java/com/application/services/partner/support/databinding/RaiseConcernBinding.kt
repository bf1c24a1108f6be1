package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The views of raise_concern that the raise-concern sheet reads. */
class RaiseConcernBinding private constructor(
    private val rootView: LinearLayout,
    val ivClose: TextView,
    val rgReasons: RadioGroupWithTextLeft,
    val progressBar: ProgressBar,
    val btnPrimary: SushiButton,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RaiseConcernBinding {
            val root = inflater.inflate(R.layout.raise_concern, parent, false)
            if (attachToParent) parent?.addView(root)
            return RaiseConcernBinding(
                root as LinearLayout,
                root.findViewById(R.id.ivClose),
                root.findViewById(R.id.rgReasons),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.btnPrimary),
            )
        }
    }
}
