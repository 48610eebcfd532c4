/*
 * Binds the success dialog: the headline text and btnDone button, at slots 2 and 3 of
 * VIEWS_WITH_IDS, and the cardView layout without a slot. inflate creates the layout through
 * DataBindingUtil and returns its binding; the constructor just keeps the views it receives.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/dialog_success.xml (root tag "layout/dialog_success_0"). */
public class DialogSuccessBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // For example VIEWS_WITH_IDS.get(R.id.btn_done) is 3, while get for an id outside the
        // table gives 0, the root's slot.
        VIEWS_WITH_IDS.put(R.id.headline, 2);
        VIEWS_WITH_IDS.put(R.id.btn_done, 3);
    }

    public final Button btnDone;
    public final ConstraintLayout cardView;
    public final TextView headline;

    public DialogSuccessBinding(Object component, View root, Button btnDone, ConstraintLayout cardView, TextView headline) {
        super(component, root, 0);
        this.btnDone = btnDone;
        this.cardView = cardView;
        this.headline = headline;
    }

    public static DialogSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_success, parent, attachToParent);
    }
}
