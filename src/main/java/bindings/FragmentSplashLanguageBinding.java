/*
 * Holds the splash language screen's views: the language list, an ads placeholder and a continue
 * button, each found by id under the given root. Unlike FragmentLanguageBinding it has btnContinue
 * in place of btnDone and adds adsPlaceHolder; any id missing under the root leaves its field
 * null.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_splash_language.xml (root tag "layout/fragment_splash_language_0"). */
public class FragmentSplashLanguageBinding extends LayoutBinding {
    public final RecyclerView rvLanguages;
    public final FrameLayout adsPlaceHolder;
    public final Button btnContinue;

    public FragmentSplashLanguageBinding(View root) {
        super(null, root, 0);
        this.rvLanguages = root.findViewById(R.id.rv_languages);
        this.adsPlaceHolder = root.findViewById(R.id.ads_place_holder);
        this.btnContinue = root.findViewById(R.id.btn_continue);
        setRootTag(root);
    }
}
