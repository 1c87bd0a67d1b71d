package top.torrovio.foundation.constants;

/**
 * Shared constants.
 */
public class Constants {

  private Constants() {
  }

  /**
   * The kind of file an upload carries.
   */
  public enum FilePathType {
    IMAGE
  }
}
