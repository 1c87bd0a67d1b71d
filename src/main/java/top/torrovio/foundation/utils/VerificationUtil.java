package top.torrovio.foundation.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class VerificationUtil {

  private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");

  private VerificationUtil() {
  }

  /**
   * A mainland mobile number: 11 digits starting 13 to 19.
   */
  public static boolean isValidTelNumber(String number) {
    return number != null && TEL.matcher(number).matches();
  }
}
