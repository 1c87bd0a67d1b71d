/*
 * Holds one house as read from the rental endpoints and builds the display strings for list rows
 * and the details page from its raw fields.
 */
package top.torrovio.rentalandsalescenter.entity;

import top.torrovio.rentalandsalescenter.subfragment.HomeFragment;

/**
 * A house for sale (price in 10,000 yuan) or to rent (price in yuan a month).
 */
public class HouseEntity {

  private int id;
  private int type;
  private String title;
  private String layout;
  private String area;
  private String floor;
  private String orientation;
  private String decoration;
  private String price;
  private String description;
  private String contact;
  private String phone;
  private String image;
  private int viewNum;

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getPhone() {
    return phone;
  }

  public String getImage() {
    return image;
  }

  public String getSummary() {
    // For example, layout "3室2厅", area "89" and orientation "南" give "3室2厅 · 89㎡ · 南"; a null
    // field prints as "null".
    return layout + " · " + area + "㎡ · " + orientation;
  }

  public String getPrice() {
    // Type 1 (SALES_TYPE_CODE) appends 万 and any other type 元/月, so price "120" with type 1 reads
    // "120万".
    return price + (type == HomeFragment.SALES_TYPE_CODE ? "万" : "元/月");
  }

  /** The lines of the details page. */
  public String getContent() {
    // Fields are joined with line breaks; as in getSummary, a null field appears as "null".
    return "户型：" + layout + "\n面积：" + area + "㎡\n楼层：" + floor + "\n朝向：" + orientation + "\n装修：" + decoration
        + "\n" + description + "\n联系人：" + contact + "　" + viewNum + "人看过";
  }
}
