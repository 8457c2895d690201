/*
 * Tells whether a cursor has passed the end of an ad entry list; a null or empty list counts as
 * ended.
 */
package evvitra.cn.manager.paging;

import java.util.List;

import evvitra.cn.inter.javabean.MulAdData;

public class ListEndChecker {
    public static boolean isEnd(List<MulAdData.DataBean> list, int index) {
        return list == null || list.size() == 0 || index >= list.size();
    }
}
