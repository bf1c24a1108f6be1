package com.application.services.partner.menu.menuscore.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.utils.SingleUseValue

/** The intro's primary button: calculate the score now. */
class OpenIntroPrimaryAction(private val fragment: MenuScoreIntroFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onCalculateTap()
    }
}

/** The intro's secondary button: calculate later. */
class OpenIntroSecondaryAction(private val fragment: MenuScoreIntroFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onCalculateLaterTap()
    }
}

/** Opens the calculating screen with the details the intro's view model hands on, once per tap. */
class IntroStateHandler(private val fragment: MenuScoreIntroFragment) :
    Observer<SingleUseValue<MenuScoreDetailsResponse>> {
    override fun onChanged(value: SingleUseValue<MenuScoreDetailsResponse>) {
        val details = value.take() ?: return
        fragment.showFragment(
            MenuScoreCalculationFragment().apply {
                arguments = bundleOf("arg_menu_score_detail_response" to details)
            }
        )
    }
}
