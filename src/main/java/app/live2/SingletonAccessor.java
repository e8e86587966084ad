package app.live2;

/**
 * Returns the store held in LiveListStoreImpl.scope; the cast fails for any other type.
 */
public abstract class SingletonAccessor {
	public static LiveListStoreImpl getInstance() {
		return (LiveListStoreImpl) LiveListStoreImpl.scope.getValue();
	}
}
