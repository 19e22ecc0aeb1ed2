// Stand-in for ExoPlayer 2.9's DefaultTrackSelector: keeps its parameters (which the app saves
// and restores across recreation, hence Parcelable); selects nothing (no media is read).
package com.google.android.exoplayer2.trackselection;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultTrackSelector extends MappingTrackSelector {

    private Parameters parameters = new ParametersBuilder().build();

    /**
     * The factory is ignored here, while ExoPlayer's selector keeps it to build adaptive
     * selections.
     */
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    /** The selection limits; here only the maximum video bitrate. */
    public static final class Parameters implements Parcelable {

        public final int maxVideoBitrate;

        Parameters(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the maximum video bitrate is written to the parcel here, while ExoPlayer's
            // Parameters also write their other constraints and overrides.
            dest.writeInt(maxVideoBitrate);
        }

        public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
            @Override
            public Parameters createFromParcel(Parcel in) {
                return new Parameters(in.readInt());
            }

            @Override
            public Parameters[] newArray(int size) {
                return new Parameters[size];
            }
        };
    }

    public static final class ParametersBuilder {

        private int maxVideoBitrate = Integer.MAX_VALUE;

        public ParametersBuilder() {
        }

        ParametersBuilder(Parameters from) {
            maxVideoBitrate = from.maxVideoBitrate;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Parameters build() {
            return new Parameters(maxVideoBitrate);
        }
    }
}
