package top.torrovio.foundation.datasource.network.base_entity;

/**
 * The signed-in user as the login and profile calls return it. The token is only present in login
 * answers.
 */
public class UserInfoEntity {

  private int id;
  private String token;
  private String phone;
  private String nickName;
  private String realName;
  private String avatar;
  private String sexStr;

  public int getId() {
    return id;
  }

  public String getToken() {
    return token;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getNickName() {
    return nickName;
  }

  public String getRealName() {
    return realName;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getSexStr() {
    return sexStr;
  }
}
