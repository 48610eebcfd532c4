/*
 * Binds the exit dialog: three buttons keyed in VIEWS_WITH_IDS to slots 2, 3 and 4, and the
 * container layout, which has no entry. The constructor stores the views it is given, and inflate
 * creates an instance from R.layout.dialog_exit.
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

/** Binding of res/layout/dialog_exit.xml (root tag "layout/dialog_exit_0"). */
public class DialogExitBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // btn_cancel takes slot 2 here while DialogPermissionBinding maps the same id to 3, so
        // each table holds only for its own layout.
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 2);
        VIEWS_WITH_IDS.put(R.id.btn_exit, 3);
        VIEWS_WITH_IDS.put(R.id.btn_rate, 4);
    }

    public final Button btnCancel;
    public final Button btnExit;
    public final Button btnRate;
    public final ConstraintLayout container;

    public DialogExitBinding(Object component, View root, Button btnCancel, Button btnExit, Button btnRate, ConstraintLayout container) {
        super(component, root, 0);
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.container = container;
    }

    /**
     * The binding DataBindingUtil returns is cast to DialogExitBinding, so R.layout.dialog_exit
     * must be the layout this class binds.
     */
    public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exit, parent, attachToParent);
    }
}
