/*
 * Holds one campaign's story screen: the ViewPager2 of stories, the segmented progress bar, a main
 * ProgressBar, the sound toggle, the close image and two plain left and right views. It has no
 * inflate or bind, so whoever builds it passes every view in directly.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.ui.customviews.segmentedprogressbar.SegmentedProgressBar
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/** Views of fragment_mx_stories: one campaign's story pager, its progress segments, sound toggle and close button. */
class FragmentStoriesBinding(
    private val rootView: ConstraintLayout,
    val icSound: SushiIconTextView,
    val left: View,
    val progressBar: SegmentedProgressBar,
    val progressBarMain: ProgressBar,
    val right: View,
    val tvClose: ImageView,
    val viewPager: ViewPager2,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given to the constructor.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
