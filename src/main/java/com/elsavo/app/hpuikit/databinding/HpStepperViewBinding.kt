/*
 * Turns an inflated stepper layout into a binding whose six child views are all guaranteed
 * present. inflate creates the view tree under an optional parent and passes its root to bind.
 * bind can also be used alone on a tree built elsewhere, and it throws at once if the root is not
 * a FrameLayout or if any required id is missing, so no half-built binding ever exists.
 */
package com.elsavo.app.hpuikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Binding of hp_stepper_view: the add button, the minus / count / plus row and the progress shown while a change is sent. */
class HpStepperViewBinding(
    val rootView: FrameLayout,
    val addButton: TextView,
    val stepperContainer: LinearLayout,
    val decrementButton: TextView,
    val countInput: EditText,
    val incrementButton: TextView,
    val progress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HpStepperViewBinding {
            // Passing false here keeps the returned view the stepper's own root. Passing true
            // would return the parent instead and break the FrameLayout cast in bind.
            val root = inflater.inflate(R.layout.hp_stepper_view, parent, false)
            // If parent is null, attachToParent is ignored and the stepper stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HpStepperViewBinding {
            // The lookups run in argument order: addButton, stepperContainer, decrementButton,
            // countInput, incrementButton, then progress. When several ids are missing, only the
            // first one in that order is reported.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
            return HpStepperViewBinding(
                rootView as FrameLayout, find(R.id.addButton), find(R.id.stepperContainer), find(R.id.decrementButton),
                find(R.id.countInput), find(R.id.incrementButton), find(R.id.progress)
            )
        }
    }
}
