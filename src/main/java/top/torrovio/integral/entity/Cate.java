package top.torrovio.integral.entity;

/**
 * One goods category of the points mall's category strip.
 */
public class Cate {

  private int id;
  private String name;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
