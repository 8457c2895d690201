// Stand-in for MagicIndicator (not served): the selected page's marker (this stand-in draws none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
