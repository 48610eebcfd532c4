package widget;

/** Marks a listener of menu items. */
public interface MenuItemListener {
}
