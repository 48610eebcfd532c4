/*
 * Holds the toolbar of the toolbar layout; the constructor does no lookup and no setRootTag call,
 * it only stores the toolbar it is given.
 */
package bindings;

import android.view.View;
import androidx.appcompat.widget.Toolbar;

import binding.LayoutBinding;

/** Binding of res/layout/toolbar_layout.xml (root tag "layout/toolbar_layout_0"). */
public class ToolbarLayoutBinding extends LayoutBinding {
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(Object component, View root, Toolbar toolbar) {
        super(component, root, 0);
        this.toolbar = toolbar;
    }
}
