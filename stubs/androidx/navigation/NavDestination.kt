// Stand-in for androidx.navigation's NavDestination (the library is not served here): its id in the graph.
package androidx.navigation

open class NavDestination(val id: Int)
