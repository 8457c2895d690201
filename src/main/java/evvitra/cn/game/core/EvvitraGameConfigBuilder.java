package evvitra.cn.game.core;

/**
 * The host's options for the game centre, kept by EvvitraGameManager for the centre's screens.
 */
public class EvvitraGameConfigBuilder {
}
