package com.application.services.partner.ui.fragments.stories

/**
 * The progress bar moved on to story [position]: the pager shows that story's page, without a
 * scroll.
 */
class StoriesPageChangeHandler(
    private val fragment: StoriesFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.binding?.viewPager?.setCurrentItem(position, false)
    }
}
