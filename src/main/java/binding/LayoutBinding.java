package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written layout bindings (what the data binding compiler would generate):
 * the root view as a field, the dirty flags the mapper resets, and no binding expressions.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public final View root;
    // The mapper clears the plain tag of the bound root under this name.
    public final View rootLayout;
    public long dirtyFlags;

    protected LayoutBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        this.root = root;
        this.rootLayout = root;
    }

    /** Collects the root (index 0, from its layout tag) and the views listed in viewsWithIds. */
    public static Object[] mapBindings(View root, int count, Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, count, (IncludedLayouts) includes, viewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
