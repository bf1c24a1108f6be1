package com.application.services.partner.order.ui.fragments.customerissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.services.partner.data.Resource

/** Tips on handling customer complaints: the loaded tips one a line, or the error of the load. */
class ComplaintsTipsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    fun handleResource(resource: Resource<*>) {
        (view as? TextView)?.text = when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> (resource.data as? List<*>)?.joinToString("\n")
            Resource.ResourceStatus.ERROR -> resource.message
            else -> null
        }
    }
}
