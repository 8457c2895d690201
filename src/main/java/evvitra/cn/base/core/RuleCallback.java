package evvitra.cn.base.core;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.javabean.EvvitraRuleJavabean;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ObjectSaveUtil;

class RuleCallback implements EvvitraNetCallBack {
    final EvvitraBaseADManager manager;

    RuleCallback(EvvitraBaseADManager manager) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.manager = manager;
    }

    public void handleRuleResponse(EvvitraRuleJavabean evvitraRuleJavabeans) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraBaseADManager", "onSuccess:" + (evvitraRuleJavabeans == null ? "evvitraRuleJavabeans is null" : evvitraRuleJavabeans.getStatus()));
        AppUtil.log("EvvitraBaseADManager", "onSuccess:evvitraRuleJavabeans=" + (evvitraRuleJavabeans != null && evvitraRuleJavabeans.getData() != null));
        // Only a non-null response with status 0 is kept: stored in the static field, saved under
        // evvitra_rules_json, then reported. Any other response leads to neither the success nor the
        // fail callback.
        if (evvitraRuleJavabeans != null && evvitraRuleJavabeans.getStatus() == 0) {
            //保存代码逻辑
            EvvitraBaseADManager.evvitraRuleJavabeans = evvitraRuleJavabeans;
            //保存规则到本地方便下次使用
            ObjectSaveUtil.saveObject(EvvitraBaseADManager.getContext(manager), "evvitra_rules_json", EvvitraBaseADManager.evvitraRuleJavabeans);
            //告诉外部已经获取到规则
            if (manager.loadEvvitraRuleCallBack != null) {
                manager.loadEvvitraRuleCallBack.loadEvvitraRuleSuccess();
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (this == null) {
            NullGuard.access$0();
        }
        // The cast throws ClassCastException if the response is not a EvvitraRuleJavabean; null
        // passes through to the null check.
        Exist.started();
        //网络请求成功
        handleRuleResponse((EvvitraRuleJavabean) response);
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //数据请求失败
        AppUtil.log("EvvitraBaseADManager", "onFail:errorCode=" + errorCode + "errorMessage:" + errorMessage);
        // The callback is optional; errorCode and errorMessage are passed on unchanged.
        if (manager.loadEvvitraRuleCallBack != null) {
            manager.loadEvvitraRuleCallBack.loadEvvitraRuleFail(errorCode, errorMessage);
        }
    }
}
