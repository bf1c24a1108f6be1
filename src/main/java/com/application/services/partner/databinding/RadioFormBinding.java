/*
 * Builds the binding for a layout with two date-time rows, a radio group of reasons, two buttons,
 * a progress bar and two messages. bind looks up each required child by id through required, wraps
 * the two date rows in DateTimeHeaderBinding, and passes everything to the constructor before
 * setting the separate header field. The getters re-expose the public fields under names taken
 * from the layout ids.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.application.services.uikit.customviews.RadioGroupWithTextLeft;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class RadioFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final SushiButton firstButton;
    public final ProgressBar progressBar;
    public final SushiButton secondButton;
    /**
     * A nested binding rather than a view; bind produces it with
     * DateTimeHeaderBinding.Companion.bind over the dateSelectorStart child.
     */
    public final DateTimeHeaderBinding firstOption;
    public final DateTimeHeaderBinding secondOption;
    public final SushiTextView headerText;
    public final RadioGroupWithTextLeft radioGroup;
    public final SushiTextView footerText;

    public RadioFormBinding(ConstraintLayout root, SushiButton firstButton, SushiButton secondButton, DateTimeHeaderBinding firstOption, DateTimeHeaderBinding secondOption, ConstraintLayout contentLayout, SushiTextView headerText, ProgressBar progressBar, RadioGroupWithTextLeft radioGroup, SushiTextView footerText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** The schedule-off page's header (schedule_off_bottom_sheet); set by bind. */
    private View header;

    /**
     * Returns null for a binding made directly through the constructor, since only bind assigns
     * header.
     */
    public View getHeader() { return header; }
    public SushiButton getBtnDelete() { return firstButton; }
    public SushiButton getBtnProceed() { return secondButton; }
    public DateTimeHeaderBinding getDateSelectorStart() { return firstOption; }
    public DateTimeHeaderBinding getDateSelectorEnd() { return secondOption; }
    public RadioGroupWithTextLeft getRgReasons() { return radioGroup; }
    public SushiTextView getOfflineMessage() { return headerText; }
    public SushiTextView getTvWarningMessage() { return footerText; }

    /** Binds schedule_off_bottom_sheet: the schedule-off page's two date-time rows, reasons and buttons. */
    public static RadioFormBinding bind(View view) {
        // Argument order must match the constructor: btnDelete feeds firstButton and btnProceed
        // feeds secondButton. The cast of view to ConstraintLayout throws ClassCastException if
        // the root is another class, and a missing id stops the build at the first failing lookup.
        RadioFormBinding binding = new RadioFormBinding((ConstraintLayout) view, required(view, R.id.btnDelete),
                required(view, R.id.btnProceed), DateTimeHeaderBinding.Companion.bind(required(view, R.id.dateSelectorStart)),
                DateTimeHeaderBinding.Companion.bind(required(view, R.id.dateSelectorEnd)), required(view, R.id.contentLayout),
                required(view, R.id.offlineMessage), required(view, R.id.progressBar), required(view, R.id.rgReasons),
                required(view, R.id.tvWarningMessage));
        // Assigned after construction because header is not a constructor parameter; it is still
        // looked up through required, so a layout without it throws here.
        binding.header = required(view, R.id.header);
        return binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View view, int id) {
        // ViewBindings.findChildViewById searches the view's descendants for the id; a null result
        // means the layout lacks it.
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // This is an unchecked cast to the caller's inferred type, so a wrong type surfaces as
        // ClassCastException at the call site rather than here.
        return (T) child;
    }
}
