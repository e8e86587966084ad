package app.live2;

public abstract class StoreAccessor {

    /**
     * Reads DeviceStoreImpl.instance on every call; nothing is cached here.
     */
    public static DeviceStoreImpl getStore() {
        return (DeviceStoreImpl) DeviceStoreImpl.instance.getValue();
    }
}
