package top.torrovio.foundation.datasource.network.bean;

/**
 * The envelope of every server answer: {"code": int, "msg": String, "data": T}. Only code 200
 * counts as success.
 */
public class ResponseBean<T> {

  public static final int CODE_SUCCESS = 200;

  private int code;
  private String msg;
  private T data;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public boolean isSuccess() {
    return code == CODE_SUCCESS;
  }

  @Override
  public String toString() {
    return "ResponseBean{code=" + code + ", msg='" + msg + "', data=" + data + "}";
  }
}
