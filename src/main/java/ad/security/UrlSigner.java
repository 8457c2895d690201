package ad.security;

import java.security.MessageDigest;

/**
 * Signs an ad URL with the touch that led to it: "down-x,down-y,up-x,up-y" and an MD5 of the URL
 * together with those positions.
 */
public class UrlSigner {
    private final String positions;

    public UrlSigner(int downX, int downY, int upX, int upY) {
        positions = downX + "," + downY + "," + upX + "," + upY;
    }

    public String sign(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((url + "|" + positions).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(positions).append('_');
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return positions;
        }
    }
}
