/*
 * Holds eight views of the comment box item in final fields set once. A subclass passes the views
 * in instead of this class looking them up. Like the other positional bases, it extends
 * ViewDataBinding with zero observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.button.MaterialButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base of EditInputBinding (layout/adapter_hp_item_comment_box): holds the views the binding maps, as its super call hands them in.
 */
public abstract class EditInputBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat bottomLlc;
    public final AppCompatImageView editIv;
    public final HPIconTextView errorTv;
    public final AppCompatEditText inputEt;
    public final ZTextView label2Tv;
    public final LinearLayoutCompat rootLlc;
    public final MaterialButton saveMb;
    public final ConstraintLayout topLlc;

    /**
     * bottomLlc and rootLlc are both LinearLayoutCompat, so exchanging them compiles unnoticed.
     * topLlc is a ConstraintLayout, not a LinearLayoutCompat. A null argument leaves its field
     * null.
     */
    protected EditInputBindingBase(Object bindingComponent, View root,
            LinearLayoutCompat bottomLlc,
            AppCompatImageView editIv,
            HPIconTextView errorTv,
            AppCompatEditText inputEt,
            ZTextView label2Tv,
            LinearLayoutCompat rootLlc,
            MaterialButton saveMb,
            ConstraintLayout topLlc) {
        super(bindingComponent, root, 0);
        this.bottomLlc = bottomLlc;
        this.editIv = editIv;
        this.errorTv = errorTv;
        this.inputEt = inputEt;
        this.label2Tv = label2Tv;
        this.rootLlc = rootLlc;
        this.saveMb = saveMb;
        this.topLlc = topLlc;
    }
}
