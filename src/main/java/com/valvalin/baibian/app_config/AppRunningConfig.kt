/*
 * Reads single flags from a JSON config file cached in the app config directory. Each read also
 * starts a background download of the same file from a remote base URL, and that download replaces
 * the cache. So a call returns the value from an earlier download. On the first launch there is no
 * cached file, so the call returns "". The ad switch in the companion does not use this file.
 */
package com.valvalin.baibian.app_config

import android.content.Context
import com.valvalin.baibian.ad_manager.CfgTTAdManager
import com.alveren.common.FileUtils
import com.alveren.image_load.AtDownloadUtils
import java.io.File
import org.json.JSONObject

/**
 * app 运行配置的管理 如：
 *
 * app每次运行都要读取的OSS配置文件，也在这里管理
 */
class AppRunningConfig {

    /**
     * 读取是否需要开屏广告的配置
     */
    fun isNeedWelcomeAd(context: Context): String {
        return readOssConfigVal(context, "welcome_ad")
    }

    /**
     * 每次启动app，不影响体验地更新1次OSS配置文件，
     * 然后读取下次需要的配置
     * 如果是第1次需要配置，会一次启动无效的。
     */
    private fun readOssConfigVal(context: Context, key: String): String {
        val appConfigDir = AppDirConfig.appConfigDir(context)
        val cfgFile = File(appConfigDir, "ai_baibian.cfg")
        val content: String?
        if (cfgFile.exists()) {
            content = FileUtils.readFileToString(cfgFile.absolutePath)
        } else {
            content = null
        }
        /**
         * 用json保存配置
         */
        val v = if (content != null)
            // A key that is missing, or content that is not valid JSON, falls back to "" instead
            // of throwing.
            runCatching { JSONObject(content).getString(key) }.getOrDefault("")
        else
            ""
        // The refresh starts only after the value has been read, so any change from this download
        // is seen on a later call.
        reqConfig(context, "ai_baibian.cfg")

        return v
    }

    /**
     * 读取OSS上存放的配置文件
     */
    private fun reqConfig(context: Context, config: String) {
        val appConfigDir = AppDirConfig.appConfigDir(context)
        val ossUrl = System.getProperty("baibian.oss.url", "https://oss-config.example/files/")
        // The file name is appended straight to the base URL, so the base must end with "/". The
        // base comes from the "baibian.oss.url" system property when that is set.
        val url = ossUrl+config
        AtDownloadUtils(context).download(url, object : AtDownloadUtils.AtDownloadCb {
            override fun getDir(): String {
                return appConfigDir
            }

            override fun onSuccess(downFile: File) {
                //重命名
                val f = File(appConfigDir, config)
                // The boolean from renameTo is not checked; if the rename fails, the previous
                // cached file stays in use.
                downFile.renameTo(f)
            }

            override fun isImageAndNotify(): Boolean {
                return false
            }

            // Download failures are ignored, which leaves the existing cache unchanged.
            override fun onFailed() {
            }
        })
    }

    companion object{
        /**
         * 显示广告，还是不显示广告
         */
        fun isOpen_TTad(context: Context): Boolean{
            // The answer comes entirely from CfgTTAdManager's release-user mode.
            return CfgTTAdManager.isReleaseUserMode()
        }
    }
}
