/*
 * Prepares and shares a photo. buildWatermarkedPhoto decodes the file, uses BitmapUtils to stamp
 * the app logo, the uid and the current date onto it, and saves the result. shareToInstagram sends
 * a photo path through an ACTION_SEND intent to one hard-coded package. It first checks
 * isPackageInstalled and shows a toast when that check fails.
 */
package login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.util.BitmapUtils
import com.lorrivex.golive.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import app.toast.ToastUtil

class ImageShareHelper {
    companion object {

        /**
         * An empty name gives false without a lookup; a NameNotFoundException is logged and turned
         * into null, so the result is false.
         */
        fun isPackageInstalled(context: Context, pkgName: String) =
            pkgName.isNotEmpty() && try {
                context.packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            } != null

        /**
         * 拼接图片后的文件
         * @param uid 写入水印的id
         * @param photo 原图地址
         * @param cachePath 图片保存地址
         */
        fun buildWatermarkedPhoto(
            activity: FragmentActivity,
            uid: Long,
            photo: String,
            cachePath: String
        ): File {
            val bm = BitmapFactory.decodeFile(photo)
            // The logo comes from a mipmap resource and the first watermark step draws it at
            // 20,20.
            val waterMark = BitmapFactory.decodeResource(
                activity.resources, R.mipmap.app_logo
            )
            val xDrawLeftBottom = 20f
            val yDrawLeftBottom = 20f
            //添加LOGO水印
            var bitmapResult = BitmapUtils.addImageWatermark(
                activity,
                bm,
                waterMark,
                xDrawLeftBottom.toInt(),
                yDrawLeftBottom.toInt()
            )
            val fontSize2 = 12
            //添加ID水印
            bitmapResult = BitmapUtils.addTextWatermark(
                activity, bitmapResult, "" + uid, fontSize2, ContextCompat.getColor(
                    activity, R.color.black_80
                ), 30, 100 + 5
            )

            // Formats the current day as year.month.day using the device's default locale.
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val time = sdf.format(Date(System.currentTimeMillis()))
            val fontSize3 = 12
            //添加时间
            bitmapResult = BitmapUtils.addTextWatermark(
                activity,
                bitmapResult,
                time,
                fontSize3,
                ContextCompat.getColor(activity, R.color.black_80),
                20,
                100 + 20
            )

            val path = BitmapUtils.saveBitmapToFile(bitmapResult, cachePath)
            // The bitmap is recycled only after it has been saved, and it cannot be drawn or saved
            // after this call.
            bitmapResult.recycle()

            return path
        }

        /**
         * 分享图片到ins
         * @param photo 图片地址
         */
        fun shareToInstagram(activity: FragmentActivity, photo: String) {
            val packageName = "com.instagram.android"
            if (isPackageInstalled(activity, packageName) ) {
                // SDK 24及以上版本适配
                val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24, file URIs shared with other apps are refused, so a content URI
                    // is built. The authority must match the FileProvider declared for this
                    // package, and the file must lie under its configured paths.
                    FileProvider.getUriForFile(
                        activity.applicationContext,
                        activity.packageName + ".fileprovider",
                        File(photo)
                    )
                } else {
                    Uri.fromFile(File(photo))
                }
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/*"
                share.putExtra(Intent.EXTRA_STREAM, imageUri)
                share.putExtra(Intent.EXTRA_SUBJECT, "share")
                // Restricts delivery to the package checked above.
                share.setPackage(packageName)
                activity.startActivity(share)
            } else {
                ToastUtil.show(R.string.no_ins_app)
            }
        }
    }
}
