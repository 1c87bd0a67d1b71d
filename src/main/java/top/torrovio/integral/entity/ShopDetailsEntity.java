package top.torrovio.integral.entity;

/**
 * One product of the points mall as its detail page shows it: the list's fields plus how many are
 * left and its description.
 */
public class ShopDetailsEntity extends HomeListEntity.Data {

  private int stock;
  private String description;

  public int getStock() {
    return stock;
  }

  public String getDescription() {
    return description;
  }
}
