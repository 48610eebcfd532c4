package insets;

import android.view.View;

/** Insets control through the view's system UI flags (before API 30). */
public final class LegacyInsetsController {
    public final View view;

    public LegacyInsetsController(View view) {
        this.view = view;
    }
}
