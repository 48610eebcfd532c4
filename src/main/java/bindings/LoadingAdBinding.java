package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of res/layout/loading_ad.xml (root tag "layout/loading_ad_0"). */
public class LoadingAdBinding extends LayoutBinding {
    public LoadingAdBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }
}
