package top.torrovio.foundation.utils;

/**
 * Colours and labels for the home screen's environment readings.
 */
public class ColorUtils {

  private static final String GREEN = "#35A752";
  private static final String YELLOW = "#F8A300";
  private static final String ORANGE = "#FF7E00";
  private static final String RED = "#FF5A47";
  private static final String PURPLE = "#99004C";
  private static final String MAROON = "#7E0023";

  private ColorUtils() {
  }

  /**
   * Noise: up to 50 dB green, up to 70 dB yellow, louder red.
   */
  public static String getDBColor(int db) {
    return db <= 50 ? GREEN : db <= 70 ? YELLOW : RED;
  }

  /**
   * The air-quality grade of a PM2.5 reading (μg/m³), by the national 24-hour bands.
   */
  public static String getPMText(int pm) {
    return pm <= 35 ? "优" : pm <= 75 ? "良" : pm <= 115 ? "轻度污染" : pm <= 150 ? "中度污染" : pm <= 250 ? "重度污染" : "严重污染";
  }

  public static String getPMColor(int pm) {
    return pm <= 35 ? GREEN : pm <= 75 ? YELLOW : pm <= 115 ? ORANGE : pm <= 150 ? RED : pm <= 250 ? PURPLE : MAROON;
  }
}
