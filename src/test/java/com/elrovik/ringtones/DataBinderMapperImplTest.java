/*
 * Inflates every layout listed in DataBinderMapperImpl inside a bare AppCompatActivity and checks
 * each result. Each binding's class name must follow from its layout name, getBinding on its root
 * must return the same binding, and each view field must hold the view whose id its name implies.
 * The activity uses the app's theme under a plain Application, so the app's own startup code
 * doesn't run.
 */
package com.elrovik.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.wingtech.animal.ringtones.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {
    @Test
    public void everyLayoutInflatesToItsBindingWithItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create so the inflated layouts can resolve the app theme's
        // attributes.
        controller.get().setTheme(R.style.Theme_AnimalRingtones);
        AppCompatActivity activity = controller.create().get();
        // a plain fragment holds the main nav host's slot, so inflating activity_main starts no screen
        activity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_container, new Fragment()).commitNow();
        // Pins the layout count at 22, so adding or removing a layout means updating this number.
        assertEquals(22, DataBinderMapperImpl.LAYOUT_IDS.size());
        for (int i = 0; i < DataBinderMapperImpl.LAYOUT_IDS.size(); i++) {
            int layoutId = DataBinderMapperImpl.LAYOUT_IDS.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, null, false);
            StringBuilder expected = new StringBuilder("bindings.");
            // Each underscore-separated part is capitalised and joined, e.g. activity_main gives
            // bindings.ActivityMainBinding.
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(expected + "Binding", binding.getClass().getName());
            // The root view must lead back to this same binding instance.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // each view field holds the view whose id is the field's name in snake case
            for (Field field : binding.getClass().getFields()) {
                Object value = field.get(binding);
                // Fields whose names begin with root are left out of the id check.
                if (value instanceof View && !field.getName().startsWith("root")) {
                    // e.g. btnPlay becomes btn_play; a name with no matching id resolves to 0 and
                    // fails against the view's real id.
                    String id = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
                    assertEquals(name + "." + id, activity.getResources().getIdentifier(id, "id", activity.getPackageName()), ((View) value).getId());
                } else if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    // Nested bindings of included layouts only need to be present.
                    assertNotNull(name + "." + field.getName(), value);
                }
            }
        }
    }
}
