/*
 * Binds the privacy dialog: btnConsentForm and btnClose at slots 1 and 2 of VIEWS_WITH_IDS, and
 * the content layout, which has no slot. It has no inflate method; an instance holds only the
 * three views passed to the constructor.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/dialog_privacy.xml (root tag "layout/dialog_privacy_0"). */
public class DialogPrivacyBinding extends LayoutBinding {
    // view id -> slot in the array of LayoutBinding.mapBindings (slot 0 is the root)
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // btn_consent_form is slot 1 and btn_close slot 2, the reverse of the constructor's
        // parameter order.
        VIEWS_WITH_IDS.put(R.id.btn_consent_form, 1);
        VIEWS_WITH_IDS.put(R.id.btn_close, 2);
    }

    public final Button btnClose;
    public final Button btnConsentForm;
    public final RelativeLayout content;

    public DialogPrivacyBinding(Object component, View root, Button btnClose, Button btnConsentForm, RelativeLayout content) {
        super(component, root, 0);
        this.btnClose = btnClose;
        this.btnConsentForm = btnConsentForm;
        this.content = content;
    }
}
