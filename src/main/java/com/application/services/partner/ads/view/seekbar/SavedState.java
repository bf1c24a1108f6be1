/*
 * Saves a seek bar's progress, range, step count, thumb offset and interval across view state
 * saving. It writes them to a Parcel after the superclass state and reads them back in the same
 * order.
 */
package com.application.services.partner.ads.view.seekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    public float minValue;
    public float maxValue;
    public float progress;
    public int steps;
    public float thumbOffset;
    public float interval;
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
        @Override
        public SavedState createFromParcel(Parcel parcel) {

            // The superclass constructor consumes the base state first, so the reads below start
            // exactly where this class's writes began.
            final SavedState state = new SavedState(parcel);
            // The read order must match writeToParcel exactly: progress, min, max, steps, thumb
            // offset, interval. Reordering one side shifts every later field.
            state.progress = parcel.readFloat();
            state.minValue = parcel.readFloat();
            state.maxValue = parcel.readFloat();
            state.steps = parcel.readInt();
            state.thumbOffset = parcel.readFloat();
            state.interval = parcel.readFloat();
            return state;
        }

        @Override
        public SavedState[] newArray(int i) {
            return new SavedState[i];
        }
    };

    /**
     * Used when saving: it wraps the parent state, and the caller sets the fields before the state
     * is written.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.progress);
        out.writeFloat(this.minValue);
        out.writeFloat(this.maxValue);
        out.writeInt(this.steps);
        out.writeFloat(this.thumbOffset);
        out.writeFloat(this.interval);
    }

    public SavedState(Parcel in) {
        super(in);
    }
}
