package androidx.databinding;

import android.view.View;

import binding.LayoutBinding;

/** What the data binding compiler generates for the app: the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.elrovik.ringtones.DataBinderMapperImpl());
    }

    /** The binding of a view inflated from layoutId (null for a layout no mapper knows). */
    public LayoutBinding b(View view, int layoutId) {
        return (LayoutBinding) getDataBinder(null, view, layoutId);
    }
}
