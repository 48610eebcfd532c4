/*
 * Holds the home screen's sound list and loading indicator, each looked up by id under the root
 * passed to the constructor; either field is null if its id does not occur under that root.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_home.xml (root tag "layout/fragment_home_0"). */
public class FragmentHomeBinding extends LayoutBinding {
    public final RecyclerView rvSounds;
    public final ProgressBar pbLoading;

    public FragmentHomeBinding(View root) {
        super(null, root, 0);
        this.rvSounds = root.findViewById(R.id.rv_sounds);
        this.pbLoading = root.findViewById(R.id.pb_loading);
        setRootTag(root);
    }
}
