package top.torrovio.reportrepair.entity;

/**
 * A report of the user. Status 1 waits, 2 is being handled, 3 is done and 4 is done and rated.
 */
public class RepairEntity {

  public static final int STATUS_DONE = 3;

  private int id;
  private String typeName;
  private String address;
  private String content;
  private String ctDate;
  private int status;
  private String result;
  private int score;
  private String evaluation;

  public int getId() {
    return id;
  }

  public int getStatus() {
    return status;
  }

  /** The lines of the detail page. */
  public String getContent() {
    return "报修类型：" + typeName + "\n房屋：" + address + "\n问题描述：" + content + "\n提交时间：" + ctDate
        + "\n状态：" + new String[] {"", "待处理", "处理中", "已完成", "已评价"}[status]
        + (result == null ? "" : "\n处理结果：" + result)
        + (score == 0 ? "" : "\n评分：" + score + "星　" + (evaluation == null ? "" : evaluation));
  }

  /**
   * A kind of report, such as 水电维修 or 投诉建议.
   */
  public static class Type {
    public int id;
    public String name;
  }
}
