/*
 * Holds the views of the player controls layout. Six of them are keyed in VIEWS_WITH_IDS to slots
 * 1 through 6, and layoutControls has no entry. The constructor looks nothing up and only stores
 * the views it is handed; FragmentPlayerBinding gets an instance through DataBindingUtil.bind on
 * its layout_player view.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/control_player.xml (root tag "layout/control_player_0"). */
public class ControlPlayerBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // SparseIntArray.get returns 0 for an id missing from this table, which is also the root's
        // slot, so get alone cannot tell an absent id from the root.
        VIEWS_WITH_IDS.put(R.id.btn_download_ringtone, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.seek_bar, 3);
        VIEWS_WITH_IDS.put(R.id.button_next, 4);
        VIEWS_WITH_IDS.put(R.id.button_play_pause, 5);
        VIEWS_WITH_IDS.put(R.id.button_previous, 6);
    }

    public final ImageView btnDownloadRingtone;
    public final ImageView buttonNext;
    public final ImageView buttonPlayPause;
    public final ImageView buttonPrevious;
    public final ConstraintLayout layoutControls;
    public final SeekBar seekBar;
    public final TextView tvTitle;

    public ControlPlayerBinding(Object component, View root, ImageView btnDownloadRingtone, ImageView buttonNext, ImageView buttonPlayPause, ImageView buttonPrevious, ConstraintLayout layoutControls, SeekBar seekBar, TextView tvTitle) {
        super(component, root, 0);
        this.btnDownloadRingtone = btnDownloadRingtone;
        this.buttonNext = buttonNext;
        this.buttonPlayPause = buttonPlayPause;
        this.buttonPrevious = buttonPrevious;
        this.layoutControls = layoutControls;
        this.seekBar = seekBar;
        this.tvTitle = tvTitle;
    }
}
