/*
 * Wraps an already inflated attachment layout in typed references to its children, covering both
 * the picked-file row and the download row. The static bind searches under the given root for each
 * required child, one at a time in a fixed order, nesting a null check after every lookup. It
 * constructs the binding only when every lookup succeeds, and then casts the root to
 * ConstraintLayout. Otherwise the id of the first child not found is carried out of the nesting
 * and reported in a NullPointerException. Two computed properties give the picked-file container
 * and the pick button a second name each.
 */
package com.application.services.uikit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Every field is fixed at construction and points at a view inside rootView, so the binding stays
 * valid only as long as that view hierarchy is in use.
 */
class AttachmentBinding(
    val rootView: ConstraintLayout,
    val btnAttachment: SushiTextView,
    val clAttachmentContainer: ConstraintLayout,
    val clDownloadAttachmentContainer: ConstraintLayout,
    val icDeleteAttachment: SushiIconTextView,
    val icDownloadAttachment: SushiIconTextView,
    val icFileDownloadAttachment: SushiIconTextView,
    val tvAttachmentFormat: SushiTextView,
    val tvAttachmentName: SushiTextView,
    val tvDownloadAttachmentName: SushiTextView,
    val tvPreviewAttachment: SushiTextView
) : ViewBinding {
    /**
     * Returns the same ConstraintLayout given to the constructor, so code that only knows
     * ViewBinding can still reach the layout root.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The picked file's row and the pick button under the names the outlet location page reads. */
    val uploadedAttachmentContainer: ConstraintLayout get() = clAttachmentContainer
    /**
     * Computed on each read rather than stored, so it always returns the same view as
     * btnAttachment, and changes made through either name show in both.
     */
    val uploadAttachmentButton: SushiTextView get() = btnAttachment

    companion object {
        /**
         * Lets Java callers write AttachmentBinding.bind(view) without going through Companion.
         */
        @JvmStatic
        fun bind(rootView: View): AttachmentBinding {
            // Left unassigned here; each else branch below assigns it exactly once, with the id of
            // the lookup that failed, so it is definitely set before the throw.
            val id: Int
            // The lookup order decides which missing view gets reported: if both tvAttachmentName
            // and tvPreviewAttachment are absent, tvAttachmentName is named. A view found with a
            // different class fails the cast with ClassCastException instead of reaching the
            // throw.
            val btnAttachment = ViewBindings.findChildViewById<View>(rootView, R.id.btnAttachment) as SushiTextView?
            if (btnAttachment != null) {
                val clAttachmentContainer = ViewBindings.findChildViewById<View>(rootView, R.id.clAttachmentContainer) as ConstraintLayout?
                if (clAttachmentContainer != null) {
                    val clDownloadAttachmentContainer = ViewBindings.findChildViewById<View>(rootView, R.id.clDownloadAttachmentContainer) as ConstraintLayout?
                    if (clDownloadAttachmentContainer != null) {
                        // Required to be present, but not kept in the binding
                        val icAttachment = ViewBindings.findChildViewById<View>(rootView, R.id.icAttachment) as SushiIconTextView?
                        if (icAttachment != null) {
                            val icDeleteAttachment = ViewBindings.findChildViewById<View>(rootView, R.id.icDeleteAttachment) as SushiIconTextView?
                            if (icDeleteAttachment != null) {
                                val icDownloadAttachment = ViewBindings.findChildViewById<View>(rootView, R.id.icDownloadAttachment) as SushiIconTextView?
                                if (icDownloadAttachment != null) {
                                    val icFileDownloadAttachment = ViewBindings.findChildViewById<View>(rootView, R.id.icFileDownloadAttachment) as SushiIconTextView?
                                    if (icFileDownloadAttachment != null) {
                                        val tvAttachmentFormat = ViewBindings.findChildViewById<View>(rootView, R.id.tvAttachmentFormat) as SushiTextView?
                                        if (tvAttachmentFormat != null) {
                                            val tvAttachmentName = ViewBindings.findChildViewById<View>(rootView, R.id.tvAttachmentName) as SushiTextView?
                                            if (tvAttachmentName != null) {
                                                val tvDownloadAttachmentName = ViewBindings.findChildViewById<View>(rootView, R.id.tvDownloadAttachmentName) as SushiTextView?
                                                if (tvDownloadAttachmentName != null) {
                                                    val tvPreviewAttachment = ViewBindings.findChildViewById<View>(rootView, R.id.tvPreviewAttachment) as SushiTextView?
                                                    if (tvPreviewAttachment != null) {
                                                        // Reached only after all ten lookups succeed; if the
                                                        // layout root is not a ConstraintLayout this cast
                                                        // throws ClassCastException. icAttachment is not
                                                        // passed on.
                                                        return AttachmentBinding(
                                                            rootView as ConstraintLayout,
                                                            btnAttachment,
                                                            clAttachmentContainer,
                                                            clDownloadAttachmentContainer,
                                                            icDeleteAttachment,
                                                            icDownloadAttachment,
                                                            icFileDownloadAttachment,
                                                            tvAttachmentFormat,
                                                            tvAttachmentName,
                                                            tvDownloadAttachmentName,
                                                            tvPreviewAttachment
                                                        )
                                                    }
                                                    // Reached when every earlier lookup succeeded and
                                                    // only tvPreviewAttachment was not found.
                                                    id = R.id.tvPreviewAttachment
                                                } else {
                                                    id = R.id.tvDownloadAttachmentName
                                                }
                                            } else {
                                                id = R.id.tvAttachmentName
                                            }
                                        } else {
                                            id = R.id.tvAttachmentFormat
                                        }
                                    } else {
                                        id = R.id.icFileDownloadAttachment
                                    }
                                } else {
                                    id = R.id.icDownloadAttachment
                                }
                            } else {
                                id = R.id.icDeleteAttachment
                            }
                        } else {
                            id = R.id.icAttachment
                        }
                    } else {
                        id = R.id.clDownloadAttachmentContainer
                    }
                } else {
                    id = R.id.clAttachmentContainer
                }
            } else {
                id = R.id.btnAttachment
            }
            // getResourceName turns the integer id into its full package:type/entry name, so the
            // message identifies the missing view by name rather than by number.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
