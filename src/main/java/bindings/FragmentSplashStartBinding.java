/*
 * Binds a layout with no view fields: the constructor hands the root to LayoutBinding with a null
 * component and then calls setRootTag.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_splash_start.xml (root tag "layout/fragment_splash_start_0"). */
public class FragmentSplashStartBinding extends LayoutBinding {
    public FragmentSplashStartBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }
}
