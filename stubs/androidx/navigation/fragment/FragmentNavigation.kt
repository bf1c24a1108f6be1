// Stand-in for androidx.navigation's Fragment.findNavController extension (navigation-fragment-ktx; the library
// is not served here): the same controller NavHostFragment gives.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
