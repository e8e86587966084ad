package app.floating

import com.petterp.bravilin.assist.FxAdsorbDirection
import com.petterp.bravilin.assist.FxDisplayMode
import com.petterp.bravilin.view.FxBasicContainerView
import n6.e_2
import o6.i_2

/**
 * Each setter stores its value on helper. Those that change position also call moveToEdge so a
 * shown container updates at once.
 */
open class FloatingController<F : g6.b_2, P : e_2<F>>(
    private val helper: F,
    private val presenter: P?
) : m6.b_2 {
    fun getHelper(): F = helper

    /**
     * Null when presenter is null; every moveToEdge call then does nothing and only helper fields
     * change.
     */
    fun getContainer(): p6.a_2? = presenter?.c()

    fun getPresenter(): P? = presenter

    /**
     * Both a and n write helper.s, so whichever is called last wins.
     */
    override fun a(visible: Boolean) {
        helper.s = visible
        (getContainer() as? FxBasicContainerView)?.locationHelper?.A()
        getContainer()?.moveToEdge()
    }

    override fun b(listener: l6.e_2) {
        helper.z = listener
    }

    override fun c(top: Float, left: Float, bottom: Float, right: Float) {
        with(helper.l) {
            n(top)
            l(left)
            k(bottom)
            m(right)
        }
        getContainer()?.moveToEdge()
    }

    override fun d() {
        helper.B?.clear()
    }

    override fun e(listener: l6.f_2) {
        helper.A.add(listener)
    }

    /**
     * Writes helper.u like o(), so a later o() call overrides the touchable flag set here.
     */
    override fun f(touchable: Boolean, edgeListener: f6.a_2?) {
        helper.u = touchable
        helper.h = edgeListener
    }

    override fun g(direction: FxAdsorbDirection) {
        helper.o = direction
        getContainer()?.moveToEdge()
    }

    override fun h(offset: Float) {
        helper.k = offset
        getContainer()?.moveToEdge()
    }

    override fun i(edgeVisible: Boolean) {
        helper.v = edgeVisible
    }

    override fun j(enabled: Boolean) {
        helper.q = enabled
        getContainer()?.moveToEdge()
    }

    @Deprecated("use addViewLifecycle", ReplaceWith("addViewLifecycleListener"))
    override fun k(listener: l6.f_2) {
        // Replaces the entry at index 0 instead of appending as e() does.
        helper.A[0] = listener
    }

    /**
     * Writes helper.v like i(); the later call decides the value.
     */
    override fun l(impl: l6.a_2, edgeVisible: Boolean) {
        helper.B = impl
        helper.v = edgeVisible
    }

    override fun m(sticky: Boolean) {
        helper.x = sticky
    }

    override fun n(enabled: Boolean, value: Float) {
        helper.s = enabled
        helper.t = i_2.a(value, 0f, 1f)
        (getContainer() as? FxBasicContainerView)?.locationHelper?.A()
        getContainer()?.moveToEdge()
    }

    override fun o(touchable: Boolean) {
        helper.u = touchable
    }

    override fun p(autoHide: Boolean) {
        helper.r = autoHide
        getContainer()?.moveToEdge()
    }

    override fun q(mode: FxDisplayMode) {
        helper.n = mode
    }
}
