/*
 * Binds a row of three tab buttons inside a ConstraintLayout root. bind checks the buttons in the
 * order one, three, two and stops at the first missing one. The root is exposed twice, as rootView
 * and as rootLayout.
 */
package com.application.services.uikit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * rootView and rootLayout are always the same instance, because bind passes the one cast root for
 * both.
 */
class TabButtonsBinding(
    val rootView: ConstraintLayout,
    val btnTabOne: SushiButton,
    val btnTabThree: SushiButton,
    val btnTabTwo: SushiButton,
    val rootLayout: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): TabButtonsBinding {
            // Because of this order, when both btnTabThree and btnTabTwo are missing, the error
            // names btnTabThree.
            var id = R.id.btnTabOne
            val btnTabOne = ViewBindings.findChildViewById<View>(rootView, R.id.btnTabOne) as SushiButton?
            if (btnTabOne != null) {
                id = R.id.btnTabThree
                val btnTabThree = ViewBindings.findChildViewById<View>(rootView, R.id.btnTabThree) as SushiButton?
                if (btnTabThree != null) {
                    id = R.id.btnTabTwo
                    val btnTabTwo = ViewBindings.findChildViewById<View>(rootView, R.id.btnTabTwo) as SushiButton?
                    if (btnTabTwo != null) {
                        val root = rootView as ConstraintLayout
                        // After the as cast on the previous line, Kotlin smart-casts rootView to
                        // ConstraintLayout, so both arguments are the same cast object.
                        return TabButtonsBinding(rootView, btnTabOne, btnTabThree, btnTabTwo, root)
                    }
                }
            }
            // id holds the last button id assigned before the failed lookup.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
