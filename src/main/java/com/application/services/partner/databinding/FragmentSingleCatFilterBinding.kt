package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/**
 * One binding for two layouts: fragment_user_not_mapped (the no-outlet page: its picture, texts and
 * two buttons) and fragment_single_cat_filter (the one-category filter sheet: its list and buttons).
 * Each view is looked up when read, so each layout holds only its own views.
 */
class FragmentSingleCatFilterBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val ivDemo: ImageView get() = rootView.findViewById(R.id.ivDemo)
    val tvEmptyMsg: TextView get() = rootView.findViewById(R.id.tvEmptyMsg)
    val tvLoginDetailsVerify: TextView get() = rootView.findViewById(R.id.tvLoginDetailsVerify)
    val btnRegisterOutlet: Button get() = rootView.findViewById(R.id.btnRegisterOutlet)
    val btnLoginDifferentAccount: Button get() = rootView.findViewById(R.id.btnLoginDifferentAccount)

    val rvItemFilter: RecyclerView get() = rootView.findViewById(R.id.rvItemFilter)
    val ibCloseFilters: Button get() = rootView.findViewById(R.id.ibCloseFilters)
    val btnClearAll: Button get() = rootView.findViewById(R.id.btnClearAll)
    val btnApply: Button get() = rootView.findViewById(R.id.btnApply)

    companion object {
        fun bind(view: View) = FragmentSingleCatFilterBinding(view)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_single_cat_filter, parent, attachToParent))
    }
}
