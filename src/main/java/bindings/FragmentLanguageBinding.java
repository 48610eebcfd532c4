/*
 * Holds the language screen's list and btnDone button, found by id under the given root;
 * FragmentLanguage fills rvLanguages with its adapter and handles clicks on btnDone.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_language.xml (root tag "layout/fragment_language_0"). */
public class FragmentLanguageBinding extends LayoutBinding {
    public final RecyclerView rvLanguages;
    public final Button btnDone;

    public FragmentLanguageBinding(View root) {
        super(null, root, 0);
        this.rvLanguages = root.findViewById(R.id.rv_languages);
        this.btnDone = root.findViewById(R.id.btn_done);
        setRootTag(root);
    }
}
