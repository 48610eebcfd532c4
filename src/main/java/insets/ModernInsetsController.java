package insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

/** Insets control through the platform WindowInsetsController (API 30 and later). */
public final class ModernInsetsController {
    public WindowInsetsController controller;
    public View view;

    public ModernInsetsController(View view) {
        this.controller = view != null && Build.VERSION.SDK_INT >= 30 ? view.getWindowInsetsController() : null;
    }
}
