/*
 * Builds and parses framed messages made of header bytes, a command byte, a source byte, a
 * two-byte big-endian length, the payload, a one-byte checksum and footer bytes. compose encrypts
 * the JSON text by adding a repeating key byte by byte, sums the encrypted bytes to get the
 * checksum and lays out the frame; parse reverses these steps. Incoming bytes may arrive split or
 * joined, so parse puts the leftover bytes in dataBuff in front of the new data, takes at most one
 * frame per call and keeps whatever follows for the next call. Header, footer and key are static
 * and shared by every instance, while dataBuff belongs to each instance. Its own static copies of
 * the byte helpers are the ones parse and compose call.
 */
package com.torrovio.smartaccesscontrol.utlis;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DataHelper {
    // 帧头
    public static byte HEADER[] = new byte[] { (byte) 0xCC, (byte) 0xCC, (byte) 0xCC };
    // 帧尾
    public static byte FOOTER[] = new byte[] { (byte) 0xFF, (byte) 0xFF };
    // 数据密匙数组, 每一位都会与之对应的data相加(方便解密)
    public static byte encryptArray[] = new byte[] { 0x00, 0x00, 0x00, 0x00 };

    // 解析出来的不完整帧数据放在buff中, 等待下次接收处理
    private byte[] dataBuff = null;

    /**
     * Value written right after the header by compose and read back as "cmd" by parse.
     */
    public enum Command {
        CONTROL((byte) 0x01),
        UPGRADE((byte) 0x02),
        CONFIG((byte) 0x03),
        INFO((byte) 0x04);

        private final byte command;

        Command(byte cmd) {
            this.command = cmd;
        }

        /**
         * @return the value
         */
        public byte getCommand() {
            return command;
        }
    }

    /**
     * Value written right after the command byte by compose and read back as "source" by parse.
     */
    public enum Source {
        REMOTE((byte) 0x01),
        BLE((byte) 0x02),
        CARD((byte) 0x03),
        KEY((byte) 0x04),
        FACE((byte) 0x05);

        private final byte source;

        Source(byte src) {
            this.source = src;
        }

        /**
         * @return the source
         */
        public byte getSource() {
            return source;
        }
    }


    /**
     * 解析数据
     * @param byteData (可能是不完整的一帧, 也可能是多帧)
     */
    public Map<String, Object> parse(byte[] byteData) {
        // Leftover bytes from earlier calls go in front of the new data. Passing null reprocesses
        // only the leftover, which lets a caller drain further frames that are already buffered.
        byteData = resetData(byteData);
        // Null here only when both the new data and the buffer are null.
        if (byteData == null) {
            return null;
        }

        Map<String, Object> reMap = null;

        // 1.看是否满足一帧
        int headIndex = indexOf(byteData, HEADER);
        // Without a header the method returns null and dataBuff keeps the value it had before this
        // call.
        if (headIndex >= 0) {
            // The header, command, source and two length bytes must all be present before the
            // length can be read; otherwise the whole merged data waits in dataBuff.
            if (byteData.length < (headIndex + HEADER.length + 4)) {
                dataBuff = byteData;
                return null;
            }

            // 获取命令
            int cmd = byteData[headIndex + HEADER.length];
            // 获取数据来源
            int src = byteData[headIndex + HEADER.length + 1];
            // 获取数据长度
            int len = getLen(byteData[headIndex + HEADER.length + 2], byteData[headIndex + HEADER.length + 3]);

            // 获取不完整数据的长度
            if (byteData.length < (headIndex + HEADER.length + 4 + len + FOOTER.length + 1)) {
                // The frame ends after the payload, one checksum byte and the footer. With
                // headIndex 0 and a 2-byte payload the data needs 3+4+2+1+2 = 12 bytes; anything
                // shorter is buffered until more bytes arrive.
                dataBuff = byteData;
                return null;
            }

            // 获取数据
            byte[] data = new byte[len];
            // The payload is copied out still encrypted, and the checksum is compared on these
            // encrypted bytes, which matches compose summing after encryption.
            System.arraycopy(byteData, headIndex + HEADER.length + 4, data, 0, len);

            // 获取校验和
            int checksum = byteData[headIndex + HEADER.length + 4 + len] & 0xFF;

            // 校验数据
            if (sumByte(data) != checksum) {
                // 丢弃该帧, 保留其后的字节
                int badEnd = headIndex + HEADER.length + 4 + len + 1 + FOOTER.length;
                // On a checksum mismatch everything up to the end of the bad frame is dropped,
                // including any bytes before the header; only the tail is kept.
                dataBuff = new byte[byteData.length - badEnd];
                System.arraycopy(byteData, badEnd, dataBuff, 0, dataBuff.length);
                return null;
            }

            // 校验帧尾
            for (int i = 0; i < FOOTER.length; i++) {
                // The footer is checked after the checksum, so a frame that fails both checks is
                // handled by the checksum branch.
                if (byteData[headIndex + HEADER.length + 4 + len + 1 + i] != FOOTER[i]) {
                    // 帧尾不对, 丢弃该帧, 保留其后的字节
                    dataBuff = Arrays.copyOfRange(byteData, headIndex + HEADER.length + 4 + len + 1 + FOOTER.length, byteData.length);
                    return null;
                }
            }

            // 解密数据
            byte[] json = decrypt(data, encryptArray);
            // Index of the last byte of this frame: headIndex 0 and len 2 give 0+3+4+2+1+2-1 = 11.
            int endIndex = headIndex + HEADER.length + 4 + len + 1 + FOOTER.length - 1;

            // 排除dataBuff, 存剩下的字节在dataBuff里面
            if ((endIndex - (byteData.length - 1)) > 0) {
                dataBuff = null;
            } else {
                // Bytes after the frame, such as the start of the next frame, become the buffer.
                // If the frame ends exactly at the end of the data, the buffer is a zero-length
                // array.
                dataBuff = new byte[(byteData.length - 1) - endIndex];
                System.arraycopy(byteData, endIndex + 1, dataBuff, 0, dataBuff.length);
            }


            // 返回处理过的数据
            reMap = new HashMap<>();
            // cmd and src were read as signed ints and are cast back, so the map holds the same
            // byte values compose wrote. The JSON is decoded with the platform default charset.
            reMap.put("cmd", (byte) cmd);
            reMap.put("source", (byte) src);
            reMap.put("json", new String(json));
        }
        return reMap;
    }


    /**
     * 组合数据帧
     * @param cmd 命令类型
     * @param src 数据来源
     * @param json 数据
     * @return byte[] 组合好的数据, 可直接发送
     */
    public byte[] compose(Command cmd, Source src, String json) {
        // A null or empty json still produces a frame, with length 0 and checksum 0.
        if (cmd == null || src == null) {
            // 结构不全, 不处理
            return null;
        }

        // 数据部分加密
        byte[] jsonByte = (json == null || json.length() <= 0) ? null : encrypt(json.getBytes(), encryptArray);

        // 加密后的和, 用于校验
        byte sum = 0;
        // 数据长度
        int len = 0;
        if (jsonByte != null) {
            // The checksum is the low 8 bits of the sum of the encrypted bytes.
            sum = (byte) sumByte(jsonByte);
            // The length counts bytes from the default-charset encoding, not characters; encrypt
            // keeps the array length.
            len = jsonByte.length;
        }
        // 创建byte[], 长度: 帧头 + 命令 + 来源, 加上数据长度 + 数据, 加密或数据校验码 + 帧尾
        byte[] rebyte = new byte[HEADER.length + 1 + 1 + 2 + len + 1 + FOOTER.length];

        // 组合数据
        int i = 0;
        // 帧头数组
        for (byte h: HEADER) {
            // Writing starts at index 0. With the default header and footer, a 2-byte payload
            // gives 12 bytes: 3 header, 1 command, 1 source, 2 length, 2 payload, 1 checksum, 2
            // footer.
            rebyte[i++] = h;
        }

        // 命令
        rebyte[i++] = cmd.getCommand();
        // 数据来源
        rebyte[i++] = src.getSource();
        // 设置数据长度
        byte[] lenByte = setLen(len);
        // 将数组json长度存入
        for (byte element : lenByte) {
            // High byte first, so getLen in parse reads the same value back.
            rebyte[i++] = element;
        }

        if (jsonByte != null) {
            // 设置数据
            for (int j = 0; j < len; j++) {
                rebyte[i++] = jsonByte[j];
            }
        }

        // 设置校验和(计算jsonByte)
        rebyte[i++] = sum;

        // 设置帧尾数组
        for (byte element : FOOTER) {
            rebyte[i++] = element;
        }

        return rebyte;
    }

    // 解密
    public byte[] decrypt(byte[] data, byte[] key) {
        // Subtracts key[i % kl] from each byte in place, wrapping modulo 256, and returns the same
        // array. A null or empty key leaves data unchanged. A data byte 0x05 with key byte 0x03
        // gives 0x02.
        if (data != null && key != null) {
            int dl = data.length;
            int kl = key.length;
            if (kl > 0) {
                for (int i = 0; i < dl; i++) {
                    byte b = (byte) (data[i] - key[i % kl]);
                    data[i] = (byte) (b & 0xFF);
                }
            }
        }
        return data;
    }

    // 加密
    public byte[] encrypt(byte[] data, byte[] key) {
        // Inverse of decrypt: adds the cycled key byte with wraparound, so 0xFE plus 0x03 gives
        // 0x01.
        if (data != null && key != null) {
            int dl = data.length;
            int kl = key.length;
            if (kl > 0) {
                for (int i = 0; i < dl; i++) {
                    byte b = (byte) (data[i] + key[i % kl]);
                    data[i] = (byte) (b & 0xFF);
                }
            }
        }
        return data;
    }



    public byte[] getHEADER() {
        // Returns the shared static array itself, so changing its elements changes framing for
        // every instance.
        return HEADER;
    }

    public void setHEADER(byte[] hEADER) {
        // Static, so the new header applies to parse and compose in every instance.
        HEADER = hEADER;
    }

    public byte[] getFOOTER() {
        return FOOTER;
    }

    public void setFOOTER(byte[] fOOTER) {
        FOOTER = fOOTER;
    }

    public byte[] getEncryptArray() {
        return encryptArray;
    }

    public void setEncryptArray(byte[] encryptArray) {
        // Replaces the shared key for every instance; both sides must use the same key for decrypt
        // to undo encrypt.
        DataHelper.encryptArray = encryptArray;
    }

    public byte[] getDataBuff() {
        return dataBuff;
    }

    public void setDataBuff(byte[] dataBuff) {
        // Replaces the pending bytes; null discards them.
        this.dataBuff = dataBuff;
    }


    // 将上次剩余的dataBuff与新数据拼接
    private byte[] resetData(byte[] byteData) {
        // Returns a new array holding the old buffer followed by byteData, so buffer {CC CC} and
        // new data {CC 01} give {CC CC CC 01}. With null byteData the buffer itself is returned.
        byte[] srcData = dataBuff;

        if (byteData == null) {
            return srcData;
        }

        int dl = byteData.length;
        int srcDl = 0;
        byte[] reByte = null;

        if (srcData == null) {
            reByte = new byte[dl];
        } else {
            srcDl = srcData.length;
            reByte = new byte[dl + srcDl];
            System.arraycopy(srcData, 0, reByte, 0, srcDl);
        }

        System.arraycopy(byteData, 0, reByte, srcDl, dl);
        return reByte;
    }



    // 从source数组中查找delimeter数组, 没找到则返回-1, 否则返回开始的位置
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

        // Returns the first match, so parse always works on the earliest header in the data.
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

    // 累加字节数组, bits只到8位(0-255)
    public static int sumByte(byte[] bytes) {
        int sum = 0;
        if (bytes != null && bytes.length > 0) {
            for (byte b: bytes) {
                sum += byte2int(b);
            }
            // parse compares the received checksum byte against this masked value.
            sum &= 0xFF;
        }
        return sum;
    }

    // 字节转成16进制字符
    public static String byte2hexStr(byte b) {
        String hexStr = Integer.toHexString(b & 0xFF);
        return (hexStr.length() < 2 ? "0" + hexStr : hexStr).toUpperCase();
    }

    // 字节数组转成16进制字符串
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

    // 16进制字符串转换成字节数组
    public static byte[] hexStr2byte(String strData) {
        if (strData == null || strData.length() <= 0) {
            return null;
        }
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

    // 16进制字符转换成字节
    public static byte char2byte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    // 长度转成两个字节(高位在前)
    public static byte[] setLen(int len) {
        byte[] buff = new byte[2];
        // compose uses this for the two length bytes.
        buff[0] = (byte) (len / 256);
        buff[1] = (byte) (len % 256);
        return buff;
    }

    // 两个字节(高位在前)转成长度
    public static int getLen(byte b1, byte b2) {
        // parse reads the length with this, so 0x01, 0x2C gives 300.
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
