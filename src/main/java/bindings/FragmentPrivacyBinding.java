/*
 * Holds the privacy screen's two buttons, btnPrivacyPolicy and btnAdsPolicy, looked up by id under
 * the root given to the constructor; a missing id leaves its field null.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_privacy.xml (root tag "layout/fragment_privacy_0"). */
public class FragmentPrivacyBinding extends LayoutBinding {
    public final Button btnPrivacyPolicy;
    public final Button btnAdsPolicy;

    public FragmentPrivacyBinding(View root) {
        super(null, root, 0);
        this.btnPrivacyPolicy = root.findViewById(R.id.btn_privacy_policy);
        this.btnAdsPolicy = root.findViewById(R.id.btn_ads_policy);
        setRootTag(root);
    }
}
