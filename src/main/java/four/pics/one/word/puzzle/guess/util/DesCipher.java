/*
 * Turns a hex string into bytes and decrypts them with DES in CBC mode with PKCS5 padding,
 * returning the plaintext as UTF-8. decrypt is the only public entry point. It feeds hexToBytes
 * into decryptDes with a fixed key string that serves as both the DES key and the IV. Every JCE
 * failure reaches the caller as one of the declared checked exceptions.
 */
package four.pics.one.word.puzzle.guess.util;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    private static final Charset utf8Charset = Charset.forName("utf-8");

    /**
     * 解密
     *
     * @param data 密文
     * @param key 密钥, 同时用作IV
     */
    private byte[] decryptDes(byte[] data, String key)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        // The key is encoded with the platform default charset. DES needs an 8-byte IV, so a key
        // that does not encode to exactly 8 bytes fails at init. DESKeySpec uses only the first 8
        // bytes and throws if there are fewer.
        byte[] keyBytes = key.getBytes();
        IvParameterSpec iv = new IvParameterSpec(keyBytes);
        DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        // doFinal removes the PKCS5 padding. Input whose length is not a multiple of 8 throws
        // IllegalBlockSizeException, and a wrong key or corrupted data usually throws
        // BadPaddingException.
        return cipher.doFinal(data);
    }

    private byte[] hexToBytes(String hexString) {

        // An empty string yields null rather than an empty array.
        if (hexString.length() < 1) {
            return null;
        } else {
            // Each pair of hex digits becomes one byte, high digit first; an odd trailing digit is
            // dropped by the integer division. For example, "A3" gives 10*16+3 = 163, which the
            // byte cast stores as -93. A non-hex character makes parseInt throw
            // NumberFormatException.
            byte[] result = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; ++i) {
                int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16);
                int low = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16);
                result[i] = (byte)(high * 16 + low);
            }
            return result;
        }
    }


    /**
     * des解密
     *
     * @param cipherText 十六进制表示的密文
     * @return 解密后的字符串
     */
    public String decrypt(String cipherText)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        // The hex text is converted to bytes before decryption, so its length must be even and a
        // multiple of 16 digits to form whole 8-byte blocks.
        byte[] original = decryptDes(hexToBytes(cipherText), "jdwksejx");
        return new String(original, utf8Charset);
    }
}
