/*
 * Reads a RecyclerView's current vertical scroll velocity through reflection on private fields,
 * and returns 0 whenever any step fails.
 */
package pw.z.baselibrary.view.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class RecyclerFlingVelocity {
    /**
     * 获取recycler当前竖直方向的滚动速度值，其实时滚动的速度；获取失败时返回0
     */
    public static float getCurrentVelocity(@NonNull RecyclerView recyclerView) {
        try {

            Class<?> cl = recyclerView.getClass();
            Field mViewFlinger = null;
            do {
                // The search starts at the superclass of the runtime class and climbs until some
                // class declares mViewFlinger. Past Object, cl becomes null, the inner catch
                // swallows the resulting exception, and the loop ends.
                cl = cl.getSuperclass();
                try {
                    mViewFlinger = cl.getDeclaredField("mViewFlinger");
                    break;
                } catch (Throwable e) {
                    // 当前类没有该字段（或已到达顶层），继续向父类查找
                }
            } while (cl != null);
            if (mViewFlinger == null) return 0;
            //获取当前类的mViewFlinger；
            mViewFlinger.setAccessible(true);//设置访问开启
            Object o = mViewFlinger.get(recyclerView);

            //从类RecyclerView.ViewFlinger中获得OverScroller mScroller
            Field mScroller = o.getClass().getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Object o1 = mScroller.get(o);

            //从类OverScroller中获得SplineOverScroller mScrollerY
            Field mScrollerY = o1.getClass().getDeclaredField("mScrollerY");
            mScrollerY.setAccessible(true);
            Object o2 = mScrollerY.get(o1);

            //从类SplineOverScroller中获得float mCurrVelocity
            Field mCurrVelocity = o2.getClass().getDeclaredField("mCurrVelocity");
            mCurrVelocity.setAccessible(true);

            return (float) mCurrVelocity.get(o2);//获取Velocity
        } catch (Throwable e) {
            // Any failure along the field chain lands here, including a missing field, a denied
            // access or a null link, so callers get 0 and cannot tell a failure from a list at
            // rest.
            return 0;
        }
    }
}
