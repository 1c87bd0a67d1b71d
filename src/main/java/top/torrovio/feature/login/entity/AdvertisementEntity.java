package top.torrovio.feature.login.entity;

/**
 * The boot advertisement from LoginApi.getSassAd: the image to show and how many seconds the
 * launch page counts down over it.
 */
public class AdvertisementEntity {

    private String filePath;

    /**
     * 倒计时秒数
     */
    private int duration;

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }
}
