package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.menu.menuscore.ui.MenuScoreIntroFragment
import com.application.services.partner.utils.AppPreferences

/** Toolbar back of the menu screens; kind 5 is the menu score intro. */
class IntroBackClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> fragment.activity?.onBackPressed()
        }
    }
}

/** Toolbar back of the menu screens; kind 6 is the menu score calculating screen. */
class BackClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> fragment.activity?.onBackPressed()
        }
    }
}

/**
 * Runs when a menu screen's delay ends; kind 4: the score is calculated, so it is stored as such
 * and the calculating screen closes together with the intro that opened it.
 */
class ScoreDelayRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                AppPreferences.storeBoolean("is_menu_score_calculated", true)
                fragment.parentFragmentManager.popBackStack(
                    MenuScoreIntroFragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }
}
