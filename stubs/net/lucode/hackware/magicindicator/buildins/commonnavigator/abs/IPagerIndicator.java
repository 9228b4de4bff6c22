// Working replacement for MagicIndicator (net.lucode.hackware.magicindicator; not served): an indicator; a View one is laid over the titles by CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
