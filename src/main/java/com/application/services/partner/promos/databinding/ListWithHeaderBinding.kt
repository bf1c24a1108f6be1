/*
 * Inflates the list_with_header_view layout and wraps its header row, expand icon, list, title and
 * subtitle in one binding. The inflated view must be a LinearLayout and must contain all five
 * children. Lookups run in a fixed order, and the first absent child aborts with a
 * NullPointerException carrying its resource name. Callers get the views as plain fields and must
 * set up the RecyclerView and texts themselves.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.IconFont
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Every field is non-null when built through inflate, because it returns an instance only after
 * all five children are found.
 */
class ListWithHeaderBinding(
    private val rootView: LinearLayout,
    val headerContainer: LinearLayout,
    val ivExpandableIcon: IconFont,
    val rvGenericList: RecyclerView,
    val tvSubtitle: SushiTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object{
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): ListWithHeaderBinding {
            // attachToParent is false, so the view comes back detached and the caller must add it.
            // parent only supplies layout params and may be null.
            val view = layoutInflater.inflate(R.layout.list_with_header_view, parent, false)
            // Lookup order decides which error appears: with headerContainer and tvTitle both
            // missing, only headerContainer is reported.
            val headerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.headerContainer)
            if (headerContainer != null)
            {
                val ivExpandableIcon = ViewBindings.findChildViewById<IconFont>(view, R.id.ivExpandableIcon)
                if (ivExpandableIcon != null)
                {
                    val rvGenericList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvGenericList)
                    if (rvGenericList != null)
                    {
                        val tvSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSubtitle)
                        if (tvSubtitle != null)
                        {
                            val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
                            if (tvTitle != null)
                            {
                                // The root cast happens last, after every child lookup succeeds,
                                // so a root that is not a LinearLayout fails here with
                                // ClassCastException rather than a missing-view error.
                                val llLayout = view as LinearLayout
                                return ListWithHeaderBinding(llLayout, headerContainer, ivExpandableIcon, rvGenericList, tvSubtitle, tvTitle)
                            }
                            else
                            {
                                val missingId: String = view.resources.getResourceName(R.id.tvTitle)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                        }
                        else
                        {
                            val missingId: String = view.resources.getResourceName(R.id.tvSubtitle)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    }
                    else
                    {
                        val missingId: String = view.resources.getResourceName(R.id.rvGenericList)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                }
                else
                {
                    val missingId: String = view.resources.getResourceName(R.id.ivExpandableIcon)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

            }
            else
            {
                // getResourceName returns the full name, such as package:id/headerContainer, so
                // the message tells which layout ID was absent.
                val missingId: String = view.resources.getResourceName(R.id.headerContainer)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }

    }
}
