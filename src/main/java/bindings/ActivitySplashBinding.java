/*
 * Holds the splash activity's one view, the fragment container with id nav_host_fragment, found by
 * id under the root given to the constructor; the field is null if no such view exists there.
 */
package bindings;

import android.view.View;
import androidx.fragment.app.FragmentContainerView;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/activity_splash.xml (root tag "layout/activity_splash_0"). */
public class ActivitySplashBinding extends LayoutBinding {
    public final FragmentContainerView navHostFragment;

    public ActivitySplashBinding(View root) {
        super(null, root, 0);
        this.navHostFragment = root.findViewById(R.id.nav_host_fragment);
        setRootTag(root);
    }
}
