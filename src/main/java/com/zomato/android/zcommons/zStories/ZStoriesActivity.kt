package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * The stories screen: the collection in its "zstory_type_3_data" extra, paged by
 * ZStoryParentFragmentWithViewPager, or the one story in its "lockdown_piggy_back_data" extra.
 * With neither, the error view offers a retry, which reads the extras again.
 */
class ZStoriesActivity : BaseAppCompactActivity() {

    /** Whether the whole collection is still to be shown (INITIAL) or has been (LOADED). */
    enum class LoadState { INITIAL, LOADED }

    var loadState: LoadState = LoadState.INITIAL
    var storiesResponse: ZStoriesCollectionData? = null

    /** A single story waiting to be shown on its own. */
    var pendingStoryData: StoryItemData? = null

    var errorView: View? = null
    var loaderView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zstories)
        errorView = findViewById<TextView>(R.id.error_view).apply {
            setOnClickListener(ClickActionListener(this@ZStoriesActivity, 3))
        }
        loaderView = findViewById<ProgressBar>(R.id.progress_bar)
        if (savedInstanceState != null) return
        onRetryClicked()
        when {
            storiesResponse != null -> loadStories()
            pendingStoryData != null -> loadStory(pendingStoryData)
            else -> showError()
        }
    }

    /** Reads the stories the screen was opened with again. */
    fun onRetryClicked() {
        storiesResponse = intent.getSerializableExtra("zstory_type_3_data") as? ZStoriesCollectionData
        pendingStoryData = intent.getSerializableExtra("lockdown_piggy_back_data") as? StoryItemData
        if (storiesResponse == null && pendingStoryData == null) showError()
    }

    /** Shows the whole collection. */
    fun loadStories() {
        val bundle = Bundle(intent.extras ?: Bundle()).apply {
            putSerializable("zstory_type_3_data", storiesResponse)
        }
        show(ZStoryParentFragmentWithViewPager().apply { arguments = bundle })
        loadState = LoadState.LOADED
    }

    /** Shows one story on its own. */
    fun loadStory(story: StoryItemData?) {
        story ?: return showError()
        val bundle = Bundle(intent.extras ?: Bundle()).apply {
            putSerializable("lockdown_piggy_back_data", story)
        }
        show(ZStoriesParentFragment().apply { arguments = bundle })
    }

    private fun show(fragment: androidx.fragment.app.Fragment) {
        loaderView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    private fun showError() {
        loaderView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }
}
