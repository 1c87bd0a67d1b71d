package top.torrovio.integral.entity;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;

/**
 * One page of the user's points changes.
 */
public class IntegralDetailsEntity extends BaseRefreshBean<IntegralDetailsEntity.Data> {

  /**
   * One change: what it was for, the points gained (positive) or spent (negative) and when.
   */
  public static class Data {

    private String title;
    private int points;
    private String createTime;

    public String getTitle() {
      return title;
    }

    public int getPoints() {
      return points;
    }

    public String getCreateTime() {
      return createTime;
    }
  }
}
