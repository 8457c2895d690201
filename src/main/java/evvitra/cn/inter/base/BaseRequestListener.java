/*
 * Empty marker type extended by the banner, splash, spot, content, draw and reward listeners.
 */
package evvitra.cn.inter.base;

public interface BaseRequestListener {
}
