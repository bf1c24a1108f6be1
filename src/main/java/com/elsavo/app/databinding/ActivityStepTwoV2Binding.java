/*
 * Holds the views of the second sign-up step, passed in by a subclass and stored unchanged in
 * public final fields. The PAN, GSTIN and FSSAI blocks share one shape: a number EditText, a
 * number-error TextView, an upload button, an uploaded-file TextView, a view button and a
 * document-error TextView. GSTIN and FSSAI each also have a layout View of their own. A RadioGroup
 * holding one RadioButton for each of those two sits between the PAN block and them.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Binding of layout/activity_step_two_v2 (sign-up step 2), as the screen and its watchers read it: the entity name,
 * the PAN with its upload, the GSTIN/FSSAI choice with each one's number and upload, and the next button.
 */
public abstract class ActivityStepTwoV2Binding extends EmptyBindingBase {
    /**
     * Entity name input with its error text, the only pair outside the three document blocks.
     */
    public final EditText organisationNameEt;
    public final TextView organisationNameErrorTv;
    /**
     * Start of the PAN block, which unlike GSTIN and FSSAI has no layout View of its own.
     */
    public final EditText pancardEt;
    public final TextView panNumberErrorTv;
    public final View panUploadButton;
    public final TextView panUploadedTv;
    public final View panViewButton;
    public final TextView panErrorTv;
    /**
     * The group and its two radios; gstRadioButton goes with gstinLayout and fssaiRadioButton with
     * fssaiLayout by name only, since nothing here links them.
     */
    public final RadioGroup documentTypeGroup;
    public final RadioButton gstRadioButton;
    public final RadioButton fssaiRadioButton;
    /**
     * The GSTIN block runs layout, number input, number error, upload, uploaded text, view button
     * and document error, in that order.
     */
    public final View gstinLayout;
    public final EditText gstinEt;
    public final TextView gstinNumberErrorTv;
    public final View gstinUploadButton;
    public final TextView gstinUploadedTv;
    public final View gstinViewButton;
    public final TextView gstinErrorTv;
    /**
     * The FSSAI block keeps the same seven-view order as GSTIN.
     */
    public final View fssaiLayout;
    public final EditText fssaiEt;
    public final TextView fssaiNumberErrorTv;
    public final View fssaiUploadButton;
    public final TextView fssaiUploadedTv;
    public final View fssaiViewButton;
    public final TextView fssaiErrorTv;
    public final Button nextButton;

    /**
     * Twenty-six views arrive in field order. With runs of View and TextView neighbours such as
     * panUploadButton, panUploadedTv, panViewButton and panErrorTv, a swap compiles and puts a
     * view in the wrong field.
     */
    protected ActivityStepTwoV2Binding(Object bindingComponent, View root,
            EditText organisationNameEt,
            TextView organisationNameErrorTv,
            EditText pancardEt,
            TextView panNumberErrorTv,
            View panUploadButton,
            TextView panUploadedTv,
            View panViewButton,
            TextView panErrorTv,
            RadioGroup documentTypeGroup,
            RadioButton gstRadioButton,
            RadioButton fssaiRadioButton,
            View gstinLayout,
            EditText gstinEt,
            TextView gstinNumberErrorTv,
            View gstinUploadButton,
            TextView gstinUploadedTv,
            View gstinViewButton,
            TextView gstinErrorTv,
            View fssaiLayout,
            EditText fssaiEt,
            TextView fssaiNumberErrorTv,
            View fssaiUploadButton,
            TextView fssaiUploadedTv,
            View fssaiViewButton,
            TextView fssaiErrorTv,
            Button nextButton) {
        // The base constructor runs first, then one assignment per final field; each argument is
        // stored as given, null included.
        super(bindingComponent, root, VERSION);
        this.organisationNameEt = organisationNameEt;
        this.organisationNameErrorTv = organisationNameErrorTv;
        this.pancardEt = pancardEt;
        this.panNumberErrorTv = panNumberErrorTv;
        this.panUploadButton = panUploadButton;
        this.panUploadedTv = panUploadedTv;
        this.panViewButton = panViewButton;
        this.panErrorTv = panErrorTv;
        this.documentTypeGroup = documentTypeGroup;
        this.gstRadioButton = gstRadioButton;
        this.fssaiRadioButton = fssaiRadioButton;
        this.gstinLayout = gstinLayout;
        this.gstinEt = gstinEt;
        this.gstinNumberErrorTv = gstinNumberErrorTv;
        this.gstinUploadButton = gstinUploadButton;
        this.gstinUploadedTv = gstinUploadedTv;
        this.gstinViewButton = gstinViewButton;
        this.gstinErrorTv = gstinErrorTv;
        this.fssaiLayout = fssaiLayout;
        this.fssaiEt = fssaiEt;
        this.fssaiNumberErrorTv = fssaiNumberErrorTv;
        this.fssaiUploadButton = fssaiUploadButton;
        this.fssaiUploadedTv = fssaiUploadedTv;
        this.fssaiViewButton = fssaiViewButton;
        this.fssaiErrorTv = fssaiErrorTv;
        this.nextButton = nextButton;
    }
}
