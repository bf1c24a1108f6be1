/*
 * Hosts one GenericListingFragment under a custom toolbar. start packs the listing request,
 * header, colour and flags into intent extras. onCreate reads the header title for the toolbar,
 * then hands the whole extras bundle unchanged to the fragment as its arguments, so the fragment
 * sees the same keys that start writes. The fragment goes into the root container through a
 * replace transaction.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.zeus.ui.viewHolders.ViewClickDispatcher
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.baseinterface.ViewModelHost
import com.zomato.ui.atomiclib.data.interfaces.DownloadReportingViewModel
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class GenericListingActivity : ZToolBarActivity(), DownloadReportingViewModel, ViewModelHost {

    /**
     * This is the container from the fragment_holder layout. It is assigned in onCreate and serves
     * as the fragment transaction target, so it must be set before the transaction runs.
     */
    lateinit var root: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        root = findViewById(R.id.root)

        // The title falls back to an empty string when the extra is missing or is not a
        // HeaderData, and the empty check below then leaves the toolbar title unset.
        val headerData = (intent.getSerializableExtra("HEADER_DATA") as? HeaderData)?.titleData?.text ?: ""
        val clickDispatcher = ViewClickDispatcher(this, 11)
        supportActionBar?.apply{
            // The default title is hidden because the ZToolBar set as the custom view draws its
            // own title.
            setDisplayShowTitleEnabled(false)
            val toolbar = ZToolBar(this@GenericListingActivity, ZToolBar.ToolbarType.SINGLE_TITLE_NO_ACTION).apply {
                if(!TextUtils.isEmpty(headerData)) {
                    setTitleString(headerData)
                }
                setTitleLeftIndent(true)
                setLeftIconVisible(true)
                setLeftIconType(0)
                setOnLeftIconClickListener(clickDispatcher)
                setCustomToolbarColor(ViewUtils.getToolbarBackgroundColor(this@GenericListingActivity))
                setToolbarTextColor(ViewUtils.getToolbarContentColor(this@GenericListingActivity))
                setToolbarIconsColor(ViewUtils.getToolbarContentColor(this@GenericListingActivity))
                setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
                setSubtitleStringColor(ViewUtils.getToolbarSubtitleColor(this@GenericListingActivity))
            }
            setCustomView(toolbar)
            setDisplayShowCustomEnabled(true)
            setElevation(0f)
            // Remove the default start/end insets of the hosting toolbar
            (toolbar.parent as Toolbar).setContentInsetsAbsolute(0, 0)
        }
        val fragment = GenericListingFragment()
        // A missing extras bundle becomes an empty one, so the fragment is always given non-null
        // arguments.
        val extras = intent?.extras ?: Bundle()
        fragment.arguments = extras

        supportFragmentManager.beginTransaction().apply {
            // replace drops any fragment already in the root container before it adds this one.
            replace(root.id, fragment, "IdProofFragment")
        }.commit()
    }

    override fun getViewModel(): TagReceiver? {
        return null
    }

    companion object {
        /**
         * start returns early on a null context. Otherwise each argument is stored in its own
         * extra, and the HEADER_DATA key must stay the same as the key onCreate reads for the
         * title.
         */
        fun start(context: Context?, url: String?, queryParams: String?,
                  headerData: HeaderData?, postData: String?, bgColorData: ColorData?,
                  commonsKitTag: String, isV18: Boolean?) {
            if (context == null) return
            Intent(context, GenericListingActivity::class.java).apply {
                putExtra("GENERIC_URL", url)
                putExtra("GENERIC_QUERY_PARAMS", queryParams)
                putExtra("GENERIC_POST_BACK_PARAMS", queryParams)
                putExtra("GENERIC_POST_BODY", postData)
                putExtra("HEADER_DATA", headerData)
                putExtra("BG_COLOR_DATA", bgColorData)
                putExtra("IS_V18", isV18)
                putExtra("KeyCommonsTag", commonsKitTag)
            }.let {
                context?.startActivity(it)
            }
        }
    }
}
