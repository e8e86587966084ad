/*
 * Lets a caller get whichever ChildRecyclerView is currently in use.
 */
package pw.z.baselibrary.view.recycler;

public interface ChildRecyclerProvider {
    ChildRecyclerView getCurrentChildRecyclerView();
}
