package top.torrovio.integral.entity;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;

/**
 * One page of the points mall's goods list, filtered by category.
 */
public class HomeListEntity extends BaseRefreshBean<HomeListEntity.Data> {

  /**
   * One product: its name, picture and price in points.
   */
  public static class Data {

    private int id;
    private String name;
    private int points;
    private String thumbnail;

    public int getId() {
      return id;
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
  }
}
