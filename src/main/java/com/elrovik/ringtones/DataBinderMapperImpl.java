/*
 * Turns an inflated layout's root view into its generated binding object, and maps a tag string
 * back to a layout id. A static table turns each layout resource id into a small index from 1 to
 * 22. getDataBinder switches on that index and checks that the root's tag names the expected
 * layout. It then either hands the view to the binding's own constructor or collects the child
 * views itself and finishes the setup. getLayoutId uses a separate tag-to-id map, and
 * collectDependencies supplies the library's base adapters mapper alongside this one.
 */
package com.elrovik.ringtones;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wingtech.animal.ringtones.R;

import java.util.ArrayList;
import java.util.List;

import binding.BindingMapper;
import binding.LayoutBinding;

import bindings.ActivityMainBinding;
import bindings.ActivitySplashBinding;
import bindings.ContentNavDrawerBinding;
import bindings.ControlPlayerBinding;
import bindings.DialogErrorBinding;
import bindings.DialogExitBinding;
import bindings.DialogLoadingBinding;
import bindings.DialogPermissionBinding;
import bindings.DialogPrivacyBinding;
import bindings.DialogSuccessBinding;
import bindings.FragmentHomeBinding;
import bindings.FragmentLanguageBinding;
import bindings.FragmentPlayerBinding;
import bindings.FragmentPrivacyBinding;
import bindings.FragmentSettingsBinding;
import bindings.FragmentSplashBinding;
import bindings.FragmentSplashLanguageBinding;
import bindings.FragmentSplashStartBinding;
import bindings.ItemLanguageBinding;
import bindings.ItemToneBinding;
import bindings.LoadingAdBinding;
import bindings.ToolbarLayoutBinding;

import lookup.LayoutIdLookup;

/**
 * Declares no instance fields: all lookup state is the static table below, filled once when the
 * class loads.
 */
public class DataBinderMapperImpl extends BindingMapper {
    // Maps layout resource ids to the internal indices used by the switch below
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
        // stay free to mean "not in this table"; each index here must match a case label in
        // getDataBinder.
        LAYOUT_IDS.put(R.layout.activity_main, 1);

        LAYOUT_IDS.put(R.layout.activity_splash, 2);

        LAYOUT_IDS.put(R.layout.content_nav_drawer, 3);

        LAYOUT_IDS.put(R.layout.control_player, 4);

        LAYOUT_IDS.put(R.layout.dialog_error, 5);

        LAYOUT_IDS.put(R.layout.dialog_exit, 6);

        LAYOUT_IDS.put(R.layout.dialog_loading, 7);

        LAYOUT_IDS.put(R.layout.dialog_permission, 8);

        LAYOUT_IDS.put(R.layout.dialog_privacy, 9);

        LAYOUT_IDS.put(R.layout.dialog_success, 10);

        LAYOUT_IDS.put(R.layout.fragment_home, 11);

        LAYOUT_IDS.put(R.layout.fragment_language, 12);

        LAYOUT_IDS.put(R.layout.fragment_player, 13);

        LAYOUT_IDS.put(R.layout.fragment_privacy, 14);

        LAYOUT_IDS.put(R.layout.fragment_settings, 15);

        LAYOUT_IDS.put(R.layout.fragment_splash, 16);

        LAYOUT_IDS.put(R.layout.fragment_splash_language, 17);

        LAYOUT_IDS.put(R.layout.fragment_splash_start, 18);

        LAYOUT_IDS.put(R.layout.item_language, 19);

        LAYOUT_IDS.put(R.layout.item_tone, 20);

        LAYOUT_IDS.put(R.layout.loading_ad, 21);

        LAYOUT_IDS.put(R.layout.toolbar_layout, 22);
    }

    /**
     * Returns a one-element list, sized for exactly that entry, holding the data binding library's
     * base adapters mapper so it is reported next to this one.
     */
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves layoutId to its index and returns null for unknown layouts. The root's tag must
     * then be "layout/<name>_0" for that exact layout; a wrong tag throws IllegalArgumentException
     * naming both the layout and the received tag. Some layouts are built by the binding's
     * one-argument constructor; the rest are assembled here.
     */
    @Override
    public final LayoutBinding getDataBinder(View view, int layoutId) {
        // A layout id missing from the table yields 0 here, which the check below turns into null.
        int id = LAYOUT_IDS.get(layoutId);
        if(id <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag fails differently from a wrong one, with a plain RuntimeException instead
        // of IllegalArgumentException.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch(id) {
            case  1: {
                // Calling equals on the literal works for any Object tag; a tag that is not this
                // exact String just fails the match.
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/content_nav_drawer_0".equals(tag)) {
                    return new ContentNavDrawerBinding(view);
                }
                throw new IllegalArgumentException("The tag for content_nav_drawer is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/control_player_0".equals(tag)) {
                    // mapBindings fills 7 slots, with VIEWS_WITH_IDS saying which ids go where,
                    // and slot 0 is used as the root ConstraintLayout. The casts on the next line
                    // follow the constructor's parameter order, not slot order: 1, 4, 5, 6, 0, 3,
                    // then 2. A slot holding another widget type fails with ClassCastException.
                    Object[] bindings = LayoutBinding.mapBindings(view, 7, null, ControlPlayerBinding.VIEWS_WITH_IDS);
                    ControlPlayerBinding binding = new ControlPlayerBinding(null, view, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[0], (SeekBar) bindings[3], (TextView) bindings[2]);
                    // -1L sets all 64 bits of the mask, so no flag starts clear before the first
                    // invalidateAll.
                    binding.dirtyFlags = -1L;
                    // The root's "layout/..._0" tag is only needed for the match above, so it is
                    // cleared here; the same four steps repeat in each hand-built case below.
                    binding.rootLayout.setTag(null);
                    // Attaches the binding to the inflated view under the R.id.dataBinding key
                    // before invalidateAll runs, so the view already holds it when it is returned.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for control_player is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/dialog_error_0".equals(tag)) {
                    Object[] bindings = LayoutBinding.mapBindings(view, 3, null, DialogErrorBinding.VIEWS_WITH_IDS);
                    DialogErrorBinding binding = new DialogErrorBinding(null, view, (Button) bindings[2], (LinearLayout) bindings[0]);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/dialog_exit_0".equals(tag)) {
                    // Slots 2, 3 and 4 become the three buttons and slot 0 the root; slot 1 is not
                    // passed to the constructor.
                    Object[] bindings = LayoutBinding.mapBindings(view, 5, null, DialogExitBinding.VIEWS_WITH_IDS);
                    DialogExitBinding binding = new DialogExitBinding(null, view, (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (ConstraintLayout) bindings[0]);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
            }
            case  7: {
                if ("layout/dialog_loading_0".equals(tag)) {
                    return new DialogLoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/dialog_permission_0".equals(tag)) {
                    // Slots 3 and 4 become the two buttons; slots 1 and 2 are not passed to the
                    // constructor.
                    Object[] bindings = LayoutBinding.mapBindings(view, 5, null, DialogPermissionBinding.VIEWS_WITH_IDS);
                    DialogPermissionBinding binding = new DialogPermissionBinding(null, view, (Button) bindings[3], (Button) bindings[4], (ConstraintLayout) bindings[0]);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/dialog_privacy_0".equals(tag)) {
                    Object[] bindings = LayoutBinding.mapBindings(view, 3, null, DialogPrivacyBinding.VIEWS_WITH_IDS);
                    // Slot 2 comes before slot 1 because the constructor takes the two buttons in
                    // that order, not by slot number.
                    DialogPrivacyBinding binding = new DialogPrivacyBinding(null, view, (Button) bindings[2], (Button) bindings[1], (RelativeLayout) bindings[0]);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/dialog_success_0".equals(tag)) {
                    // Slot 3 is the button, 0 the root and 2 the text view; slot 1 is not passed
                    // on.
                    Object[] bindings = LayoutBinding.mapBindings(view, 4, null, DialogSuccessBinding.VIEWS_WITH_IDS);
                    DialogSuccessBinding binding = new DialogSuccessBinding(null, view, (Button) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/fragment_language_0".equals(tag)) {
                    return new FragmentLanguageBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/fragment_privacy_0".equals(tag)) {
                    return new FragmentPrivacyBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new FragmentSplashBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/fragment_splash_language_0".equals(tag)) {
                    return new FragmentSplashLanguageBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash_language is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/fragment_splash_start_0".equals(tag)) {
                    return new FragmentSplashStartBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash_start is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/item_language_0".equals(tag)) {
                    return new ItemLanguageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/item_tone_0".equals(tag)) {
                    // Six slots spread the three text views and two images over slots 1 to 5. The
                    // constructor order is 5, 4, 0, 1, 3, 2, so moving a slot in VIEWS_WITH_IDS
                    // means rewriting this argument list.
                    Object[] bindings = LayoutBinding.mapBindings(view, 6, null, ItemToneBinding.VIEWS_WITH_IDS);
                    ItemToneBinding binding = new ItemToneBinding(null, view, (ImageView) bindings[5], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_tone is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/loading_ad_0".equals(tag)) {
                    return new LoadingAdBinding(view);
                }
                throw new IllegalArgumentException("The tag for loading_ad is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/toolbar_layout_0".equals(tag)) {
                    // One slot and no id table, so only the root is mapped, and the root is the
                    // Toolbar itself. That is why binding.toolbar, not a separate root field, is
                    // the view whose tag is cleared below.
                    Object[] bindings = LayoutBinding.mapBindings(view, 1, null, null);
                    ToolbarLayoutBinding binding = new ToolbarLayoutBinding(null, view, (Toolbar) bindings[0]);
                    binding.dirtyFlags = -1L;
                    binding.toolbar.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
        }
        // Every index in the table has a case above, so this is reached only if an index is added
        // without a matching case.
        return null;
    }

    /**
     * The checks run in order: an empty array returns null, an unknown layout returns null, and a
     * first view without a tag throws. Any input that passes all three still gets null, because
     * nothing here builds a binding from several root views.
     */
    @Override
    public final LayoutBinding getDataBinderForViews(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int id = LAYOUT_IDS.get(layoutId);
        if(id <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Looks a tag up in LayoutIdLookup.LAYOUT_IDS_BY_TAG to get a layout resource id. A null tag
     * and a tag absent from that map both give 0, the same "unknown" value getDataBinder uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer id;
        if(tag == null) {
            return 0;
        }
        id = (Integer) LayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
        // Unboxing happens only after the null check, so a missing entry returns 0 instead of
        // throwing.
        return id == null ? 0 : id;
    }
}
