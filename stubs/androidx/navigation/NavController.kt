// Stand-in for androidx.navigation's NavController (the library is not served here): the app's
// screens are not hosted in a navigation graph, so going up is the host's back.
package androidx.navigation

import androidx.fragment.app.Fragment

class NavController internal constructor(private val fragment: Fragment) {
    /** Goes back as the host's back does; false when the screen has no host any more. */
    fun navigateUp(): Boolean {
        val activity = fragment.activity ?: return false
        activity.onBackPressedDispatcher.onBackPressed()
        return true
    }
}
