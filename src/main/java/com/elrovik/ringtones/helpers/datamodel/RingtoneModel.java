/*
 * Describes one ringtone entry (title, duration in milliseconds and as text, two int resources for
 * sound and background, and a changeable play-button image) that can be passed between Android
 * components as a Parcel. Equality and hashing cover all six fields, and writeToParcel and Creator
 * must keep the same field order so that a written model reads back unchanged.
 */
package com.elrovik.ringtones.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import common.CommonUtils;

public final class RingtoneModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<RingtoneModel> CREATOR = new RingtoneModel.Creator();
    public final String toneTitle;
    public final int toneDurationMili;
    public final String toneDurationSec;
    public final int toneUrl;
    public final int toneBg;
    /**
     * This field is mutable so the play image can be swapped on the same instance, but it is part
     * of equals and hashCode, so changing it alters the hash.
     */
    public int tonePlayImage;

    public RingtoneModel(String toneTitle, int toneDurationMili, String toneDurationSec, int toneUrl, int toneBg, int tonePlayImage) {
        this.toneTitle = toneTitle;
        this.toneDurationMili = toneDurationMili;
        this.toneDurationSec = toneDurationSec;
        this.toneUrl = toneUrl;
        this.toneBg = toneBg;
        this.tonePlayImage = tonePlayImage;
    }

    /**
     * The result is ((((title*31+mili)*31+secText)*31+url)*31+bg)*31+playImage with int overflow
     * wrapping; for example, with every hash and field equal to 1, the steps give 32, 993, 30784,
     * 954305 and 29583456.
     */
    public final int hashCode() {
        int hash = this.toneTitle.hashCode();
        int result = hash * 31 + this.toneDurationMili;
        result = result * 31;
        hash = this.toneDurationSec.hashCode();
        result = ((((result + hash) * 31 + this.toneUrl) * 31 + this.toneBg) * 31) + this.tonePlayImage;
        return result;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RingtoneModel)) return false;
        RingtoneModel other = (RingtoneModel) o;
        if (!CommonUtils.areEqual(this.toneTitle, other.toneTitle)) return false;
        if (this.toneDurationMili != other.toneDurationMili) return false;
        if (!CommonUtils.areEqual(this.toneDurationSec, other.toneDurationSec)) return false;
        if (this.toneUrl != other.toneUrl) return false;
        if (this.toneBg != other.toneBg) return false;
        return this.tonePlayImage == other.tonePlayImage;
    }

    public final String toString() {
        int playImage = this.tonePlayImage;
        return "RingtoneModel(toneTitle=" + this.toneTitle + ", toneDurationMili=" + this.toneDurationMili + ", toneDurationSec=" + this.toneDurationSec + ", toneUrl=" + this.toneUrl + ", toneBg=" + this.toneBg + ", tonePlayImage=" + playImage + ")";
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Order is a strict contract: string, int, string, int, int, int, the same order
     * createFromParcel reads and the constructor expects.
     */
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.toneTitle);
        out.writeInt(this.toneDurationMili);
        out.writeString(this.toneDurationSec);
        out.writeInt(this.toneUrl);
        out.writeInt(this.toneBg);
        out.writeInt(this.tonePlayImage);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // The reads are evaluated left to right as constructor arguments, which matches the
            // write order above; reordering either side would shift values into the wrong fields.
            return new RingtoneModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public final Object[] newArray(int size) {
            return new RingtoneModel[size];
        }
    }
}
