// Working replacement for MagicIndicator (net.lucode.hackware.magicindicator; not served): supplies CommonNavigator's title views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** null = 不要指示器 */
    public abstract IPagerIndicator getIndicator(Context context);
}
