/*
 * Sets the store's group application unread count to 0 on groupApplicationUnreadCountCleared and
 * ignores every other name.
 */
package app.live2

class UnreadCountObserver(private val unreadStore: ContactListStoreImpl) : KeyValueListener {
    override fun onValueChanged(name: String, data: Any) {
        if (name == "groupApplicationUnreadCountCleared") {
            unreadStore.groupApplicationUnreadCount.value = 0
        }
    }
}
