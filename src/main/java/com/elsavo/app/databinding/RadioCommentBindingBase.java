/*
 * Keeps the six views of a radio-button row that also has a comment box: the radio button, a text,
 * an editable comment field, a bottom separator, a spacer and the row's layout. The constructor
 * only stores what its subclass passes and never reads or changes the views.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Space;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Base of RadioCommentBinding (layout/adapter_item_reason): holds the views the binding maps, as its super call hands them in.
 */
public abstract class RadioCommentBindingBase extends ViewDataBinding {
    public final View bottomSeparator;
    /**
     * An AppCompatEditText, so the comment typed by the user is read back through getText() on
     * this field.
     */
    public final AppCompatEditText commentBoxAcet;
    public final ConstraintLayout rootLayout;
    public final MaterialRadioButton radioButtonMrb;
    public final Space space1;
    public final HPIconTextView textHitv;

    protected RadioCommentBindingBase(Object bindingComponent, View root,
            View bottomSeparator,
            AppCompatEditText commentBoxAcet,
            ConstraintLayout rootLayout,
            MaterialRadioButton radioButtonMrb,
            Space space1,
            HPIconTextView textHitv) {
        // Zero observable local fields, so this row watches no data for changes.
        super(bindingComponent, root, 0);
        this.bottomSeparator = bottomSeparator;
        this.commentBoxAcet = commentBoxAcet;
        this.rootLayout = rootLayout;
        this.radioButtonMrb = radioButtonMrb;
        this.space1 = space1;
        this.textHitv = textHitv;
    }
}
