package app.live2;

public abstract class RepositoryAccessor {

    /**
     * Reads BeautyStoreImpl.shared on every call; nothing is cached here.
     */
    public static BeautyStoreImpl getRepository() {
        return BeautyStoreImpl.getShared();
    }
}
