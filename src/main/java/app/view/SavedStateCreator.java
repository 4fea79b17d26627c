/*
 * Parcelable creator that rebuilds FragmentTabHost.SavedState from a parcel, passing null as the
 * second constructor argument, and that makes typed arrays.
 */
package app.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.recordIdentify.ui.FragmentTabHost;

public final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new FragmentTabHost.SavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new FragmentTabHost.SavedState[size];
    }

}
