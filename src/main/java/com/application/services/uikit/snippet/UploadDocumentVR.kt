/*
 * Builds a document upload row in code as a vertical LinearLayout whose five children are
 * addressed by index: 0 title, 1 subtitle, 2 upload button, 3 file name, 4 remove button. Click
 * listeners are set once per holder and read the bound item when tapped. bindViewHolder writes
 * both texts and then shows either the upload button, or the file name with the remove button,
 * depending on whether fileName is null.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * A document upload row: title, subtitle, and either the upload button or the picked file's name (a tap previews
 * it, "preview_file") with its remove button.
 */
class UploadDocumentVR(private val listener: UploadDocumentActionListener?) :
    ViewRenderer<UploadDocumentModel, BindingViewHolder<UploadDocumentModel>>(UploadDocumentModel::class.java) {

    interface UploadDocumentActionListener : ListItemListener {
        fun onUploadDocument(model: UploadDocumentModel)
        fun onDocumentClicked(model: UploadDocumentModel)
        fun onRemoveDocument(model: UploadDocumentModel)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<UploadDocumentModel> {
        val context = parent.context
        // This converts 16 dp to pixels; at a density of 2.0, for example, it gives 32 px on each
        // side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { textSize = 16f })
            addView(TextView(context))
            addView(Button(context).apply { setText(R.string.upload_document) })
            addView(TextView(context))
            addView(Button(context).apply { setText(R.string.remove_document) })
        }
        val holder = BindingViewHolder<UploadDocumentModel>(row)
        // Each listener reads holder.item at tap time, so a recycled holder reports the model
        // bound to it then. With no item bound, a tap does nothing.
        fun tap(index: Int, action: (UploadDocumentModel) -> Unit) =
            row.getChildAt(index).setOnClickListener { holder.item?.let(action) }
        tap(2) { listener?.onUploadDocument(it) }
        // A tap on the file name makes two listener calls: onDocumentClicked first, then the
        // generic item action.
        tap(3) {
            listener?.onDocumentClicked(it)
            listener?.onItemAction(it, holder.bindingAdapterPosition, "preview_file")
        }
        tap(4) { listener?.onRemoveDocument(it) }
        return holder
    }

    override fun bindViewHolder(model: UploadDocumentModel, viewHolder: BindingViewHolder<UploadDocumentModel>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = model.title
        (row.getChildAt(1) as TextView).text = model.subtitle
        // Only null counts as not picked, so an empty file name still hides the upload button and
        // shows the remove button.
        val picked = model.fileName != null
        row.getChildAt(2).visibility = if (picked) ViewGroup.GONE else ViewGroup.VISIBLE
        (row.getChildAt(3) as TextView).apply {
            text = model.fileName
            visibility = if (picked) ViewGroup.VISIBLE else ViewGroup.GONE
        }
        row.getChildAt(4).visibility = if (picked) ViewGroup.VISIBLE else ViewGroup.GONE
    }
}
