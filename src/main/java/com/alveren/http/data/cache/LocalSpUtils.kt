/*
 * Keeps session, profile, device and app-config values as properties delegated to
 * SharedPreference, each under its own key and default. isLogined reads the token and mobile. The
 * nested Utils object writes these values in groups under one lock. It also keeps an in-memory
 * copy of the app base data and stores that data as a serialized string through
 * MySerializableUtils.
 */
package com.alveren.http.data.cache

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.alveren.http.data.response.AppBaseDataBean
import com.alveren.http.data.response.UserInfoBean
import com.alveren.lib_base.extend.SharedPreference

object LocalSpUtils {

    /**
     * The key string, not the property name, identifies the stored value, so this property and
     * userPhoto use keys that differ from their names.
     */
    var appConfig_isOpenRXXZ: Boolean by SharedPreference("appConfig_isOpenRXXZ-2", false)

    /** 手机号 */
    var mobile: String by SharedPreference("mobile", "")

    /** 用户昵称 */
    var nickName: String by SharedPreference("nickName", "")

    /** 头像链接 */
    var userPhoto: String by SharedPreference("headerPhoto", "")

    /** vip类型 */
    var vipType: Int by SharedPreference("vipType", 0)

    /** 到期时间 */
    var vipExpireTime: String by SharedPreference("vipExpireTime", "")

    /** 令牌 */
    var token: String by SharedPreference("token", "")

    /** 语言 */
    var language: String by SharedPreference("language", LanguageUtils.getSystemLanguage().language )

    var hp_bannerList: String by SharedPreference("hp_bannerList", "")

    /** AppBaseData 应用基础数据*/
    private var app_base_data: String by SharedPreference("app_base_data", "")

    var oaid: String by SharedPreference("oaid", "")
    var androidID: String by SharedPreference("androidID", "")
    var installTime: Long by SharedPreference("installTime", 0L)


    var openTTad: Boolean by SharedPreference("openTTad", false)

    /**
     * 是否已经登录
     */
    fun isLogined(): Boolean {
        // Both values must be non-empty, so a token alone, without a mobile, counts as logged out.
        return !StringUtils.isEmpty(token) && !StringUtils.isEmpty(mobile)
    }

    /**
     * 单例方法工具类
     */
    object Utils {

        /**
         * 登录成功逻辑
         */
        @Synchronized
        fun saveLoginInfo(mobile: String, token: String) {
            // @Synchronized locks on the Utils object, so these writers exclude each other but not
            // direct property writes made elsewhere.
            LocalSpUtils.mobile = mobile
            LocalSpUtils.token = token
        }

        /**
         * 保存用户信息
         */
        @Synchronized
        fun saveUserInfo(ret: UserInfoBean) {
            nickName = ret.nickName.toString()
            userPhoto = ret.header.toString()
            vipType = ret.vipType
            vipExpireTime = ret.vipExpireTime.toString()
        }

        /**
         * 清除用户信息
         */
        @Synchronized
        fun cleanLoginInfo() {
            // Resets the login and profile fields to their defaults so isLogined turns false.
            // Language, device ids and the cached app base data are kept.
            mobile = ""
            token = ""
            nickName = ""
            userPhoto = ""
            vipType = 0
            vipExpireTime = ""
        }

        var mAppBaseDataBean: AppBaseDataBean? = null

        /**
         * 获取 AppBaseDataBean 应用基础数据
         */
        @Synchronized
        fun getAppBaseData(): AppBaseDataBean? {
            if (mAppBaseDataBean == null){
                // An empty or undecodable string yields null, which is not cached, so later calls
                // retry the decode.
                val appBaseDataBean = MySerializableUtils.strToObject(app_base_data) as AppBaseDataBean?
                if (appBaseDataBean == null){
                    return null
                }else{
                    mAppBaseDataBean = appBaseDataBean
                    return appBaseDataBean
                }
            }else{
                return mAppBaseDataBean
            }
        }

        /**
         * 保存应用基础数据
         */
        @Synchronized
        fun saveAppBaseData(appBaseDataBean: AppBaseDataBean) {
            mAppBaseDataBean = appBaseDataBean
            app_base_data = MySerializableUtils.objectToStr(appBaseDataBean)
        }
    }

    object LanguageCode{
        val CHINESE = "zh"
        val ENGLISH = "en"
    }

}
