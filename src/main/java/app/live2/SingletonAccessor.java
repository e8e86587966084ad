package app.live2;

/**
 * Returns the store held in LiveListStoreImpl.shared; the cast fails for any other type.
 */
public abstract class SingletonAccessor {
	public static LiveListStoreImpl getInstance() {
		return LiveListStoreImpl.getShared();
	}
}
