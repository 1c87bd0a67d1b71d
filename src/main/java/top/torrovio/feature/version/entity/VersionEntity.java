package top.torrovio.feature.version.entity;

/**
 * The newest release of the app, as the upgrade check returns it.
 */
public class VersionEntity {

    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
