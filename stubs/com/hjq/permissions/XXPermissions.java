// Working replacement for XXPermissions (com.hjq.permissions; not served): requests runtime permissions through the platform's request, with a headless Fragment that receives the result.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers at once with onGranted(all, true) when every permission is already held. Otherwise it
 * adds a headless fragment that asks the platform and reports the split results.
 */
public class XXPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = mPermissions.toArray(new String[0]);
        fragment.mCallback = callback;
        mActivity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** 无界面 Fragment：发起系统权限请求并接收结果 */
    public static class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions.RequestFragment";
        String[] mPermissions;
        OnPermissionCallback mCallback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When the system recreates the fragment, it removes itself and the callback is never
            // called.
            if (mPermissions == null) {//被系统重建：没有请求可发
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can fire for one result. For example, 2 of 3 granted gives
            // onGranted(2, false) and then onDenied(1, never).
            if (!granted.isEmpty()) mCallback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String p : denied) {
                    if (!shouldShowRequestPermissionRationale(p)) never = true;
                }
                mCallback.onDenied(denied, never);
            }
        }
    }
}
