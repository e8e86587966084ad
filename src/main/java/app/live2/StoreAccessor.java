package app.live2;

public abstract class StoreAccessor {

    /**
     * Reads DeviceStoreImpl.shared on every call; nothing is cached here.
     */
    public static DeviceStoreImpl getStore() {
        return DeviceStoreImpl.getShared();
    }
}
