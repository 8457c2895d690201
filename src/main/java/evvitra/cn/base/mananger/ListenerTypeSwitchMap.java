/*
 * Builds a lookup table from EvvitraBaseViewManager.ListenerType ordinals to switch case numbers 1
 * to 6, in the order banner, spot, splash, native, draw, content. A constant not listed keeps the
 * default 0.
 */
package evvitra.cn.base.mananger;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

/**
 * 监听器类型在 switch 中使用的序号映射
 */
class ListenerTypeSwitchMap {
    static final int[] $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType;

    static {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The length equals values().length, so every ordinal() is in range. For example,
        // CONTENT_LISTENER, the sixth constant listed below, stores 6 at the index its ordinal()
        // gives, wherever it sits in the enum.
        $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType = new int[EvvitraBaseViewManager.ListenerType.values().length];
        try {
            // Each store has its own try. A NoSuchFieldError, thrown when the named constant is
            // absent from the enum at run time, then skips that one entry and the remaining
            // entries are still filled.
            $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[EvvitraBaseViewManager.ListenerType.BANNER_LISTENER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[EvvitraBaseViewManager.ListenerType.SPOT_LISTENER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[EvvitraBaseViewManager.ListenerType.SPLASH_LISTENER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[EvvitraBaseViewManager.ListenerType.NATIVE_LISTENER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[EvvitraBaseViewManager.ListenerType.DRAW_LISTENER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[EvvitraBaseViewManager.ListenerType.CONTENT_LISTENER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
