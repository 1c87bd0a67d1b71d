package top.torrovio.storedvalue;

/**
 * The extras of the stored-value route (/storedvalue/StoredValueMainActivity).
 */
public final class StoredValueRouterTable {

  /** The page to open instead of the meter list. */
  public static final String FRAGMENT = "fragment";

  private StoredValueRouterTable() {
  }
}
