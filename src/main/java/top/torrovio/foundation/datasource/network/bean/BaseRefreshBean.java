package top.torrovio.foundation.datasource.network.bean;

import java.util.List;

/**
 * One page of a paged list: {"records": [...], "total": int, "size": int, "current": int,
 * "pages": int}. Pages start at 1.
 */
public class BaseRefreshBean<E> {

  private List<E> records;
  private int total;
  private int size;
  private int current;
  private int pages;

  public List<E> getRecords() {
    return records;
  }

  public int getTotal() {
    return total;
  }

  public int getSize() {
    return size;
  }

  public int getCurrent() {
    return current;
  }

  public int getPages() {
    return pages;
  }
}
