package widget;

import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuBuilderListener;
import menuhost.ProviderRecord;

/** The menu state of a toolbar that TaggedHolder's menu callbacks read (the app uses the real Toolbar). */
public final class Toolbar {
    public final MenuView u = new MenuView();
    public final MenuHost d0 = new MenuHost();
    public MenuBuilderListener l0;

    public static final class MenuView {
        public androidx.appcompat.widget.b_2 N;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<ProviderRecord> w = new CopyOnWriteArrayList<>();
    }
}
