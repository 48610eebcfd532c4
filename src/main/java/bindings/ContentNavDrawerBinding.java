/*
 * Holds the eight text views of the navigation drawer content, each looked up once by id under the
 * root given to the constructor. ActivityMainBinding obtains one of these through DataBindingUtil
 * for its nav header, so these fields are reached through its navHeader field. A field whose id is
 * missing under the root stays null.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/content_nav_drawer.xml (root tag "layout/content_nav_drawer_0"). */
public class ContentNavDrawerBinding extends LayoutBinding {
    public final TextView btnBack;
    public final TextView navVersion;
    public final TextView navChangeLanguge;
    public final TextView navPrivacyPolicy;
    public final TextView navShareApp;
    public final TextView navRateUs;
    public final TextView navFeedback;
    public final TextView navUpdateApp;

    public ContentNavDrawerBinding(View root) {
        super(null, root, 0);
        this.btnBack = root.findViewById(R.id.btn_back);
        this.navVersion = root.findViewById(R.id.nav_version);
        this.navChangeLanguge = root.findViewById(R.id.nav_change_languge);
        this.navPrivacyPolicy = root.findViewById(R.id.nav_privacy_policy);
        this.navShareApp = root.findViewById(R.id.nav_share_app);
        this.navRateUs = root.findViewById(R.id.nav_rate_us);
        this.navFeedback = root.findViewById(R.id.nav_feedback);
        this.navUpdateApp = root.findViewById(R.id.nav_update_app);
        setRootTag(root);
    }
}
