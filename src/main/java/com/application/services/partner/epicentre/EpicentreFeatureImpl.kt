/*
 * Entry point of the epicentre dynamic feature: it builds the intent that opens the feature's
 * activity and maps string ids to new fragment instances. createFragment covers every screen the
 * feature exposes, while createFeatureFragment covers only the two that can serve as tabs. An
 * unknown or null id yields null from both. Most ids pass the caller's bundle straight through as
 * arguments, but some rebuild it in the shape the target fragment reads.
 */
package com.application.services.partner.epicentre

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.application.services.partner.epicentre.kamchat.domain.KamChatListFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingResSelectorFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.epicentre.ui.fragments.MetricDetailFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureHost

class EpicentreFeatureImpl : DynamicFeatureHost {
    override fun createFeatureIntent(context: Context): Intent {
        return Intent(context, EpicentreActivity::class.java)
    }

    override fun createFragment(uniqueFragmentId: String?, bundle: Bundle?): Fragment? {
        return when (uniqueFragmentId) {
            "KamChatListFragment" -> {
                // The caller's bundle is flattened to a map, rebuilt, and nested under the key
                // "bundle". A null bundle gives a null map, which is handed to toBundle as is.
                val dataMap = bundle?.let { UriUtils.bundleToMap(it) }
                KamChatListFragment().apply {
                    arguments = Bundle().apply { putBundle("bundle", StringUtils.toBundle(dataMap)) }
                }
            }
            "GrowthCentreFragment" -> {
                GrowthCentreFragment().apply { arguments = bundle }
            }
            "GrowthCentreDetailsFragment" -> {
                GrowthCentreDetailsFragment().apply { arguments = bundle }
            }
            "GrowthCentreGovCmFragment" -> {
                // These two always receive a non-null arguments bundle, which is empty when none
                // was given; the other pass-through ids may receive null.
                GrowthCentreGovCmFragment().apply { arguments = bundle ?: Bundle() }
            }
            "GrowthCentreGovCmDetailsFragment" -> {
                GrowthCentreGovCmDetailsFragment().apply { arguments = bundle ?: Bundle() }
            }
            "EpicentreMetricDetailFragment" -> {
                // Only the deeplink string is carried over, defaulting to empty when the bundle or
                // the key is missing. All other extras are dropped.
                val deepLink: String = bundle?.getString("deeplink", "") ?: ""
                MetricDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("deeplink", deepLink)
                    }
                }
            }
            "LeaderboardRankingFragment" -> {
                val deepLink: String = bundle?.getString("deeplink", "") ?: ""
                LeaderboardRankingFragment().apply {
                    arguments = Bundle().apply {
                        putString("deeplink", deepLink)
                    }
                }
            }

            "MeetingsFragment" -> {
                MeetingsFragment().apply { arguments = bundle }
            }
            "AddMeetingsFragment" -> {
                AddMeetingFragment().apply { arguments = bundle }
            }
            "MeetingResSelect" -> {
                MeetingResSelectorFragment().apply { arguments = bundle }
            }
            else -> null
        }
    }

    /**
     * Both ids repeat their createFragment branches with the same argument handling. The two paths
     * build identical fragments only while these branches are edited together.
     */
    override fun createFeatureFragment(uniqueFragmentId: String?, bundle: Bundle?): TabsBaseFragment? {
        return when (uniqueFragmentId) {
            "KamChatListFragment" -> {
                val dataMap = bundle?.let { UriUtils.bundleToMap(it) }
                KamChatListFragment().apply {
                    arguments = Bundle().apply { putBundle("bundle", StringUtils.toBundle(dataMap)) }
                }
            }
            "GrowthCentreFragment" -> {
                GrowthCentreFragment().apply { arguments = bundle }
            }

            else -> null
        }
    }
}
