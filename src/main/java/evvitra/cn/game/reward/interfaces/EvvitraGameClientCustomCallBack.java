/*
 * Delivers the reward-list outcome: a list of ClientCustomBean categories on success, or a message
 * string on failure. Here the success list is the manager's shared clientList.
 */
package evvitra.cn.game.reward.interfaces;

import java.util.List;

import evvitra.cn.game.reward.javabean.ClientCustomBean;

public interface EvvitraGameClientCustomCallBack {
    void evvitraGameClientSuccess(List<ClientCustomBean> list);
    void evvitraGameClientFail(String msg);
}
