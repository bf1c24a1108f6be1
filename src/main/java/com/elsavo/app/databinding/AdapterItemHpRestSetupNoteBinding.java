package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/adapter_item_hp_rest_setup_note (a sign-up note): its heading and the container of its lines; no variables, nothing bound.
 */
public class AdapterItemHpRestSetupNoteBinding extends EmptyBindingBase {
    public final HPIconTextView noteHeaderHitv;
    public final LinearLayout notesContainer;

    public AdapterItemHpRestSetupNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        noteHeaderHitv = root.findViewById(R.id.note_header_hitv);
        notesContainer = root.findViewById(R.id.notes_container);
        setRootTag(root);
    }
}
