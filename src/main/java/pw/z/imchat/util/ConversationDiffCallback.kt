package pw.z.imchat.util

import androidx.recyclerview.widget.DiffUtil
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * Diffs a conversation list displayed after two leading rows that are not in either list.
 */
class ConversationDiffCallback(
    private val oldList: List<V2TIMConversation>,
    private val newList: List<V2TIMConversation>
) :
    DiffUtil.Callback() {

    /**
     * Returns the number of rows before the change: the two leading rows and the old list.
     *
     * @return The size of the old list plus two.
     */
    override fun getOldListSize(): Int = oldList.size + 2

    /**
     * Returns the number of rows after the change: the two leading rows and the new list.
     *
     * @return The size of the new list plus two.
     */
    override fun getNewListSize(): Int = newList.size + 2

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     * Here two v2TIMConversation are the same item if they have the same conversation id.
     * Positions below 2 are the leading rows, each the same only as itself; list entries are read with an offset of two.
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return True if the two items represent the same object or false if they are different.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Adapter position p maps to list index p - 2, so position 5 compares index 3.
        if (oldItemPosition>1 && newItemPosition>1){
            return oldList[oldItemPosition - 2].conversationID == newList[newItemPosition - 2].conversationID
        }
        // A leading row is the same item only as itself, so DiffUtil never moves or replaces those
        // rows, nor pairs one with a conversation.
        return oldItemPosition == newItemPosition
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     *
     * DiffUtil uses this method to check equality instead of [Object.equals] so
     * that you can change its behavior depending on your UI.
     * For example, if you are using DiffUtil with a
     * [RecyclerView.Adapter], you should
     * return whether the items' visual representations are the same.
     *
     * This method is called only if [areItemsTheSame] returns
     * `true` for
     * these items.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list which replaces the
     * oldItem
     * @return True if the contents of the items are the same or false if they are different.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition>1 && newItemPosition>1){
            // Compared with V2TIMConversation's equals; a false result makes DiffUtil rebind the
            // row.
            return oldList[oldItemPosition - 2] == newList[newItemPosition - 2]
        }
        // True keeps DiffUtil from ever reporting positions 0 and 1 as changed.
        return true
    }
}
