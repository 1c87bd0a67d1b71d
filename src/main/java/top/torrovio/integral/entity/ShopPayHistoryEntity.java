package top.torrovio.integral.entity;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;

/**
 * One page of the user's exchanges in the points mall.
 */
public class ShopPayHistoryEntity extends BaseRefreshBean<ShopPayHistoryEntity.Data> {

  /**
   * One exchange: the product taken, the points paid and when.
   */
  public static class Data {

    private int productId;
    private String name;
    private int points;
    private String thumbnail;
    private String createTime;

    public int getProductId() {
      return productId;
    }

    public String getName() {
      return name;
    }

    public int getPoints() {
      return points;
    }

    public String getThumbnail() {
      return thumbnail;
    }

    public String getCreateTime() {
      return createTime;
    }
  }
}
