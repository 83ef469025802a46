package app.util;

public final class HexUtil {

    private HexUtil() {
    }

    /**
     * Two lower-case hex digits per byte, in order.
     */
    public static String byteArrayToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes -1 print as ff rather than a negative number. For example,
            // {0x0a, -1} gives "0aff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
