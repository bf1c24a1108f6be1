/*
 * Holds an alert popup's fields as Gson reads them from server JSON, each under the key in its
 * SerializedName annotation; the getters and setters only read and write those fields, with no
 * checks or defaults, so any field may be null.
 */
package com.zomato.ui.atomiclib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

/** A server alert popup: image, title, message (or subtitle) and up to three buttons; a blocking one can't be dismissed. */
public class AlertData implements Serializable {
    @Expose @SerializedName("image") private ImageData image;
    @Expose @SerializedName("title") private TextData title;
    @Expose @SerializedName("message") private TextData message;
    @Expose @SerializedName("subtitle1") private TextData subtitle1;
    @Expose @SerializedName("positive_action") private ButtonData positiveAction;
    @Expose @SerializedName("negative_action") private ButtonData negativeAction;
    @Expose @SerializedName("neutral_action") private ButtonData neutralAction;
    /**
     * Boxed rather than primitive, so a payload without "is_blocking" leaves it null instead of
     * false.
     */
    @Expose @SerializedName("is_blocking") private Boolean blocking;

    public ImageData getImage() { return image; }

    public void setImage(ImageData image) { this.image = image; }

    public TextData getTitle() { return title; }

    public void setTitle(TextData title) { this.title = title; }

    public TextData getSubtitle1() { return subtitle1; }

    public void setSubtitle1(TextData subtitle1) { this.subtitle1 = subtitle1; }

    /**
     * Has no setter, so the message comes only from deserialized JSON.
     */
    public TextData getMessage() { return message; }

    public ButtonData getPositiveAction() { return positiveAction; }

    public void setPositiveAction(ButtonData positiveAction) { this.positiveAction = positiveAction; }

    public ButtonData getNegativeAction() { return negativeAction; }

    public void setNegativeAction(ButtonData negativeAction) { this.negativeAction = negativeAction; }

    public ButtonData getNeutralAction() { return neutralAction; }

    public void setNeutralAction(ButtonData neutralAction) { this.neutralAction = neutralAction; }

    /**
     * Returns the boxed value as stored; Java callers that unbox it directly will throw a
     * NullPointerException when the key was absent, so a null check comes first.
     */
    public Boolean isBlocking() { return blocking; }
}
