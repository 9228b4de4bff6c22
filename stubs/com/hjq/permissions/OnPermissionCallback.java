// Working replacement for XXPermissions (com.hjq.permissions; not served): the result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** 有权限被授予；all = 全部授予 */
    void onGranted(List<String> permissions, boolean all);

    /** 有权限被拒绝；never = 其中有被永久拒绝（不再询问）的 */
    void onDenied(List<String> permissions, boolean never);
}
