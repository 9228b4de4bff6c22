/*
 * Reads the real pixel height of the default display through the window service, returning -1 when
 * that service cannot be obtained.
 */
package com.alveren.widget.drop_down_menu;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 *@描述： 设备相关工具类
 */
public class DeviceUtils {
  /**
   * 获取屏幕高度，无法获取时返回 -1
   */
  public static int getSceenHeight(Context context) {
    int y;
    WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    if (windowManager != null) {
      Point point = new Point();
      // getRealSize reports the full display size without subtracting system decorations.
      windowManager.getDefaultDisplay().getRealSize(point);
      y = point.y;
    } else {
      return -1;
    }
    return y;
  }
}
