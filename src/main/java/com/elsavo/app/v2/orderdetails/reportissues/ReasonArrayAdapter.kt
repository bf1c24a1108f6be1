/*
 * Adapts a fixed list of Reason objects for a spinner or list, showing each one's label() in black
 * text in both the closed view and the drop-down rows. Count and items come straight from
 * myReasons, and each row's id is just its position.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elsavo.app.v2.beans.Reason

class ReasonArrayAdapter(
    context: Context,
    textViewResourceId: Int,
    val myReasons: List<Reason>
) : ArrayAdapter<Reason>(context, textViewResourceId, myReasons) {

    override fun getCount(): Int {
        return myReasons.size
    }

    override fun getItem(position: Int): Reason? {
        return myReasons[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter inflates or reuses the row from textViewResourceId, so that layout's
        // root must be a TextView for this cast; the default text is then replaced with the label.
        val listItem = super.getView(position, convertView, parent) as TextView
        listItem.setTextColor(Color.BLACK)
        listItem.text = myReasons[position].label()
        return listItem
    }

    override fun getDropDownView(position: Int, convertView: View, parent: ViewGroup): View {
        val listItem = super.getDropDownView(position, convertView, parent) as TextView
        listItem.setTextColor(Color.BLACK)
        listItem.text = myReasons[position].label()
        return listItem
    }
}
