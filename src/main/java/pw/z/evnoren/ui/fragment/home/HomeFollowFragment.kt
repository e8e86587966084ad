/*
 * Holds the follow tab as a bare view-binding fragment: it inflates its layout and does nothing
 * more in main.
 */
package pw.z.evnoren.ui.fragment.home

import android.os.Bundle
import android.view.View
import pw.z.baselibrary.ui.BaseFragment
import pw.z.evnoren.databinding.FragmentHomeFollowBinding

class HomeFollowFragment : BaseFragment<FragmentHomeFollowBinding>() {
    override fun initViewBinding(): FragmentHomeFollowBinding =
        FragmentHomeFollowBinding.inflate(layoutInflater)

    override fun main(view: View, bundle: Bundle?) {
    }
}
