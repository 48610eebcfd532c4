/*
 * Callbacks for a menu closing and for a submenu being opened.
 */
package menu;

public interface MenuPresenterListener {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
