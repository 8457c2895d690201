package evvitra.cn.base.interfaces;

/**
 * 请求规则的回调
 */
public interface LoadEvvitraRuleCallBack {
    /**
     * 返回规则成功
     */
    void loadEvvitraRuleSuccess();

    /**
     * 请求规则失败
     */
    void loadEvvitraRuleFail(int status, String message);
}
