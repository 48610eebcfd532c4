/*
 * Binds the permission dialog: btnCancel and btnProceed, keyed to slots 3 and 4, and the cardView
 * layout. Slots 1 and 2 are not assigned by this table. The constructor only stores the views
 * passed in; inflate builds the layout and its binding in one step.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/dialog_permission.xml (root tag "layout/dialog_permission_0"). */
public class DialogPermissionBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 3);
        VIEWS_WITH_IDS.put(R.id.btn_proceed, 4);
    }

    public final Button btnCancel;
    public final Button btnProceed;
    public final ConstraintLayout cardView;

    public DialogPermissionBinding(Object component, View root, Button btnCancel, Button btnProceed, ConstraintLayout cardView) {
        super(component, root, 0);
        this.btnCancel = btnCancel;
        this.btnProceed = btnProceed;
        this.cardView = cardView;
    }

    /**
     * attachToParent true adds the inflated root to parent; false only uses parent, which may be
     * null, for layout parameters and leaves attaching to the caller.
     */
    public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permission, parent, attachToParent);
    }
}
