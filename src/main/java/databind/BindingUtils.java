/*
 * Static data-binding helpers; the mapper is made once when the class loads.
 */
package databind;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import binding.LayoutBinding;

public final class BindingUtils {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private BindingUtils() {
    }

    /** Inflates layoutId without attaching it to parent and returns its binding. */
    public static LayoutBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot is false: parent only gives layout params, and the caller must add the
        // returned binding's root itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
