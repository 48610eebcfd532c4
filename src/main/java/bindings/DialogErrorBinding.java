/*
 * Binds the error dialog's btnGotIt button and dialogContainer layout, both handed ready to the
 * constructor. Only btn_got_it has a slot in VIEWS_WITH_IDS, slot 2.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/dialog_error.xml (root tag "layout/dialog_error_0"). */
public class DialogErrorBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.btn_got_it, 2);
    }

    public final Button btnGotIt;
    public final LinearLayout dialogContainer;

    public DialogErrorBinding(Object component, View root, Button btnGotIt, LinearLayout dialogContainer) {
        super(component, root, 0);
        this.btnGotIt = btnGotIt;
        this.dialogContainer = dialogContainer;
    }

    /**
     * DataBindingUtil inflates dialog_error and returns its binding; with attachToParent false,
     * parent, which may be null, only lends layout parameters and the caller attaches the root
     * itself.
     */
    public static DialogErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_error, parent, attachToParent);
    }
}
