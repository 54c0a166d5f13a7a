package cn.daldaria.common.util;

/**
* 位工具类  这里包含：小端字节数组与数值类型之间的相互转换
*/ 
public final class BitUtil {  
    private BitUtil() {  
    }  
    
    /**
     * 位的转换
     * @param b 要转换的位
     * @return 转换后的位
     */
    public static byte toByte(byte b[]) {
    	return b[0];
    }
    
    /**
     * 位的转换
     * @param b 要转换的位
     * @return 转换后的位
     */
    public static short toShort(byte b[]) {  
        // Byte 0 is the low byte; masking with 0xff stops sign extension, e.g. {0x34, 0x12} gives
        // 0x1234.
        return (short) (b[0] & 0xff | (b[1] & 0xff) << 8);  
    }  
  
    /**
     * 位的转换
     * @param b 要转换的位
     * @return 转换后的位
     */
    public static char toChar(byte b[]) {  
        return (char) (b[0] & 0xff | (b[1] & 0xff) << 8);  
    }  
  
    /**
     * 位的转换
     * @param b 要转换的位
     * @return 转换后的位
     */
    public static int toInt(byte b[]) {  
        // Little endian over four bytes: {0x78, 0x56, 0x34, 0x12} gives 0x12345678; a high byte of
        // 0x80 or more yields a negative int.
        return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;  
    }  
  
    /**
     * 位的转换
     * @param b 要转换的位
     * @return 转换后的位
     */
    public static long toLong(byte b[]) {  
        // Reads as many bytes as the array holds, least significant first; an empty array gives 0,
        // and bytes past index 7 shift by 64 or more, which Java masks to the low six bits.
        long l = 0L;  
        for (int i = 0; i < b.length; i++) {  
            // The cast to long must happen before the shift, or shifts of 32 and above would wrap
            // within an int.
            l |= (long) (b[i] & 0xff) << (i << 3);  
        }  
        return l;  
    }  

    /**
     * 位的转换
     * @param value 要转换的位
     * @return 转换后的位
     */
    public static byte[] toByteArray(byte value) {  
        byte[] bs = new byte[1];  
        bs[0] = value;  
        return bs;  
    }  
  
    /**
     * 位的转换
     * @param value 要转换的位
     * @return 转换后的位
     */
    public static byte[] toByteArray(char value) {  
        byte[] bs = new byte[2];  
        bs[0] = (byte) (value & 0xff);  
        // Unsigned shift, so only the high eight bits of the char reach the second byte.
        bs[1] = (byte) (value >>> 8);  
        return bs;  
    }  
  
    /**
     * 位的转换
     * @param value 要转换的位
     * @return 转换后的位
     */
    public static byte[] toByteArray(int value) {  
        byte[] bs = new byte[4];  
        bs[0] = (byte) (value & 0xff);  
        bs[1] = (byte) (value >>> 8);  
        bs[2] = (byte) (value >>> 16);  
        bs[3] = (byte) (value >>> 24);  
        return bs;  
    }  
  
    /**
     * 位的转换
     * @param value 要转换的位
     * @return 转换后的位
     */
    public static byte[] toByteArray(long value) {  
        byte[] bs = new byte[8];  
        bs[0] = (byte) (value & 0xff);  
        bs[1] = (byte) (value >>> 8);  
        bs[2] = (byte) (value >>> 16);  
        bs[3] = (byte) (value >>> 24);  
        bs[4] = (byte) (value >>> 32);  
        bs[5] = (byte) (value >>> 40);  
        bs[6] = (byte) (value >>> 48);  
        bs[7] = (byte) (value >>> 56);  
        return bs;  
    }  
  
    /**
     * 位的转换
     * @param value 要转换的位
     * @return 转换后的位
     */
    public static byte[] toByteArray(short value) {  
        // Same layout as the char overload; the cast to byte drops the sign bits that the shift
        // brings down.
        byte[] bs = new byte[2];  
        bs[0] = (byte) (value & 0xff);  
        bs[1] = (byte) (value >>> 8);  
        return bs;  
    }  
}
