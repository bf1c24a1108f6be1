// Stand-in for androidx.navigation's NavBackStackEntry (the library is not served here): the destination it holds.
package androidx.navigation

class NavBackStackEntry(val destination: NavDestination)
