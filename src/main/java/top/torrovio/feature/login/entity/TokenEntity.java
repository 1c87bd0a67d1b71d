package top.torrovio.feature.login.entity;

/**
 * The refreshed login token from LoginApi.getToken.
 */
public class TokenEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
