/*
 * Holds the settings screen's six buttons, each found once by id under the root passed to the
 * constructor, with a null field for any id absent there.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

/** Binding of res/layout/fragment_settings.xml (root tag "layout/fragment_settings_0"). */
public class FragmentSettingsBinding extends LayoutBinding {
    public final Button btnCallRingtone;
    public final Button btnAlarmRingtone;
    public final Button btnNotificationRingtone;
    public final Button btnDownloadRingtone;
    public final Button btnShareRingtone;
    public final Button btnRateApps;

    public FragmentSettingsBinding(View root) {
        super(null, root, 0);
        this.btnCallRingtone = root.findViewById(R.id.btn_call_ringtone);
        this.btnAlarmRingtone = root.findViewById(R.id.btn_alarm_ringtone);
        this.btnNotificationRingtone = root.findViewById(R.id.btn_notification_ringtone);
        // The same id is typed ImageView in ControlPlayerBinding; here the lookup result is cast
        // to Button, so in this layout the view must be a Button or the constructor throws
        // ClassCastException.
        this.btnDownloadRingtone = root.findViewById(R.id.btn_download_ringtone);
        this.btnShareRingtone = root.findViewById(R.id.btn_share_ringtone);
        this.btnRateApps = root.findViewById(R.id.btn_rate_apps);
        setRootTag(root);
    }
}
