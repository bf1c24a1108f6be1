/*
 * Holds the download-report screen's views, passed in already found, as JVM fields that Java code
 * reads directly: the action button, progress bar, list and toolbar. getRoot returns the
 * ConstraintLayout root as a plain View.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of the download-report screen (fragment_download_reporting), as the screen looks its views up. */
class DownloadReportingBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val actionButton: SushiButton,
    @JvmField val progressBar: ProgressBar,
    @JvmField val rv: RecyclerView,
    @JvmField val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
