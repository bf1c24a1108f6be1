/*
 * Ignores the int it receives. After a tab switch it restarts onboarding observation with a
 * tab-mode handler; otherwise it pops the parent fragment manager's back stack.
 */
package com.application.services.partner.ui.fragments.elsavo

class HPLandingSwitchHandler(
    val landingFragment: HPLandingFragment,
    val fromTabSwitch: Boolean
) : (Int) -> Unit {
    override fun invoke(isSuccess: Int) {
        if (fromTabSwitch) {
            landingFragment.observeOnboardingResult(
                HpLandingResultHandler(
                    landingFragment,
                    true
                )
            )
        } else {
            landingFragment.parentFragmentManager.popBackStack()
        }
    }
}
