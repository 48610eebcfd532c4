package androidx.appcompat.widget;

import menu.MenuPresenterListener;

/**
 * Stand-in for appcompat's action-menu presenter state (the real fields are not
 * public): i() tells whether the overflow menu shows, w is its menu, y its callback, S the id of
 * the open submenu's item.
 */
public final class b_2 {
    public boolean overflowShowing;
    public Object w;
    public MenuPresenterListener y;
    public int S;

    public boolean i() {
        return overflowShowing;
    }
}
