/*
 * Looks up each view of a step row once, when the binding is built, and keeps it in a public final
 * field, so an adapter can read and change those views without searching the tree again. Every
 * field is filled before setRootTag runs, and none is reassigned afterwards.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/adapter_item_hp_rest_setup (a step of the outlet set-up list): its row, image, title, button, status image and dividers; no variables, nothing bound.
 */
public class AdapterItemHpRestSetupBinding extends EmptyBindingBase {
    /**
     * Each field below comes from a lookup by id in the root's view tree. findViewById returns
     * null when the inflated layout has no view with that id, so a field can be null.
     */
    public final View topDivider;
    public final LinearLayout stepLayout;
    public final ImageView stepImage;
    public final HPIconTextView stepHitv;
    public final Button actionButton;
    public final ImageView statusImage;
    public final View bottomDivider;

    /**
     * Hands the binding component and root to the base first, then fills the fields, and tags the
     * root last.
     */
    public AdapterItemHpRestSetupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        topDivider = root.findViewById(R.id.top_divider);
        stepLayout = root.findViewById(R.id.step_layout);
        stepImage = root.findViewById(R.id.step_image);
        stepHitv = root.findViewById(R.id.step_hitv);
        actionButton = root.findViewById(R.id.action_button);
        statusImage = root.findViewById(R.id.status_image);
        bottomDivider = root.findViewById(R.id.bottom_divider);
        setRootTag(root);
    }
}
