// Stand-in for the Rong Cloud IM SDK (io.rong.common.ParcelUtils): writes and reads message fields
// to and from a Parcel, each value preceded by a flag telling whether it is null.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each value goes into the Parcel after an int flag, 1 when present and 0 when null, and is read
 * back only after a 1. Reads must therefore follow the writes' order and types. A Parcelable is
 * rebuilt through its class's static CREATOR.
 */
public class ParcelUtils {

    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    public static void writeToParcel(Parcel out, String obj) {
        if (obj != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(obj);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Integer obj) {
        if (obj != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeInt(obj);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Long obj) {
        if (obj != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeLong(obj);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T model) {
        if (model != null) {
            out.writeInt(EXIST_SEPARATOR);
            model.writeToParcel(out, 0);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readLong() : null;
    }

    /** Reads a value written by writeToParcel(Parcel, T) through the class's CREATOR. */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) cls.getField("CREATOR").get(null);
            return creator.createFromParcel(in);
        } catch (Exception e) {
            throw new IllegalArgumentException(cls.getName() + " has no CREATOR", e);
        }
    }
}
