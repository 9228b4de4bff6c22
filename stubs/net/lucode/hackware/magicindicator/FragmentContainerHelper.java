// Working replacement for MagicIndicator (net.lucode.hackware.magicindicator; not served): drives a MagicIndicator from page selections: selects the new page and animates the scroll from the last one.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {

    private final MagicIndicator mMagicIndicator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Drives only the one indicator passed to the constructor and sends no scroll-state changes,
     * unlike the library, which keeps a list of attached indicators.
     */
    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == mLastSelectedIndex) return;
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        mMagicIndicator.onPageSelected(selectedIndex);
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            int position = (int) p;
            mMagicIndicator.onPageScrolled(position, p - position, 0);
        });
        mScrollAnimator.start();
    }
}
