package consent;

/** What a consent form needs: the main-thread handler, the device id and the store. */
public final class FormSource {
    public final ValueProvider handler;
    public final DeviceSource device;
    public final ValueProvider store;

    public FormSource(ValueProvider handler, DeviceSource device, ValueProvider store) {
        this.handler = handler;
        this.device = device;
        this.store = store;
    }
}
