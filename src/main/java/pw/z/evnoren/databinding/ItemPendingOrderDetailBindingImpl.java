/*
 * Concrete binding for item_pending_order_detail that fills four views from a
 * UserSkuPriceOrderDto: the custom price, the quantity, and the nested user's avatar and nickname.
 * setItemInfo and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under a lock, reads the item and its user when present, and writes all
 * four views together. A missing item or user sends null to the text and image setters rather than
 * skipping them.
 */
package pw.z.evnoren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.web.BindingAdapters;

import pw.z.evnoren.R;

public class ItemPendingOrderDetailBindingImpl extends ItemPendingOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns array slots to views that mapBindings finds by id; slots 0 to 4 (root, avatar,
        // name, custom price, quantity) are found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommend_avatar_frame, 5);
        sViewsWithIds.put(R.id.sex_iv, 6);
        sViewsWithIds.put(R.id.iv_chat, 7);
        sViewsWithIds.put(R.id.game_info, 8);
        sViewsWithIds.put(R.id.voice_info_cl, 9);
        sViewsWithIds.put(R.id.iv_remove, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    @NonNull
    private final android.widget.TextView tvCustomPrice;

    public ItemPendingOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPendingOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pw.z.evnoren.view.RecommendGameInfoView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping used to locate the root and the four views written in
        // executeBindings.
        this.boundRoot.setTag(null);
        this.tvCustomPrice = (android.widget.TextView) bindings[3];
        this.tvCustomPrice.setTag(null);
        this.priceNumTv.setTag(null);
        this.recommendAvatar.setTag(null);
        this.recommendName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which together with the item bit 0x1 forms the
                // 0x3 mask that gates every read and write below. From the constructor, it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setItemInfo passes to notifyPropertyChanged is accepted; any other id
        // returns false without touching state.
        if (15 == variableId) {
            setItemInfo((pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps the bit of a setItemInfo that runs during
            // this pass for the next pass rather than dropping it.
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoUserCustomPrice = null;
        pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto itemInfo = mItemInfo;
        java.lang.String itemInfoUserInfoNickName = null;
        java.lang.String itemInfoUserInfoAvatar = null;
        int itemInfoQuantity = 0;
        boolean itemInfoQuantityPositive = false;
        pw.z.evnoren.feature.orderpush.bean.UserInfo itemInfoUserInfo = null;
        java.lang.String itemInfoQuantityText = null;
        java.lang.String priceNumText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (itemInfo != null) {
                    // read itemInfo.quantity
                    itemInfoQuantity = itemInfo.getQuantity();
                    // read itemInfo.userCustomPrice
                    itemInfoUserCustomPrice = itemInfo.getUserCustomPrice();
                    // read itemInfo.userInfo
                    itemInfoUserInfo = itemInfo.getUserInfo();
                }

                // read (itemInfo.quantity) > (0)
                itemInfoQuantityPositive = itemInfoQuantity > 0;
            // A missing item leaves quantity at 0, which is not positive, so the 0x4 branch is
            // taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemInfoQuantityPositive) {
                        // 0x8 and 0x4 are bits local to this pass that record which branch the
                        // quantity choice takes, so the quantity string is built only when it will
                        // be shown.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Read only when the item has a user; otherwise nickname and avatar stay null and
                // reach the views as null.
                if (itemInfoUserInfo != null) {
                    // read itemInfo.userInfo.nickName
                    itemInfoUserInfoNickName = itemInfoUserInfo.getNickName();
                    // read itemInfo.userInfo.avatar
                    itemInfoUserInfoAvatar = itemInfoUserInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read ("")+(itemInfo.quantity)
                itemInfoQuantityText = ("")+(itemInfoQuantity);
        }
        // Quantity 2 takes the 0x8 branch and yields "2". Quantity -1 takes 0x4, leaves
        // itemInfoQuantityText null, and yields "1".
        if ((dirtyFlags & 0x3L) != 0) {
                // shows "1" unless a positive quantity is set
                priceNumText = itemInfoQuantityPositive ? itemInfoQuantityText : "1";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written under one mask, so a change to any field of the item
            // refreshes every one of them.
            BindingAdapters.setDecimalText(this.tvCustomPrice, itemInfoUserCustomPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceNumTv, priceNumText);
            BindingAdapters.bindLoadImage(this.recommendAvatar, itemInfoUserInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendName, itemInfoUserInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
