/*
 * Finds a delete-account note's image and text by id once, in the constructor, and keeps them in
 * final fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/adapter_hp_item_delete_info_account (a note of the delete-account page): its image and text.
 */
public abstract class AdapterHpItemDeleteInfoAccountBinding extends EmptyBindingBase {
    public final ImageView noteIv;
    public final TextView noteTv;

    /**
     * Protected, so only a subclass builds it; an id missing from the layout leaves that field
     * null.
     */
    protected AdapterHpItemDeleteInfoAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        noteIv = root.findViewById(R.id.note_iv);
        noteTv = root.findViewById(R.id.note_tv);
    }
}
