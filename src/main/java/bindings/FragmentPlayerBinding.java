/*
 * Holds the player screen's content layout and progress bar, found by id under the root, and the
 * embedded controls, which come as a ControlPlayerBinding instead of a view.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingUtil;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_player.xml (root tag "layout/fragment_player_0"). */
public class FragmentPlayerBinding extends LayoutBinding {
    public final ControlPlayerBinding layoutPlayer;
    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;

    public FragmentPlayerBinding(View root) {
        super(null, root, 0);
        // bind's result is cast to ControlPlayerBinding, so the view with id layout_player must be
        // the root of the layout that class binds.
        this.layoutPlayer = DataBindingUtil.bind(root.findViewById(R.id.layout_player));
        this.layoutContent = root.findViewById(R.id.layout_content);
        this.progressBar = root.findViewById(R.id.progress_bar);
        setRootTag(root);
    }
}
