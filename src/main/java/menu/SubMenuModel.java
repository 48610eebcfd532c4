package menu;

import entries.ItemEntry;

/** A submenu opened from an item of its parent menu. */
public final class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final ItemEntry item;

    public SubMenuModel(MenuModel parent, ItemEntry item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
