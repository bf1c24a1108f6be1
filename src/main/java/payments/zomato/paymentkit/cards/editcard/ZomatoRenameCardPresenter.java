/*
 * Drives the rename flow. The constructor parses a CardEditModel from the bundle's
 * "edit_card_request" string and gives the view a title and the current name. saveCard checks the
 * typed name, skips the network when the name is unchanged, and otherwise posts a
 * card_id/card_name form through the global service's editCard call. The asynchronous result comes
 * back through an EditCard listener, which goes to handleCardEditResponse on success or to onFail
 * on failure. Each view update first re-reads the WeakReference and is skipped if the view is
 * gone.
 */
package payments.zomato.paymentkit.cards.editcard;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import okhttp3.FormBody;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel;
import payments.zomato.paymentkit.cards.editcard.model.CardEditRequest;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.utils.ZCardUtils;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;

import retrofit2.Call;
import retrofit2.Response;

public class ZomatoRenameCardPresenter {

    /**
     * The reference is weak so an in-flight network callback does not keep the screen alive; every
     * method that touches the view checks view.get() for null first.
     */
    private WeakReference<ZomatoRenameCardInterface> view;

    /**
     * This stays null when the bundle has no request string or an empty one, and saveCard then
     * reports a generic try-again error instead of sending a request.
     */
    private CardEditModel mCardEditModel;

    public ZomatoRenameCardPresenter(ZomatoRenameCardInterface _view,
                                     Bundle bundle, Resources resources) {
        view = new WeakReference<>(_view);

        // The empty default means a missing key and an empty value are treated the same way, and
        // neither is parsed.
        String cardEditRequest = bundle.getString("edit_card_request", "");

        if (!cardEditRequest.equals("")) {
            mCardEditModel = ZCardUtils.Companion.objectify(cardEditRequest, CardEditModel.class);
        }

        ZomatoRenameCardInterface zomatoRenameCardInterface = view.get();

        // The title is a formatted resource string that includes the card's last four digits.
        if (zomatoRenameCardInterface != null && mCardEditModel != null)
            zomatoRenameCardInterface.setCardDetails(resources.getString(R.string.renamedpayments_edit_card,
                    mCardEditModel.getCardLastFourDigits()),
                    mCardEditModel.getCardName());
    }

    private void editCard(CardEditModel editModel, EditCard listener, Resources resources) {
        String cardName = editModel.getCardName();

        // Nothing is sent for a null name, and the listener is then never called; saveCard only
        // reaches this point with a non-empty name.
        if (cardName != null) {
            editCardRequest(new CardEditRequest(editModel.getCardID(), cardName), listener, resources);
        }
    }

    private void editCardRequest(CardEditRequest request, final EditCard listener,
                                 final Resources resources) {
        okhttp3.FormBody body = prepareCardEditBody(request);

        Call<GenericResponseContainer> editCardCall = PaymentsGlobalStore.getGlobalService().editCard(body);
        // The call is enqueued asynchronously, so saveCard returns while the button loader is
        // still showing, and the outcome arrives later through the listener.
        editCardCall.enqueue(new APICallback<GenericResponseContainer>() {
            @Override
            public void onFailureImpl(Call<GenericResponseContainer> call, Throwable t) {
                // Every transport failure reports the fixed text "Network Error" rather than a
                // resource string.
                listener.onCardEditFailed("Network Error");
            }

            @Override
            public void onResponseImpl(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
                // The response is only read when all four checks pass; otherwise it falls through
                // to the failure path below.
                if (response != null && response.body() != null && response.isSuccessful() &&
                        response.body().getResponseContainer() != null) {
                    String status = response.body().getResponseContainer().getStatus();
                    String successMessage = response.body().getResponseContainer().getMessage();

                    // The status is compared case-insensitively. "SUCCESS" passes the server
                    // message to onCardEdited, "failed" passes the server message as the error,
                    // and any other status, including null, uses the generic error resource. A
                    // "failed" status with a null message later becomes the try-again string in
                    // onFail.
                    if ("success".equalsIgnoreCase(status)) {
                        listener.onCardEdited(successMessage);
                    } else if("failed".equalsIgnoreCase(status))
                    {
                        listener.onCardEditFailed(successMessage);
                    }
                    else
                    {
                        listener.onCardEditFailed(resources.getString(R.string.payments_generic_error_message));
                    }

                } else {
                    // This reuses the failure path with a null throwable, so a non-2xx response or
                    // an empty body also shows "Network Error".
                    onFailureImpl(call, null);
                }
            }
        });
    }

    private FormBody prepareCardEditBody(CardEditRequest request) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // The numeric card id is sent as its decimal string form.
        formBodyBuilder.add("card_id", String.valueOf(request.getCardID()));
        formBodyBuilder.add("card_name", request.getCardName());

        FormBody body = formBodyBuilder.build();
        return body;
    }

    /**
     * The toast is shown before finishing so that it stays on screen after the activity closes.
     */
    public void handleCardEditResponse(String successMessage) {
        ZomatoRenameCardInterface zomatoRenameCardInterface = view.get();

        if (zomatoRenameCardInterface != null) {
            zomatoRenameCardInterface.showToast(successMessage);
            zomatoRenameCardInterface.showLoader(false);
            zomatoRenameCardInterface.finishActivity();
        }

    }

    public void onFail(String errorMessage, Resources resources) {
        ZomatoRenameCardInterface zomatoRenameCardInterface = view.get();

        if (zomatoRenameCardInterface != null) {
            // Server-supplied null messages are replaced with the try-again resource text here.
            if (errorMessage == null) {
                errorMessage = resources.getString(R.string.renamederror_try_again);
            }
            zomatoRenameCardInterface.showLoader(false);
            zomatoRenameCardInterface.showToast(errorMessage);
        }
    }

    public void saveCard(String cardName, Resources resources) {
        ZomatoRenameCardInterface zomatoRenameCardInterface = view.get();

        if (zomatoRenameCardInterface != null) {
            // TextUtils.isEmpty covers both null and "", and in that case the loader is never
            // turned on.
            if (TextUtils.isEmpty(cardName)) {
                zomatoRenameCardInterface.showToast(resources.getString(R.string.renamedcard_name_empty_error));
            } else {
                zomatoRenameCardInterface.showLoader(true);

                // If the name is unchanged, for example "Work" stored and "Work" typed, the screen
                // closes with RESULT_OK and no request is sent; the comparison is case-sensitive,
                // so "work" would still be sent.
                if (mCardEditModel != null && cardName.equals(mCardEditModel.getCardName())) {
                    zomatoRenameCardInterface.showLoader(false);
                    zomatoRenameCardInterface.finishActivity();
                } else {
                    // A new model keeps the card id and last four digits and replaces only the
                    // name, so mCardEditModel still holds the old name.
                    if (mCardEditModel != null)
                        editCard(new CardEditModel(mCardEditModel.getCardID(),
                                mCardEditModel.getCardLastFourDigits(), cardName), new EditCard() {
                            @Override
                            public void onCardEditFailed(String status) {
                                onFail(status, resources);
                            }

                            @Override
                            public void onCardEdited(String successMessage) {
                                handleCardEditResponse(successMessage);
                            }
                        }, resources);
                    else
                        onFail(null, resources);
                }
            }
        }
    }
}
