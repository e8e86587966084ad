/*
 * Checks that FxBoundaryConfig.copyFrom overwrites the receiver and returns it, that the copy then
 * equals its source, and the short field labels that each config's toString prints.
 */
package app.effects

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FxConfigTest {

    @Test
    fun boundsCopyInPlaceAndMarginsPrintEachSide() {
        val target = FxBoundaryConfig()
        val source = FxBoundaryConfig(minWidth = 1f, maxWidth = 2f, minHeight = 3f, maxHeight = 4f)
        assertSame(target, target.copyFrom(source))
        assertEquals(source, target)
        assertEquals("FxBoundaryConfig(minW=1.0, maxW=2.0, minH=3.0, maxH=4.0)", target.toString())

        assertEquals("FxBorderMargin(t=1.0, l=2.0, b=3.0, r=4.0)", FxBorderMargin(1f, 2f, 3f, 4f).toString())
    }
}
