package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of res/layout/dialog_loading.xml (root tag "layout/dialog_loading_0"). */
public class DialogLoadingBinding extends LayoutBinding {
    public DialogLoadingBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }
}
