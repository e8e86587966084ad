/*
 * Signs a user in, writes a three-byte file to the cache directory and has FileViewMode upload it.
 * It then checks the result: the request code, the URL prefix, and that the stored object under
 * the app's files directory holds the same bytes.
 */
package pw.z.evnoren.vm.file

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.ui.LoginActivity
import run.AppRunner
import java.io.File

/** A picked file goes up through file/formDataUpload's credentials and the COS stand-in, and its URL comes back. */
@RunWith(AppRunner.Host::class)
class FileViewModeTest {
    @Test
    fun pickedFileIsUploadedAndItsUrlReturned() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.logIn(root, "13800138011")
        val src = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val vm = FileViewMode()
        // The request code goes in with the path and comes back inside the result, which lets a
        // caller tell one upload's result from another's.
        vm.formDataUpload(FileViewMode.REQUEST_CODE_SELECT_AVATAR, src.path)
        AppRunner.settle()

        val done = vm.liveUploadResult.value as NetResult.Success
        assertEquals(1001, done.data.requestCode)
        assertTrue(done.data.completeCosUrl, done.data.completeCosUrl.startsWith("https://evnoren-uploads.cos.ap-guangzhou.myqcloud.invalid/accompany/"))
        // The returned cosPath is joined under cos/evnoren-uploads/ to find where the bytes were
        // written, and they must match the three written above.
        val kept = File(com.blankj.utilcode.util.Utils.getApp().filesDir, // the app the COS stand-in writes for
             "cos/evnoren-uploads/" + done.data.cosPath)
        assertTrue(kept.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }
}
