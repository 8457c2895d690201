/*
 * Builds a table from EvvitraBaseADManager.HttpMethodType ordinals to switch case numbers: GA
 * gives 1, Hi gives 2 and MA gives 3. Any other constant keeps 0.
 */
package evvitra.cn.base.core;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

/**
 * HttpMethodType 在 switch 中使用的序号映射
 */
class HttpMethodTypeSwitchMap {
    static final int[] $SwitchMap$evvitra$cn$base$core$EvvitraBaseADManager$HttpMethodType;

    static {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Sized by values().length, so every ordinal is a valid index. Each store sits in its own
        // try, so a NoSuchFieldError for one absent constant leaves only that slot at 0.
        $SwitchMap$evvitra$cn$base$core$EvvitraBaseADManager$HttpMethodType = new int[EvvitraBaseADManager.HttpMethodType.values().length];
        try {
            $SwitchMap$evvitra$cn$base$core$EvvitraBaseADManager$HttpMethodType[EvvitraBaseADManager.HttpMethodType.GA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$core$EvvitraBaseADManager$HttpMethodType[EvvitraBaseADManager.HttpMethodType.Hi.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$core$EvvitraBaseADManager$HttpMethodType[EvvitraBaseADManager.HttpMethodType.MA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
