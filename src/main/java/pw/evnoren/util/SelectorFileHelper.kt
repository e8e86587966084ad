/*
 * Lets a caller pick one file (any media, image or video) or several images from the gallery and
 * get local path strings back through a callback, once camera and album permissions are held. Each
 * public select method checks both permissions. If one is missing, it requests only that one, and
 * the matching result handler then either calls the same select method again or shows a dialog
 * that leads to the system settings page. When both are held, an open*Selector helper sets up
 * PictureSelector with a sandbox-copy engine and a Luban compression engine, then turns each
 * chosen LocalMedia into a path.
 */
package pw.evnoren.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import imageloader.PictureImageEngine
import com.hjq.permissions.XXPermissions
import perms.MediaPermissions
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.showPermissionDescription
import app.config.ResourceIds
import java.io.File

/**
 * 文件选择帮助类
 */
class SelectorFileHelper {

    /**
     * Holds the lazily built single instance and every private helper. The public instance methods
     * call into these helpers, and the permission handlers call back into those methods, so each
     * flow passes the instance in explicitly as selector.
     */
    companion object {
        const val LOG_TAG = "SelectorFileHelper"

        /**
         * 单例实例
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SelectorFileHelper() }

        /**
         * 获取单例实例
         * @return SelectorFileHelper实例
         */
        fun getInstance(): SelectorFileHelper = instanceHolder.value

        /**
         * 压缩多张图片
         * @param context 上下文
         * @param list 待压缩的图片列表
         * @param listener 结果回调监听器
         */
        private fun compressMultiImages(
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // The whole batch goes to Luban in one launch, and results come back per file through
            // the listener, so one batch can produce several callbacks.
            Luban.with(context)
                .load(list)
                .ignoreBy(100) // 不压缩的阈值：小于 100KB 不压缩
                .setCompressListener(object : OnNewCompressListener {
                    /**
                     * 开始压缩回调
                     */
                    override fun onStart() {
                        // 压缩开始回调
                    }

                    /**
                     * 压缩成功回调
                     * @param source 原始路径
                     * @param compressFile 压缩后的文件
                     */
                    override fun onSuccess(source: String?, compressFile: File) {
                        // Reports the original source as key and the compressed file's absolute
                        // path as value, the key/value shape that OnKeyValueResultCallbackListener
                        // carries back to the selector.
                        listener?.onCallback(source, compressFile.absolutePath)
                    }

                    /**
                     * 压缩失败回调
                     * @param source 原始路径
                     * @param e 错误信息
                     */
                    override fun onError(source: String?, e: Throwable?) {
                        // A failed file still produces a callback: the source is reported with a
                        // null value, and the Throwable is not passed on.
                        listener?.onCallback(source, null)
                    }
                })
                .launch()
        }

        /**
         * 多图选择权限处理回调
         * @param tip 权限提示回调
         * @param selector SelectorFileHelper实例
         * @param maxCount 最大选择数量
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         * @param permissions 已授权的权限列表
         * @param noPermissions 未授权的权限列表
         */
        private fun onMultiImagePermissionResult(
            tip: (() -> Unit)?,
            selector: SelectorFileHelper,
            maxCount: Int,
            activity: Activity,
            selectCallback: (List<String>?) -> Unit,
            permissions: List<IPermission>,
            noPermissions: List<IPermission>
        ) {
            // The value that showPermissionDescription returned for this request is invoked first,
            // before either branch, whether the permission was granted or denied.
            tip?.invoke()
            // An empty noPermissions means the one permission just requested was granted.
            // selectMultiplePic runs again, instead of the picker opening directly, because the
            // other permission may still be missing and that second run requests it.
            if (noPermissions.isEmpty()) {
                // 权限授予成功，再次尝试选择图片
                selector.selectMultiplePic(maxCount, activity, selectCallback)
            } else {
                // 权限被拒绝（部分或全部），或者被永久拒绝。
                val message = StringUtils.getString(
                    ResourceIds.Strings.reject_permission_open_setting_tip,
                )
                // On this denied path selectCallback is never invoked, so the caller gets no
                // result for this attempt; the dialog shows the shared reject/open-settings
                // string.
                showConfirmDialog(message) {
                    // Only the permissions listed in noPermissions are passed on to the settings
                    // page.
                    openDeniedSettingsMulti(activity, noPermissions)
                }
            }
        }

        /**
         * 打开多图选择被拒绝权限的设置页面
         * @param activity 当前Activity
         * @param noPermissions 未授权的权限列表
         */
        private fun openDeniedSettingsMulti(activity: Activity, noPermissions: List<IPermission>) {
            // Opens the XXPermissions settings screen for the given permissions; nothing here runs
            // the selection again after the user comes back.
            XXPermissions.startPermissionActivity(activity, noPermissions)
        }

        /**
         * 打开全媒体选择器
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         */
        private fun openAllMediaSelector(
            activity: Activity,
            selectCallback: (String?) -> Unit
        ) {
            // Single selection over every media type, with BMP and WebP allowed and GIF excluded.
            // The sandbox copy goes through copyToSandboxAll, compression goes through
            // compressAll, and the result is reduced to one path string.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isBmp(true)
                .isGif(false)
                .isWebp(true)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    copyToSandboxAll(context, srcPath, mineType, call)
                }
                .setCompressEngine(CompressFileEngine { context, list, call ->
                    compressAll(
                        context,
                        list,
                        call
                    )
                })
                .setImageEngine(PictureImageEngine.create())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Because the mode is SINGLE, only the first element of the result is ever
                    // read.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null && result.isNotEmpty()) {
                            // A non-empty list whose first element is null still ends in
                            // selectCallback(null), through the run branch below.
                            result.firstOrNull()?.let { media ->
                                val path = if (!media.compressPath.isNullOrEmpty()) {
                                    // The path is chosen in this order: compressPath, then
                                    // availablePath, then path, with null or empty counting as
                                    // missing. For example, if compressPath is null and
                                    // availablePath is "/sandbox/a.jpg", the callback gets
                                    // "/sandbox/a.jpg".
                                    media.compressPath
                                } else if (!media.availablePath.isNullOrEmpty()) {
                                    media.availablePath
                                } else {
                                    // Last fallback when both earlier fields are null or empty.
                                    // Whatever path holds is passed on unchanged, even if it is
                                    // null.
                                    media.path
                                }
                                // 调用回调函数
                                selectCallback.invoke(path)
                            } ?: run {
                                // 处理单个文件为null的情况
                                selectCallback.invoke(null)
                            }
                        } else {
                            // 处理结果为null或空的情况
                            selectCallback.invoke(null)
                        }
                    }

                    // A cancel is reported the same way as an empty result, with null, so callers
                    // cannot tell the two apart.
                    override fun onCancel() {
                        // 用户取消选择文件
                        selectCallback.invoke(null)
                    }
                })
        }

        /**
         * 复制文件到沙盒(所有类型)
         * @param context 上下文
         * @param srcPath 源文件路径
         * @param mineType MIME类型
         * @param call 结果回调
         */
        private fun copyToSandboxAll(
            context: Context,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Copies synchronously on the calling thread and reports srcPath as key, with the path
            // returned by copyPathToSandbox as value.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }

        /**
         * 压缩文件(所有类型)
         * @param context 上下文
         * @param list 待压缩的文件列表
         * @param listener 结果回调监听器
         */
        private fun compressAll(
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // Same Luban chain and 100 KB threshold as compressMultiImages, applied to whatever
            // URIs the all-media picker passes in.
            Luban.with(context)
                .load(list)
                .ignoreBy(100) // 不压缩的阈值：小于 100KB 不压缩
                .setCompressListener(object : OnNewCompressListener {
                    /**
                     * 开始压缩回调
                     */
                    override fun onStart() {
                        // 压缩开始回调
                    }

                    /**
                     * 压缩成功回调
                     * @param source 原始路径
                     * @param compressFile 压缩后的文件
                     */
                    override fun onSuccess(source: String?, compressFile: File) {
                        // Success pair: the original source and the compressed file's absolute
                        // path.
                        listener?.onCallback(source, compressFile.absolutePath)
                    }

                    /**
                     * 压缩失败回调
                     * @param source 原始路径
                     * @param e 错误信息
                     */
                    override fun onError(source: String?, e: Throwable?) {
                        // Failure still reports the source, paired with null, so every loaded URI
                        // gets an answer.
                        listener?.onCallback(source, null)
                    }
                })
                .launch()
        }

        /**
         * 全选择器权限处理回调
         * @param tip 权限提示回调
         * @param selector SelectorFileHelper实例
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         * @param permissions 已授权的权限列表
         * @param noPermissions 未授权的权限列表
         */
        private fun onAllPermissionResult(
            tip: (() -> Unit)?,
            selector: SelectorFileHelper,
            activity: Activity,
            selectCallback: (String?) -> Unit,
            permissions: List<IPermission>,
            noPermissions: List<IPermission>
        ) {
            // Runs before branching, so the description handle is used once per request result,
            // whatever the outcome.
            tip?.invoke()
            // Granted: selectAllMedia runs again, rechecks both permissions, and either opens the
            // picker or requests the one still missing. For example, with neither permission held,
            // camera is asked for first; after that grant this call asks for album; after the
            // album grant, the third pass opens the picker.
            if (noPermissions.isEmpty()) {
                // 所请求的权限已授予。
                selector.selectAllMedia(activity, selectCallback)
            } else {
                // 权限被拒绝（部分或全部），或者被永久拒绝。
                val message = StringUtils.getString(
                    ResourceIds.Strings.reject_permission_open_setting_tip,
                )
                // Denied or permanently denied: no retry and no callback. The dialog's action
                // leads to the settings page.
                showConfirmDialog(message) {
                    // The denied list is passed through unchanged.
                    openDeniedSettingsAll(activity, noPermissions)
                }
            }
        }

        /**
         * 打开全选择被拒绝权限的设置页面
         * @param activity 当前Activity
         * @param noPermissions 未授权的权限列表
         */
        private fun openDeniedSettingsAll(activity: Activity, noPermissions: List<IPermission>) {
            // Sends the user to the XXPermissions settings screen for exactly these permissions.
            XXPermissions.startPermissionActivity(activity, noPermissions)
        }

        /**
         * 打开图片选择器
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         */
        private fun openImageSelector(
            activity: Activity,
            selectCallback: (String?) -> Unit
        ) {
            // Image-only single selection, with the same BMP/WebP-on, GIF-off filters as the
            // all-media picker. The sandbox copy and compression go through the image helpers.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isBmp(true)
                .isGif(false)
                .isWebp(true)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    copyToSandboxImage(context, srcPath, mineType, call)
                }
                .setCompressEngine(CompressFileEngine { context, list, call ->
                    compressImages(
                        context,
                        list,
                        call
                    )
                })
                .setImageEngine(PictureImageEngine.create())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Handles results the same way as openAllMediaSelector: a null or empty list,
                    // a null first item and a cancel all give null.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null && result.isNotEmpty()) {
                            result.firstOrNull()?.let { media ->
                                val path = if (!media.compressPath.isNullOrEmpty()) {
                                    // Preference order is compressed path first, then
                                    // availablePath, then the raw path. For example, an image
                                    // under the 100 KB Luban threshold may have no compressPath,
                                    // and then availablePath is used.
                                    media.compressPath
                                } else if (!media.availablePath.isNullOrEmpty()) {
                                    media.availablePath
                                } else {
                                    media.path
                                }
                                // 调用回调函数
                                selectCallback.invoke(path)
                            } ?: run {
                                // 处理单个文件为null的情况
                                selectCallback.invoke(null)
                            }
                        } else {
                            // 处理结果为null或空的情况
                            selectCallback.invoke(null)
                        }
                    }

                    // Cancel also gives null.
                    override fun onCancel() {
                        // 用户取消选择文件
                        selectCallback.invoke(null)
                    }
                })
        }

        /**
         * 复制文件到沙盘(图片类型)
         * @param context 上下文
         * @param srcPath 源文件路径
         * @param mineType MIME类型
         * @param call 结果回调
         */
        private fun copyToSandboxImage(
            context: Context,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Synchronous copy into the sandbox; the source path is the key and the returned
            // sandbox path is the value.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }

        /**
         * 压缩图片
         * @param context 上下文
         * @param list 待压缩的图片列表
         * @param listener 结果回调监听器
         */
        private fun compressImages(
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // Luban with the 100 KB skip threshold; callbacks follow the same key/value rule as
            // the other compress helpers.
            Luban.with(context)
                .load(list)
                .ignoreBy(100) // 不压缩的阈值：小于 100KB 不压缩
                .setCompressListener(object : OnNewCompressListener {
                    /**
                     * 开始压缩回调
                     */
                    override fun onStart() {
                        // 压缩开始回调
                    }

                    /**
                     * 压缩成功回调
                     * @param source 原始路径
                     * @param compressFile 压缩后的文件
                     */
                    override fun onSuccess(source: String?, compressFile: File) {
                        // Success reports source and absolute path of the output file.
                        listener?.onCallback(source, compressFile.absolutePath)
                    }

                    /**
                     * 压缩失败回调
                     * @param source 原始路径
                     * @param e 错误信息
                     */
                    override fun onError(source: String?, e: Throwable?) {
                        // Error reports source with a null value.
                        listener?.onCallback(source, null)
                    }
                })
                .launch()
        }

        /**
         * 图片选择权限处理回调
         * @param tip 权限提示回调
         * @param selector SelectorFileHelper实例
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         * @param permissions 已授权的权限列表
         * @param noPermissions 未授权的权限列表
         */
        private fun onImagePermissionResult(
            tip: (() -> Unit)?,
            selector: SelectorFileHelper,
            activity: Activity,
            selectCallback: (String?) -> Unit,
            permissions: List<IPermission>,
            noPermissions: List<IPermission>
        ) {
            // Runs first on every result, granted or not.
            tip?.invoke()
            // Granted: selectImage runs again, so a still-missing album permission is requested
            // next before the picker can open.
            if (noPermissions.isEmpty()) {
                // 所请求的权限已授予。
                selector.selectImage(activity, selectCallback)
            } else {
                // 权限被拒绝（部分或全部），或者被永久拒绝。
                val message = StringUtils.getString(
                    ResourceIds.Strings.reject_permission_open_setting_tip,
                )
                // Denied: the user sees the settings prompt and selectCallback is not called.
                showConfirmDialog(message) {
                    openDeniedSettingsImage(activity, noPermissions)
                }
            }
        }

        /**
         * 打开图片选择被拒绝权限的设置页面
         * @param activity 当前Activity
         * @param noPermissions 未授权的权限列表
         */
        private fun openDeniedSettingsImage(activity: Activity, noPermissions: List<IPermission>) {
            // Settings screen for the image flow's denied permissions.
            XXPermissions.startPermissionActivity(activity, noPermissions)
        }

        /**
         * 视频选择权限处理回调
         * @param tip 权限提示回调
         * @param selector SelectorFileHelper实例
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         * @param permissions 已授权的权限列表
         * @param noPermissions 未授权的权限列表
         */
        private fun onVideoPermissionResult(
            tip: (() -> Unit)?,
            selector: SelectorFileHelper,
            activity: Activity,
            selectCallback: (String?) -> Unit,
            permissions: List<IPermission>,
            noPermissions: List<IPermission>
        ) {
            // Runs first, before checking the outcome.
            tip?.invoke()
            // Granted: selectVideo runs again, and that pass either opens the video picker or
            // requests the remaining permission.
            if (noPermissions.isEmpty()) {
                // 所请求的权限已授予。
                selector.selectVideo(activity, selectCallback)
            } else {
                // 权限被拒绝（部分或全部），或者被永久拒绝。
                val message = StringUtils.getString(
                    ResourceIds.Strings.reject_permission_open_setting_tip,
                )

                // Denied: only the confirm dialog appears, and its action opens settings; the
                // caller's callback gets nothing.
                showConfirmDialog(message) {
                    openDeniedSettingsVideo(activity, noPermissions)
                }
            }
        }

        /**
         * 打开视频选择被拒绝权限的设置页面
         * @param activity 当前Activity
         * @param noPermissions 未授权的权限列表
         */
        private fun openDeniedSettingsVideo(activity: Activity, noPermissions: List<IPermission>) {
            // Settings screen for the video flow's denied permissions.
            XXPermissions.startPermissionActivity(activity, noPermissions)
        }

        /**
         * 打开视频选择器
         * @param activity 当前Activity
         * @param selectCallback 选择结果回调
         */
        private fun openVideoSelector(
            activity: Activity,
            selectCallback: (String?) -> Unit
        ) {
            // Video-only single selection. Unlike the image pickers it sets no BMP, GIF or WebP
            // filters, and compression is sent to compressVideos.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    copyToSandboxVideo(context, srcPath, mineType, call)
                }
                .setCompressEngine(CompressFileEngine { context, list, call ->
                    compressVideos(
                        context,
                        list,
                        call
                    )
                })
                .setImageEngine(PictureImageEngine.create())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Same result rules as the single image picker: an empty list, a null list or
                    // a null first item gives null.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null && result.isNotEmpty()) {
                            result.firstOrNull()?.let { media ->
                                val path = if (!media.compressPath.isNullOrEmpty()) {
                                    // Compressed path first, then availablePath, then the raw
                                    // path, each skipped when null or empty.
                                    media.compressPath
                                } else if (!media.availablePath.isNullOrEmpty()) {
                                    media.availablePath
                                } else {
                                    media.path
                                }
                                // 调用回调函数
                                selectCallback.invoke(path)
                            } ?: run {
                                // 处理单个文件为null的情况
                                selectCallback.invoke(null)
                            }
                        } else {
                            // 处理结果为null或空的情况
                            selectCallback.invoke(null)
                        }
                    }

                    // Cancel gives null.
                    override fun onCancel() {
                        // 用户取消选择文件
                        selectCallback.invoke(null)
                    }
                })
        }

        /**
         * 复制文件到沙盘(视频类型)
         * @param context 上下文
         * @param srcPath 源文件路径
         * @param mineType MIME类型
         * @param call 结果回调
         */
        private fun copyToSandboxVideo(
            context: Context,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Synchronous sandbox copy for the video flow, reporting source and new path.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }

        /**
         * 压缩视频
         * @param context 上下文
         * @param list 待压缩的视频列表
         * @param listener 结果回调监听器
         */
        private fun compressVideos(
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // Runs the same Luban chain with the 100 KB threshold over the URIs that the video
            // picker passes in.
            Luban.with(context)
                .load(list)
                .ignoreBy(100) // 不压缩的阈值：小于 100KB 不压缩
                .setCompressListener(object : OnNewCompressListener {
                    /**
                     * 开始压缩回调
                     */
                    override fun onStart() {
                        // 压缩开始回调
                    }

                    /**
                     * 压缩成功回调
                     * @param source 原始路径
                     * @param compressFile 压缩后的文件
                     */
                    override fun onSuccess(source: String?, compressFile: File) {
                        // Success pair of source and output absolute path.
                        listener?.onCallback(source, compressFile.absolutePath)
                    }

                    /**
                     * 压缩失败回调
                     * @param source 原始路径
                     * @param e 错误信息
                     */
                    override fun onError(source: String?, e: Throwable?) {
                        // Error pair of source and null.
                        listener?.onCallback(source, null)
                    }
                })
                .launch()
        }

        /**
         * 打开多张图片选择器
         * @param activity 当前Activity
         * @param maxCount 最大选择数量
         * @param selectCallback 选择结果回调
         */
        private fun openMultiImageSelector(
            activity: Activity,
            maxCount: Int,
            selectCallback: (List<String>?) -> Unit
        ) {
            // Multiple selection capped at maxCount, with the image format filters. The sandbox
            // copy goes through copyToSandboxMulti and compression through compressMultiImages.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxCount)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isBmp(true)
                .isGif(false)
                .isWebp(true)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    copyToSandboxMulti(context, srcPath, mineType, call)
                }
                .setCompressEngine(CompressFileEngine { context, list, call ->
                    compressMultiImages(
                        context,
                        list,
                        call
                    )
                })
                .setImageEngine(PictureImageEngine.create())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Unlike the single pickers, an empty result gives an empty list, not null;
                    // only a null result list or a cancel gives null.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null) {
                            val list = mutableListOf<String>()
                            for (media in result) {
                                // Each item takes compressPath, then availablePath, then path. A
                                // null item leaves path null, so it is skipped. For example, three
                                // results with the second one null give a two-element list in the
                                // original order.
                                val path = if (media != null && !media.compressPath.isNullOrEmpty()) {
                                    media.compressPath
                                } else if (media != null && !media.availablePath.isNullOrEmpty()) {
                                    media.availablePath
                                } else {
                                    media?.path
                                }
                                // Null paths are dropped so the list holds no nulls; its size can
                                // therefore be smaller than the number of items picked.
                                if (path != null) {
                                    list.add(path)
                                }
                            }
                            // 调用回调函数
                            selectCallback.invoke(list)
                        } else {
                            // 处理结果为null的情况
                            selectCallback.invoke(null)
                        }
                    }

                    // Cancel gives null rather than an empty list.
                    override fun onCancel() {
                        // 用户取消选择文件
                        selectCallback.invoke(null)
                    }
                })
        }

        /**
         * 复制文件到沙盘(多图类型)
         * @param context 上下文
         * @param srcPath 源文件路径
         * @param mineType MIME类型
         * @param call 结果回调
         */
        private fun copyToSandboxMulti(
            context: Context,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Synchronous sandbox copy for each selected image, keyed by its source path.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * 选择文件(所有类型)
     * @param activity 当前Activity
     * @param selectCallback 选择结果回调
     */
    fun selectAllMedia(activity: Activity, selectCallback: (String?) -> Unit) {
        // Any Throwable from the permission checks, the description dialog or the picker setup is
        // caught and dropped, and in that case selectCallback is never called.
        try {
            // 定义一个Runnable对象，用于执行打开文件选择器的逻辑
            val runnable = Runnable {
                // Held in a Runnable and run at once below, only when both permissions are already
                // granted.
                openAllMediaSelector(activity, selectCallback)
            }

            // The camera and the album permission must both be granted before the picker opens.
            val hasPermissions =
                XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission()) &&
                        XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())
            if (hasPermissions) {
                // 两个权限都已授予。
                runnable.run()
            } else {
                // Set only for the permission about to be requested, then handed to the result
                // handler, which invokes it.
                var tip: (() -> Unit)? = null
                // 检查对其中一个权限的判断，如果已经存在，则继续检查另一个权限。
                val permissions = if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission())) {
                    // Camera is checked first, so when both are missing only camera is requested
                    // in this pass; album waits for the next run after a grant.
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_content
                        )
                    );
                    MediaPermissions.getCameraPermission()
                } else if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_content
                        ),
                    );
                    // Reached when camera is granted but album is not, so this is the only
                    // permission requested.
                    MediaPermissions.getAlbumPermission()
                } else {
                    // Reached only if both are granted by this second check; then nothing is
                    // requested and no callback fires.
                    null
                }
                // One permission per request. The handler gets this instance as selector, so a
                // grant leads back into selectAllMedia.
                permissions?.let {
                    // 申请尚未授予的权限
                    XXPermissions.with(activity)
                        .permission(permissions)
                        .request { perms, noPerms ->
                            onAllPermissionResult(
                                tip,
                                this,
                                activity,
                                selectCallback,
                                perms,
                                noPerms
                            )
                        }
                }
            }
        } catch (e: Throwable) {
            // 处理可能抛出的任何错误
        }
    }

    /**
     * 选择图片
     * @param activity 当前Activity
     * @param selectCallback 选择结果回调
     */
    fun selectImage(
        activity: Activity,
        selectCallback: (String?) -> Unit
    ) {
        // A Throwable thrown during this method is swallowed, leaving selectCallback uncalled.
        try {
            // 定义一个Runnable对象，用于执行打开图片选择器的逻辑
            val openImagePickerRunnable = Runnable {
                openImageSelector(activity, selectCallback)
            }

            // The image picker is also gated on both the camera and the album permission.
            val hasPermissions =
                XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission()) &&
                        XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())
            if (hasPermissions) {
                // 两个权限都已授予。
                openImagePickerRunnable.run()
            } else {
                // Filled in only for the single permission requested in this pass.
                var tip: (() -> Unit)? = null
                // 检查对其中一个权限的判断，如果已经存在，则继续检查另一个权限。
                val permissions = if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_content
                        )
                    );
                    MediaPermissions.getCameraPermission()
                } else if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_content
                        ),
                    );
                    // Album is requested alone when camera is already granted.
                    MediaPermissions.getAlbumPermission()
                } else {
                    // Both were granted between the two checks; nothing is requested and
                    // selectCallback is not called.
                    null
                }
                // The handler receives this instance, so a grant goes back through selectImage and
                // its permission checks.
                permissions?.let {
                    // 申请尚未授予的权限
                    XXPermissions.with(activity).permission(permissions)
                        .request { perms, noPerms ->
                            onImagePermissionResult(
                                tip,
                                this,
                                activity,
                                selectCallback,
                                perms,
                                noPerms
                            )
                        }
                }
            }
        } catch (e: Throwable) {
            // 处理可能抛出的任何错误
        }
    }

    /**
     * 选择视频
     * @param activity 当前Activity
     * @param selectCallback 选择结果回调
     */
    fun selectVideo(
        activity: Activity,
        selectCallback: (String?) -> Unit
    ) {
        // Errors thrown here are caught and discarded, so selectCallback is not invoked for them.
        try {
            // 定义一个Runnable对象，用于执行打开视频选择器的逻辑
            val openVideoPickerRunnable = Runnable {
                openVideoSelector(activity, selectCallback)
            }

            // The video picker requires both camera and album permission, the same gate as the
            // image flows.
            val hasPermissions =
                XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission()) &&
                        XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())
            if (hasPermissions) {
                // 两个权限都已授予。
                openVideoPickerRunnable.run()
            } else {
                // Holds the description handle for whichever permission is requested, for
                // onVideoPermissionResult to invoke.
                var tip: (() -> Unit)? = null
                // 检查对其中一个权限的判断，如果已经存在，则继续检查另一个权限。
                val permissions = if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_content
                        )
                    );
                    MediaPermissions.getCameraPermission()
                } else if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_content
                        ),
                    );
                    // Album is requested on its own once camera is already held.
                    MediaPermissions.getAlbumPermission()
                } else {
                    // Neither is missing by now, so no request is made and the callback stays
                    // uncalled.
                    null
                }
                // A grant passes back through selectVideo on this same instance.
                permissions?.let {
                    // 申请尚未授予的权限
                    XXPermissions.with(activity).permission(permissions)
                        .request { perms, noPerms ->
                            onVideoPermissionResult(
                                tip,
                                this,
                                activity,
                                selectCallback,
                                perms,
                                noPerms
                            )
                        }
                }
            }
        } catch (e: Throwable) {
            // 处理可能抛出的任何错误
        }
    }

    /**
     * 选择多张图片
     * @param maxCount 最大选择数量
     * @param activity 当前Activity
     * @param selectCallback 选择结果回调
     */
    fun selectMultiplePic(
        maxCount: Int,
        activity: Activity,
        selectCallback: (List<String>?) -> Unit
    ) {
        // Failures are swallowed here too; the list callback then never fires.
        try {
            // 定义一个Runnable对象，用于执行打开多图选择器的逻辑
            val selectMultiplePicRunnable = Runnable {
                // maxCount is captured here for the immediate open, and is also passed through the
                // permission round trip so a retry keeps the same limit.
                openMultiImageSelector(activity, maxCount, selectCallback)
            }

            // Both permissions are needed before the multi-image picker opens.
            val hasPermissions =
                XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission()) &&
                        XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())
            if (hasPermissions) {
                // 两个权限都已授予。
                selectMultiplePicRunnable.run()
            } else {
                // Set for the one permission requested below, and invoked by
                // onMultiImagePermissionResult.
                var tip: (() -> Unit)? = null
                // 检查对其中一个权限的判断，如果已经存在，则继续检查另一个权限。
                val permissions = if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getCameraPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.camera_permissions_tip_content
                        )
                    );
                    MediaPermissions.getCameraPermission()
                } else if (!XXPermissions.isGrantedPermission(activity, MediaPermissions.getAlbumPermission())) {
                    tip = showPermissionDescription(
                        title = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_title
                        ),
                        content = StringUtils.getString(
                            ResourceIds.Strings.album_permissions_tip_content
                        ),
                    );
                    // Only album is requested when camera is already granted.
                    MediaPermissions.getAlbumPermission()
                } else {
                    // Both are granted at this point; no request is made and no callback fires.
                    null
                }
                // maxCount travels with the request, so that onMultiImagePermissionResult can call
                // selectMultiplePic again with the same limit.
                permissions?.let {
                    // 申请尚未授予的权限
                    XXPermissions.with(activity).permission(permissions)
                        .request { perms, noPerms ->
                            onMultiImagePermissionResult(
                                tip,
                                this,
                                maxCount,
                                activity,
                                selectCallback,
                                perms,
                                noPerms
                            )
                        }
                }
            }
        } catch (e: Throwable) {
            // 处理可能抛出的任何错误
        }
    }
}
