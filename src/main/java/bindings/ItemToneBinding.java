/*
 * Binds one tone row: five views keyed in VIEWS_WITH_IDS to slots 1 through 5, plus itemTone, a
 * ConstraintLayout without an entry. The constructor only stores the views it is handed, in
 * alphabetical parameter order, which differs from the slot order.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/item_tone.xml (root tag "layout/item_tone_0"). */
public class ItemToneBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // tv_title is slot 2 here and also slot 2 in ControlPlayerBinding, but that match is not a
        // rule; a lookup must use the table of the layout the view came from.
        VIEWS_WITH_IDS.put(R.id.tv_duration, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_number, 3);
        VIEWS_WITH_IDS.put(R.id.btn_play, 4);
        VIEWS_WITH_IDS.put(R.id.btn_next_setting, 5);
    }

    public final ImageView btnNextSetting;
    public final ImageView btnPlay;
    public final ConstraintLayout itemTone;
    public final TextView tvDuration;
    public final TextView tvNumber;
    public final TextView tvTitle;

    public ItemToneBinding(Object component, View root, ImageView btnNextSetting, ImageView btnPlay, ConstraintLayout itemTone, TextView tvDuration, TextView tvNumber, TextView tvTitle) {
        super(component, root, 0);
        this.btnNextSetting = btnNextSetting;
        this.btnPlay = btnPlay;
        this.itemTone = itemTone;
        this.tvDuration = tvDuration;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }
}
