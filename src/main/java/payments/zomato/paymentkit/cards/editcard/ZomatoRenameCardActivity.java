/*
 * Runs the screen for renaming a saved card. onCreate inflates the layout, builds a presenter from
 * the launching intent's extras, and sends the typed name to the presenter's saveCard when submit
 * is tapped. The presenter calls back through the interface methods here to set the title and
 * current name, toggle the button loader, show toasts and close the screen with RESULT_OK. If the
 * intent has no extras, no presenter is created and submit taps do nothing.
 */
package payments.zomato.paymentkit.cards.editcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;

public class ZomatoRenameCardActivity extends PaymentsBaseActivity implements ZomatoRenameCardInterface {

    private ZTextInputField cardNameEditText;
    private ZomatoRenameCardPresenter mPresenter;
    private ZButtonWithLoader submitButton;

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.renamedactivity_zomato_rename_card);

        // The views must be looked up before the presenter is built, because the presenter's
        // constructor can call setCardDetails right away and that writes into cardNameEditText.
        cardNameEditText = findViewById(R.id.renamededit_text_nickname);
        submitButton = findViewById(R.id.renamedbutton_submit);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            mPresenter = new ZomatoRenameCardPresenter(this, intent.getExtras(), getApplicationContext().getResources());
        }

        submitButton.setText(getResources().getString(R.string.renamedsubmit));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPresenter stays null when the intent had no extras, so the tap is ignored
                // rather than throwing.
                if (mPresenter != null) {
                    mPresenter.saveCard(cardNameEditText.getEditText().getText().toString(),
                            getApplicationContext().getResources());
                }
            }
        });
    }

    @Override
    public void finishActivity() {
        Intent intent = new Intent();
        // The result intent carries no extras, so the caller only learns that the screen finished
        // successfully, not the new name.
        setResult(RESULT_OK, intent); // send result as SUCCESS
        finish();
    }

    @Override
    public void setCardDetails(String title, String cardName) {
        setTitle(title);
        cardNameEditText.getEditText().setText(cardName);
        // Puts the cursor after the prefilled name, for example at index 4 for "Work"; a null name
        // sets no text and places the cursor at 0.
        cardNameEditText.getEditText().setSelection(cardName == null ? 0 : cardName.length());
    }

    @Override
    public void showLoader(boolean isVisible) {
        submitButton.showLoader(isVisible);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
