/*
 * Binds the splash fragment's layout, which exposes no view fields; the constructor only passes
 * the root on and calls setRootTag.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_splash.xml (root tag "layout/fragment_splash_0"). */
public class FragmentSplashBinding extends LayoutBinding {
    public FragmentSplashBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }
}
