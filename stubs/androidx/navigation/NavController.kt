// Stand-in for androidx.navigation's NavController (the library is not served here): the app's
// screens are not hosted in a navigation graph, so going up is the host's back.
package androidx.navigation

import androidx.fragment.app.Fragment

class NavController internal constructor(private val fragment: Fragment) {
    /** The entry below the current one in the graph's back stack: none, as no screen sits in a graph. */
    val previousBackStackEntry: NavBackStackEntry? get() = null

    /** Leaves the current screen as the host's back does. */
    fun popBackStack(): Boolean = navigateUp()

    /** Pops back to [destinationId]: no graph holds it, so nothing is popped (false), as the library answers. */
    @Suppress("UNUSED_PARAMETER")
    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean = false

    /** Goes back as the host's back does; false when the screen has no host any more. */
    fun navigateUp(): Boolean {
        val activity = fragment.activity ?: return false
        activity.onBackPressedDispatcher.onBackPressed()
        return true
    }
}
