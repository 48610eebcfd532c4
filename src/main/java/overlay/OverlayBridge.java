package overlay;

import java.util.Map;

/** State of an overlay and the channel its events are sent on. */
public final class OverlayBridge {
    public String pendingId;
    public Object pendingData;
    public boolean active;
    public final Listener listener;

    public interface Listener {
        void onEvent(String name, Map params);
    }

    public OverlayBridge(Listener listener) {
        this.listener = listener;
    }

    public void sendEvent(String name, Map params) {
        listener.onEvent(name, params);
    }
}
