// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: only the option categories.
package tv.danmaku.ijk.media.player;

/**
 * Stand-in: the option categories the player options are set under. There is no native player.
 */
public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
}
