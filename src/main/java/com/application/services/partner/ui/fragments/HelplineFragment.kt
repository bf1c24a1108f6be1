/*
 * Shows a helpline screen made of a toolbar and a two-item action list, and turns taps on those
 * items into an email, a phone call or a move to another fragment. onCreateView inflates the
 * binding. onActivityCreated wires the adapter, toolbar and ProfileViewModel and then submits the
 * list. Clicks come back through ListItemListener.onItemClick, which switches on each ActionItem's
 * actionType. Whether a non-blank "helpline_email" preference exists decides both the toolbar
 * title and what the "any other issue" item does. Each handled tap also sends an analytics event
 * tagged with the screen name and AppPreferences.getResId().
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.VariantLayoutBinding
import com.application.services.partner.ui.viewmodels.ProfileViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.ActionItem
import com.application.services.partner.ui.viewrenderers.HelplineItemRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.RoleStrings
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class HelplineFragment : BaseFragment(), ListItemListener {

    lateinit var fragmentViewModel: ProfileViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in onActivityCreated
     * depend on the view already existing.
     */
    var binding: VariantLayoutBinding? = null
    /**
     * Assigned in onActivityCreated, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The renderer gets this fragment as its listener, which routes item taps to onItemClick.
        mAdapter = ListAdapter(arrayListOf(HelplineItemRenderer(this)))
        (binding!!.footerView as RecyclerView).adapter = mAdapter
        (binding!!.iconView as Toolbar).title =
            if (!AppPreferences.getPreferenceString(
                    "helpline_email",
                    ""
                ).isBlank()
            ) {
                ResourceUtils.mContext.resources.getString(
                    R.string.zomato_helpline_email
                )
            } else {
                ResourceUtils.mContext.resources.getString(
                    R.string.zomato_helpline
                )
            }
        (binding!!.iconView as Toolbar).navigationIcon = ResourceUtils.mContext.resources.getDrawable(
            R.drawable.ic_back_arrow, ResourceUtils.mContext.theme
        )
        (binding!!.iconView as Toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The factory is null when the fragment has no activity, and then fragmentViewModel is
        // never assigned.
        val factory = activity?.let {
            ViewModelFactory(
                it.applicationContext
            )
        }
        factory?.let {
            // Scoping the provider to this fragment keeps the same ProfileViewModel across
            // configuration changes for as long as the fragment lives.
            fragmentViewModel = ViewModelProvider(this, it).get(ProfileViewModel::class.java)
        }

        val adapter = mAdapter
        // Fails early when no view model could be created above.
        fragmentViewModel
        // Both items start unselected, and their actionType values are what onItemClick switches
        // on.
        adapter.submitList(
            arrayListOf<ListItem>(
                // 8: restaurant offline, 9: any other issue
                ActionItem(
                    RoleStrings.getStringForOutletRole(R.string.why_res_offline, false),
                    actionType = 8,
                    isSelected = false
                ),
                ActionItem(
                    ResourceUtils.mContext.getString(R.string.any_other_issue),
                    actionType = 9,
                    isSelected = false
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val inflated = VariantLayoutBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemChanged(item: ListItem, pos: Int, string: String?) {
    }

    override fun onItemClick(item: ListItem, pos: Int) {
        // Clicks on non-ActionItem items, and any actionType other than 8 or 9, fall through with
        // no effect.
        if (item is ActionItem) {
            when (item.actionType) {

                // Any other issue: mail the helpline when an address is set, else call it
                9 -> {
                    // This repeats the title's blank check, so the action taken matches the title
                    // the user sees.
                    if (!AppPreferences.getPreferenceString("helpline_email", "")
                            .isBlank()
                    ) {
                        context?.let {
                            // The subject comes from getHelplineSubject and the body from the
                            // "helpline_body" preference, which defaults to "".
                            GsonProvider.sendEmail(
                                it, AppPreferences.getPreferenceString(
                                    "helpline_email", ""
                                ), AppPreferences.getHelplineSubject(),
                                AppPreferences.getPreferenceString(
                                    "helpline_body", ""
                                )
                            )
                        }

                    } else {
                        // When no email is set, the number comes from the stored helpline
                        // preference, which is "" when unset.
                        val mobileNumber =
                            AppPreferences.getPreferenceString("ZOMATO_HELPLINE", "")
                        context?.let { GsonProvider.dialNumber(it, mobileNumber) }
                    }
                    // This event is sent on both the email and the call path, even when context
                    // was null and nothing was opened.
                    AnalyticsEvent2(
                        "acme_call_helpline_tap",
                        arrayOf("acme_helpline_screen", AppPreferences.getResId())
                    ).send()

                }
                // Restaurant offline
                8 -> {
                    // The offline issue opens ResDeliveryStatusFragment through
                    // BaseFragment.showFragment and logs a different event name from the other
                    // item.
                    showFragment(ResDeliveryStatusFragment())
                    AnalyticsEvent2(
                        "acme_helpline_issue_selected",
                        arrayOf("acme_helpline_screen", AppPreferences.getResId())
                    ).send()
                }
            }
        }
    }
}
