/*
 * Adapts DataBinderMapper for layouts that need no DataBindingComponent. Both getDataBinder
 * overrides drop the component and forward to the abstract methods that subclasses implement per
 * layout id. convertBrIdToString returns null for every id.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A DataBinderMapper whose layouts need no DataBindingComponent. */
public abstract class BindingMapper extends DataBinderMapper {
    public abstract LayoutBinding getDataBinder(View view, int layoutId);

    public abstract LayoutBinding getDataBinderForViews(View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getDataBinder(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinderForViews(views, layoutId);
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable id has a name here, since the layouts bind no variables.
        return null;
    }
}
