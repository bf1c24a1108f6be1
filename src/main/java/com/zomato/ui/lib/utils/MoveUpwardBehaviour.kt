/*
 * Lifts the attached view above a Snackbar while the Snackbar is in the parent CoordinatorLayout,
 * and animates the view back to rest once the Snackbar is removed.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

@Suppress("NAME_SHADOWING")
class MoveUpwardBehaviour(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = (dependency is Snackbar.SnackbarLayout)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // `dependency` is a Snackbar layout, see layoutDependsOn
        val translationY: Float
        // A 120 px Snackbar at rest (translationY 0) gives the child -120. While the Snackbar
        // slides in at translationY 120 the result is 0, and min keeps the child from ever moving
        // down.
        translationY = Math.min(0f, (dependency.translationY) - dependency.height)
        child.translationY = translationY
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        ViewCompat.animate(child).translationY(0f).start()
    }
}
