/*
 * Gives static access to the contact store proxy held in ContactListStoreProxy.lazyInstance, cast
 * from the value it returns.
 */
package app.live2;

public abstract class ContactStoreHolder {
    public static ContactListStoreProxy getStore() {
        return (ContactListStoreProxy) ContactListStoreProxy.lazyInstance.getValue();
    }
}
