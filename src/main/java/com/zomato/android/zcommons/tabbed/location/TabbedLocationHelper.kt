package com.zomato.android.zcommons.tabbed.location

/** The home tabs' location header: the header view ([locationSnippetView]) the tabs show their location in. */
class TabbedLocationHelper(val locationSnippetView: LocationSnippetView?) {

    companion object {
        /** The header's posted step (run once the tabs are laid out): the header is measured and laid out again. */
        @JvmStatic
        fun onPosted(helper: TabbedLocationHelper) {
            helper.locationSnippetView?.requestLayout()
        }
    }
}
