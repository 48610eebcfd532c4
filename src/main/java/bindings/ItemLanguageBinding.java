/*
 * Holds one language row's views, the ivFlag and ivSelected images and the tvLanguageName text,
 * found by id under the row's root. Each field is null if its id does not occur under that root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/item_language.xml (root tag "layout/item_language_0"). */
public class ItemLanguageBinding extends LayoutBinding {
    public final ImageView ivFlag;
    public final TextView tvLanguageName;
    public final ImageView ivSelected;

    public ItemLanguageBinding(View root) {
        super(null, root, 0);
        this.ivFlag = root.findViewById(R.id.iv_flag);
        this.tvLanguageName = root.findViewById(R.id.tv_language_name);
        this.ivSelected = root.findViewById(R.id.iv_selected);
        setRootTag(root);
    }
}
