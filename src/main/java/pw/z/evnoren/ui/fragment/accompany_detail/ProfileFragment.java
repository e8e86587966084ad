package pw.z.evnoren.ui.fragment.accompany_detail;

import androidx.viewbinding.ViewBinding;

import pw.z.baselibrary.ui.BaseLazyFragment;
import pw.z.baselibrary.view.recycler.ChildRecyclerProvider;

/**
 * <pre>
 *     desc   :  个人主页
 * </pre>
 */
public abstract class ProfileFragment<T extends ViewBinding> extends BaseLazyFragment<T> implements ChildRecyclerProvider {
}
