// Stand-in for androidx.navigation's NavHostFragment (the library is not served here): only the
// controller lookup its callers make.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

class NavHostFragment {
    companion object {
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavController(fragment)
    }
}
