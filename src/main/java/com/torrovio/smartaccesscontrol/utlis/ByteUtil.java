/*
 * Static helpers for byte framing: a byte-sequence search, an 8-bit additive checksum, conversion
 * between bytes and upper-case hex text, and a two-byte big-endian length encoding. Each method is
 * stateless and treats bytes as unsigned 0-255 values through byte2int.
 */
package com.torrovio.smartaccesscontrol.utlis;

public class ByteUtil {
    /**
     * 从source数组中查找delimeter数组, 没找到则返回-1, 否则返回开始的位置
     * @param source
     *            待查找的数组
     * @param delimeter
     *            待查找的数组片段
     * @return 没找到则返回-1, 否则返回开始的位置
     * */
    public static int indexOf(byte[] source, byte[] delimeter) {
        int returnIndex = -1;
        if (source == null || source.length <= 0 || delimeter == null || delimeter.length <= 0) {
            return returnIndex;
        }

        int sl = source.length;
        int dl = delimeter.length;

        if (sl < dl) {
            return returnIndex;
        }

        // Tries each start position from 0 to sl - dl and stops at the first full match, so source
        // {1,2,1,2} with delimeter {1,2} gives 0.
        for (int i = 0; i <= sl - dl; i++) {
            Boolean isFind = true;
            for (int j = 0; j < dl; j++) {
                if (source[i + j] != delimeter[j]) {
                    isFind = false;
                    break;
                }
            }
            if (isFind) {
                returnIndex = i;
                break;
            }
        }

        return returnIndex;
    }


    /**
     * 累加字节数组, bits只到8位(0-255)
     * @param bytes
     * @return
     */
    public static int sumByte(byte[] bytes) {
        int sum = 0;
        if (bytes != null && bytes.length > 0) {
            for (byte b: bytes) {
                sum += byte2int(b);
            }
            // Only the low 8 bits are kept: {0xFF, 0x02} adds up to 257 and returns 1. Null or
            // empty input returns 0.
            sum &= 0xFF;
        }
        return sum;
    }

    /**
     * 字节转成16进制字符
     * @param b
     * @return
     */
    public static String byte2hexStr(byte b) {
        String hexStr = Integer.toHexString(b & 0xFF);
        // Single-digit values get a leading zero, so 0x0A becomes "a" and then "0A".
        return (hexStr.length() < 2 ? "0" + hexStr : hexStr).toUpperCase();
    }

    /**
     * 字节数组转成16进制字符串
     * @param byteData
     * @return
     */
    public static String byte2hexStr(byte[] byteData) {
        if (byteData != null && byteData.length > 0) {
            StringBuilder sb = new StringBuilder(byteData.length);

            for (byte b: byteData) {
                sb.append(byte2hexStr(b));
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * 16进制字符串转换成字节数组
     * @param strData
     * @return
     */
    public static byte[] hexStr2byte(String strData) {
        if (strData == null || strData.length() <= 0) {
            return null;
        }
        // Upper-casing is needed because char2byte only recognises upper-case digits. With an odd
        // length the last character is ignored, because l rounds down.
        strData = strData.toUpperCase();
        int l = strData.length() / 2;
        char[] hex = strData.toCharArray();
        byte[] buffer = new byte[l];
        for (int i = 0; i < l; i++) {
            int pos = i * 2;
            buffer[i] = (byte) ((char2byte(hex[pos]) << 4) | char2byte(hex[pos + 1]));
        }
        return buffer;
    }

    /**
     * 16进制字符转换成字节
     * @param c
     * @return
     */
    public static byte char2byte(char c) {
        // Returns the digit value 0-15; any character outside 0-9 and A-F gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    // 长度转成两个字节(高位在前)
    public static byte[] setLen(int len) {
        byte[] buff = new byte[2];
        // High byte first: 300 gives {0x01, 0x2C}, because 300 / 256 = 1 and 300 % 256 = 44.
        buff[0] = (byte) (len / 256);
        buff[1] = (byte) (len % 256);
        return buff;
    }

    // 两个字节(高位在前)转成长度
    public static int getLen(byte b1, byte b2) {
        return byte2int(b1) * 256 + byte2int(b2);
    }

    //字节转换成十进制
    public static int byte2int(byte b) {
        // Maps a signed byte onto 0-255, so -1 becomes 255.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        return n;
    }
}
