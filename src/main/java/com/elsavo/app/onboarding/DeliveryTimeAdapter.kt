/*
 * Spinner adapter over a fixed list of DeliveryTime entries. The closed view and the drop-down
 * rows both reuse ArrayAdapter's TextView and set black text with each entry's label. The count
 * and items come straight from the list, and the position serves as the id.
 */
package com.elsavo.app.onboarding

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elsavo.app.v2.beans.DeliveryTime

class DeliveryTimeAdapter(
    context: Context,
    resId: Int,
    private val deliveryTimes: List<DeliveryTime>
) : ArrayAdapter<DeliveryTime>(context, resId, deliveryTimes) {

    override fun getCount(): Int {
        return deliveryTimes.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter already needs the root of resId to be a TextView, so this cast holds.
        // Setting the label replaces the toString text that the superclass filled in.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = deliveryTimes[position].label
        return view
    }

    override fun getItem(position: Int): DeliveryTime? {
        return deliveryTimes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = super.getView(position, convertView, parent) as TextView
        textView.setTextColor(Color.BLACK)
        textView.text = deliveryTimes[position].label
        return textView
    }
}
