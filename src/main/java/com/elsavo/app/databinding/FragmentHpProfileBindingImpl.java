/*
 * Gives the profile page typed handles to its views. The constructor looks every view up once by
 * id, then tags the root with this binding through setRootTag, so the binding can be found again
 * from its root view. Both inflate methods go through DataBindingUtil, which builds this class
 * through the module's mapper. The one-argument form inflates with no parent and never attaches.
 * This one class serves as both the type callers hold and the implementation, so it is concrete
 * and its constructor public.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_profile, as its mapper constructs it: the user's sections (name, phone, email, PAN card, legal entity, business), the settings' rows and switches, and the outlets; no variables, nothing bound.
 */
public class FragmentHpProfileBindingImpl extends EmptyBindingBase {
    /**
     * Fields are grouped as a section container followed by its hint text and value text, for
     * example the user section with the name hint and the name.
     */
    public final LinearLayout userProfileContainer;
    public final LinearLayout tvSectionUser;
    public final HPIconTextView nameHintHitv;
    public final HPIconTextView nameHitv;
    public final LinearLayout tvSectionContact;
    public final HPIconTextView phoneNoHintHitv;
    public final HPIconTextView phoneNoHitv;
    public final LinearLayout tvSectionSecurity;
    public final HPIconTextView emailHintHitv;
    public final HPIconTextView emailHitv;
    public final LinearLayout tvSectionCompliance;
    public final HPIconTextView panCardHintHitv;
    public final HPIconTextView panCardHitv;
    /**
     * The only error text among the sections; nothing in this class sets its text or visibility.
     */
    public final HPIconTextView panCardError;
    public final LinearLayout tvSectionLegalEntity;
    public final HPIconTextView legalEntityHintHitv;
    public final HPIconTextView legalEntityHitv;
    public final LinearLayout tvSectionOrgInfo;
    public final HPIconTextView businessHintHitv;
    public final HPIconTextView businessHitv;
    public final ImageView ivAddressLabel;
    /**
     * From here the fields cover the settings: three switches (tax, WhatsApp updates, printed
     * invoice), each with the texts and images that go with it.
     */
    public final LinearLayout layoutSetting;
    public final HPIconTextView tvWhatsAppContacts;
    public final SwitchCompat taxSwitch;
    public final ImageView ivProductUpdates;
    public final HPIconTextView tvProductUpdates;
    public final SwitchCompat whatsappUpdateSwitch;
    public final HPIconTextView tvPaperFreeInvoice;
    public final SwitchCompat printHardInvoiceSwitch;
    public final ImageView ivPaperInvoiceGif;
    /**
     * The outlets block is a header over a container; this class adds no children to the container
     * itself.
     */
    public final LinearLayout outletsLayout;
    public final TextView outletsHeader;
    public final LinearLayout outletsContainer;

    /**
     * Each lookup returns null for an id the layout lacks, and that field then stays null for the
     * life of the binding.
     */
    public FragmentHpProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        userProfileContainer = root.findViewById(R.id.user_profile_container);
        tvSectionUser = root.findViewById(R.id.tv_section_user);
        nameHintHitv = root.findViewById(R.id.name_hint_hitv);
        nameHitv = root.findViewById(R.id.name_hitv);
        tvSectionContact = root.findViewById(R.id.tv_section_contact);
        phoneNoHintHitv = root.findViewById(R.id.phone_no_hint_hitv);
        phoneNoHitv = root.findViewById(R.id.phone_no_hitv);
        tvSectionSecurity = root.findViewById(R.id.tv_section_security);
        emailHintHitv = root.findViewById(R.id.email_hint_hitv);
        emailHitv = root.findViewById(R.id.email_hitv);
        tvSectionCompliance = root.findViewById(R.id.tv_section_compliance);
        panCardHintHitv = root.findViewById(R.id.pan_card_hint_hitv);
        panCardHitv = root.findViewById(R.id.pan_card_hitv);
        panCardError = root.findViewById(R.id.pan_card_error);
        tvSectionLegalEntity = root.findViewById(R.id.tv_section_legal_entity);
        legalEntityHintHitv = root.findViewById(R.id.legal_entity_hint_hitv);
        legalEntityHitv = root.findViewById(R.id.legal_entity_hitv);
        tvSectionOrgInfo = root.findViewById(R.id.tv_section_org_info);
        businessHintHitv = root.findViewById(R.id.business_hint_hitv);
        businessHitv = root.findViewById(R.id.business_hitv);
        ivAddressLabel = root.findViewById(R.id.iv_address_label);
        layoutSetting = root.findViewById(R.id.layout_setting);
        tvWhatsAppContacts = root.findViewById(R.id.tv_whats_app_contacts);
        taxSwitch = root.findViewById(R.id.tax_switch);
        ivProductUpdates = root.findViewById(R.id.iv_product_updates);
        tvProductUpdates = root.findViewById(R.id.tv_product_updates);
        whatsappUpdateSwitch = root.findViewById(R.id.whatsapp_update_switch);
        tvPaperFreeInvoice = root.findViewById(R.id.tv_paper_free_invoice);
        printHardInvoiceSwitch = root.findViewById(R.id.print_hard_invoice_switch);
        ivPaperInvoiceGif = root.findViewById(R.id.iv_paper_invoice_gif);
        outletsLayout = root.findViewById(R.id.outlets_layout);
        outletsHeader = root.findViewById(R.id.outlets_header);
        outletsContainer = root.findViewById(R.id.outlets_container);
        // Tagging comes last, once every field is set, so the root never points to a half-built
        // binding.
        setRootTag(root);
    }

    /**
     * Passing a null parent means the root gets no layout params from a container, and the caller
     * must add the returned root to one itself.
     */
    public static FragmentHpProfileBindingImpl inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_profile, null, false);
    }

    /**
     * With attachToParent true the root is added to parent, so parent must then be non-null.
     */
    public static FragmentHpProfileBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_profile, parent, attachToParent);
    }
}
