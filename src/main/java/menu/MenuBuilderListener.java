/*
 * Callbacks a menu makes when an item is selected or its mode changes.
 */
package menu;

import android.view.MenuItem;

public interface MenuBuilderListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
