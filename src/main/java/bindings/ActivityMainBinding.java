/*
 * Holds the main activity's views, each found once by id under the root passed to the constructor;
 * a view whose id is absent there leaves its field null. The nav header is not kept as a plain
 * view but as its own ContentNavDrawerBinding.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/activity_main.xml (root tag "layout/activity_main_0"). */
public class ActivityMainBinding extends LayoutBinding {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final TextView navScreenTitle;
    public final NavigationView navView;
    public final ContentNavDrawerBinding navHeader;
    public final FrameLayout adsPlaceHolder;

    public ActivityMainBinding(View root) {
        super(null, root, 0);
        this.drawerLayout = root.findViewById(R.id.drawer_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.navScreenTitle = root.findViewById(R.id.nav_screen_title);
        this.navView = root.findViewById(R.id.nav_view);
        // DataBindingUtil.bind yields the binding of the header view and the assignment casts it,
        // so the view with id nav_header must be the root of a layout whose binding is
        // ContentNavDrawerBinding, or a ClassCastException follows.
        this.navHeader = DataBindingUtil.bind(root.findViewById(R.id.nav_header));
        this.adsPlaceHolder = root.findViewById(R.id.ads_place_holder);
        setRootTag(root);
    }
}
