/*
 * Fetches the device OAID through the Mdid SDK and hands it to an AppIdsUpdater. getDeviceIds
 * starts the SDK with this object as listener and returns only a status code. The identifier
 * arrives later in OnSupport, which forwards it to the updater stored at construction.
 */
package com.valvalin.baibian.app_config.oaid_tool;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.alveren.widget.utils.StringUtil;

public class OaidHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid);
    }

    public static void getDeviceOaid(Context context, AppIdsUpdater updater) {
        OaidHelper appIdHelper = new OaidHelper(updater);
        appIdHelper.getDeviceIds(context);
    }

    private AppIdsUpdater _listener = null;

    public OaidHelper(AppIdsUpdater updater) {
        _listener = updater;
    }

    public int getDeviceIds(Context cxt) {

        long beginTime = System.currentTimeMillis();
        // Registers this object so that OnSupport receives the result; the returned int is only a
        // status code, not the OAID.
        int errCode = CallFromReflect(cxt);
        long costTime = System.currentTimeMillis() - beginTime;

        // These SDK result codes are reported to the caller as 0
        int result = errCode;
        if (errCode == 1008612 ||
                errCode == 1008613 ||
                errCode == 1008611 ||
                errCode == 1008614 ||
                errCode == 1008615)
            result = 0;

        // The raw errCode is logged, not the mapped result, so the log still tells the five folded
        // codes apart.
        Log.i("OAID", "OAID, return value: " + String.valueOf(errCode) + "; costTime=" + costTime);

        return result;
    }

    /**
     * 此种方式直接实例{@link MdidSdk}，调用其中的方法获取数据
     *
     * @see #CallFromReflect(Context)
     */
    @SuppressWarnings("unused")
    public int directCall(@NonNull final Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    /**
     * 此种方式使用反射来对接
     */
    private int CallFromReflect(@NonNull final Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {

        // With no supplier the updater is never called, so a caller waiting on it gets nothing.
        if (_supplier == null){
            return;
        }

        //OAID
        String oaid = _supplier.getOAID();

        if ( StringUtil.isEmpty(oaid)){
            ///使用一个默认OAID号
            oaid = "0000-0000";
        }

        //释放服务
        _supplier.shutDown();

        if (_listener != null){
            _listener.OnIdsAvalid(oaid);
        }
    }
}
