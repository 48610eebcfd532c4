package lookup;

import com.wingtech.animal.ringtones.R;

import java.util.HashMap;
import java.util.Map;

/** The "layout/<name>_0" root tag of each binding layout, mapped to its layout id. */
public final class LayoutIdLookup {
    /**
     * 22 equals the number of entries; HashMap rounds it up to 32 buckets, whose resize threshold
     * at the 0.75 load factor is 24, so the 22 puts never resize.
     */
    public static final Map<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(22);

    static {
        LAYOUT_IDS_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS_BY_TAG.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_IDS_BY_TAG.put("layout/content_nav_drawer_0", R.layout.content_nav_drawer);
        LAYOUT_IDS_BY_TAG.put("layout/control_player_0", R.layout.control_player);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_error_0", R.layout.dialog_error);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_exit_0", R.layout.dialog_exit);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_loading_0", R.layout.dialog_loading);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_permission_0", R.layout.dialog_permission);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_success_0", R.layout.dialog_success);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_language_0", R.layout.fragment_language);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_player_0", R.layout.fragment_player);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_settings_0", R.layout.fragment_settings);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_splash_0", R.layout.fragment_splash);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_splash_language_0", R.layout.fragment_splash_language);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_splash_start_0", R.layout.fragment_splash_start);
        LAYOUT_IDS_BY_TAG.put("layout/item_language_0", R.layout.item_language);
        LAYOUT_IDS_BY_TAG.put("layout/item_tone_0", R.layout.item_tone);
        LAYOUT_IDS_BY_TAG.put("layout/loading_ad_0", R.layout.loading_ad);
        LAYOUT_IDS_BY_TAG.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }

    /**
     * Private so the class cannot be instantiated; it holds only the static map.
     */
    private LayoutIdLookup() {
    }
}
