/*
 * Converts between raw bytes and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and
 * '/' with '=' padding. A static initializer builds two lookup tables once, when the class loads:
 * encodeTable turns a 6-bit value into its character, and decodeTable turns a character byte back
 * into its 6-bit value. encode and decode work on byte arrays in groups of 3 bytes and 4
 * characters. encodeString and decodeString wrap them by converting Strings through UTF-8, and
 * they turn null input into an empty string.
 */
package com.tallanor.shoppingmall.app.util;

import java.io.UnsupportedEncodingException;

public final class Base64Codec
{
    /**
     * Indexed by a character's byte value and holding its 6-bit value, or -1 for any byte outside
     * the alphabet. '=' also maps to -1, which is why decode tests for '=' before looking a
     * character up.
     */
    private static byte[] decodeTable = new byte[255];
    private static byte[] encodeTable = new byte[64];
    static
    {
        // Every entry is filled with -1 first, so the loops below overwrite only the 64 alphabet
        // characters.
        for (int i = 0; i < 255; i++)
        {
            decodeTable[i] = -1;
        }

        // Upper-case letters take 0–25; for example 'C' maps to 2.
        for (int i = 'Z'; i >= 'A'; i--)
        {
            decodeTable[i] = (byte) (i - 'A');
        }

        // Lower-case letters take 26–51; for example 'c' maps to 28.
        for (int i = 'z'; i >= 'a'; i--)
        {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }

        // Digits take 52–61, so '0' maps to 52 and '9' maps to 61.
        for (int i = '9'; i >= '0'; i--)
        {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // encodeTable is the inverse of decodeTable; for example encodeTable[28] is 'c' and
        // decodeTable['c'] is 28.
        for (int i = 0; i <= 25; i++)
            encodeTable[i] = (byte) ('A' + i);

        for (int i = 26, j = 0; i <= 51; i++, j++)
            encodeTable[i] = (byte) ('a' + j);

        for (int i = 52, j = 0; i <= 61; i++, j++)
            encodeTable[i] = (byte) ('0' + j);

        encodeTable[62] = '+';
        encodeTable[63] = '/';

    }

    /**
     * The Base64 output is pure ASCII, so reading it back as UTF-8 gives the same characters.
     */
    public static String encodeString(String s)
    {
        if (s == null)
        {
            return "";
        }
        byte[] d;
        try
        {
            d = s.getBytes("UTF-8");
            return new String(encode(d), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {

        }
        // Reached only when the UTF-8 conversion throws.
        return "";
    }

    /**
     * Output length is 4 * ceil(n / 3) for n input bytes, and an empty input gives an empty array.
     */
    public static byte[] encode(byte[] data)
    {
        byte[] base64 = null;
        byte val1 = 0;
        byte val2 = 0;
        byte val3 = 0;

        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;

        // For 5 bytes, totalBits is 40, so there is 1 full triplet with 16 bits left over, and the
        // output gets 8 bytes.
        int totalBits = data.length * 8;

        // determine how many extra bits are there
        int fewerThan24bits = totalBits % 24;

        // determine the number of complete 3-byte groups
        int numberTriplets = totalBits / 24;

        if (fewerThan24bits != 0)
        {
            // data not divisible by 24 bit (3 byte). Need to add padding
            base64 = new byte[4 * (numberTriplets + 1)];
        }
        else
        { // data divisible by 24.
            base64 = new byte[4 * numberTriplets];
        }

        // encode the data into 3 byte chunks
        int tripletCount = 0;
        for (tripletCount = 0; tripletCount < numberTriplets; tripletCount++)
        {
            int i = tripletCount * 3;
            val1 = data[i];
            val2 = data[i + 1];
            val3 = data[i + 2];

            b1 = (byte) (val2 & 0x0F);
            b2 = (byte) (val1 & 0x03);

            int encodedIndex = tripletCount * 4;
            // Shifting a negative byte copies its sign bit in from the left, and the XOR clears
            // those copied bits. For example, 0xFF >> 2 keeps low byte 0xFF, and XOR 0xC0 leaves
            // 0x3F, which is 63.
            b3 = ((val1 & 0xFF80) == 0 ? (byte) (val1 >> 2)
                    : (byte) ((val1 >> 2) ^ 0xC0));
            b4 = ((val2 & 0xFF80) == 0 ? (byte) (val2 >> 4)
                    : (byte) ((val2 >> 4) ^ 0xF0));
            byte b5 = ((val3 & 0xFF80) == 0 ? (byte) (val3 >> 6)
                    : (byte) ((val3 >> 6) ^ 0xFC));

            // Trace of "Man": 77 >> 2 gives 19 ('T'); (77 & 3) << 4 | 97 >> 4 gives 22 ('W'); (97
            // & 15) << 2 | 110 >> 6 gives 5 ('F'); 110 & 63 gives 46 ('u'). The result is "TWFu".
            base64[encodedIndex] = encodeTable[b3];
            base64[encodedIndex + 1] = encodeTable[b2 << 4 | b4];
            base64[encodedIndex + 2] = encodeTable[b1 << 2 | b5];
            base64[encodedIndex + 3] = encodeTable[val3 & 0x3F];
        }

        // this indicates padding needed
        if (fewerThan24bits != 0)
        {
            // copy from the position where got out after 'tripletCount' loop
            int i = tripletCount * 3;

            // determine how many octet are present (fewerThan24Bits can be 8 or
            // 16 here)
            int octetsLeft = fewerThan24bits / 8;

            // A single leftover byte gives two characters and "==". For example 'M' gives 19 ('T')
            // and 1 << 4 = 16 ('Q'), so the output is "TQ==".
            if (octetsLeft == 1)
            {
                val1 = data[i];

                b2 = (byte) (val1 & 0x03);

                int encodedIndex = tripletCount * 4;
                b3 = ((val1 & 0xFF80) == 0 ? (byte) (val1 >> 2)
                        : (byte) ((val1 >> 2) ^ 0xC0));

                base64[encodedIndex] = encodeTable[b3];
                base64[encodedIndex + 1] = encodeTable[b2 << 4];
                base64[encodedIndex + 2] = (byte) '=';
                base64[encodedIndex + 3] = (byte) '=';
            }
            else if (octetsLeft == 2)
            {
                // Two leftover bytes give three characters and one '='. For example "Ma" becomes
                // "TWE=", because ('a' & 15) << 2 = 4, which is 'E'.
                val1 = data[i];
                val2 = data[i + 1];

                b1 = (byte) (val2 & 0x0F);
                b2 = (byte) (val1 & 0x03);

                int encodedIndex = tripletCount * 4;
                b3 = ((val1 & 0xFF80) == 0 ? (byte) (val1 >> 2)
                        : (byte) ((val1 >> 2) ^ 0xC0));
                b4 = ((val2 & 0xFF80) == 0 ? (byte) (val2 >> 4)
                        : (byte) ((val2 >> 4) ^ 0xF0));

                base64[encodedIndex] = encodeTable[b3];
                base64[encodedIndex + 1] = encodeTable[b2 << 4 | b4];
                base64[encodedIndex + 2] = encodeTable[b1 << 2];
                base64[encodedIndex + 3] = (byte) '=';
            }
        }
        return base64;
    }

    /**
     * The decoded bytes are read as UTF-8, so input must decode to valid UTF-8 text to come back
     * unchanged.
     */
    public static String decodeString(String s)
    {
        if (s == null)
        {
            return "";
        }
        byte[] d;
        try
        {
            d = s.getBytes("UTF-8");
            return new String(decode(d), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {

        }
        return "";
    }

    /**
     * Input "====" or an empty array gives an empty result.
     */
    public static byte[] decode(byte[] data)
    {
        byte[] decodedData = null;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;

        byte sixBit1 = 0;
        byte sixBit2 = 0;
        byte sixBit3 = 0;
        byte sixBit4 = 0;

        // the data has to be a multiple of 4 byte size.
        if (data.length == 0)
        {
            return decodedData = new byte[0];
        }

        // numberTriplets counts the 4-character groups, and numberQuartet ends as the count of
        // characters before the trailing '=' signs. The output size is their difference: "TWFu"
        // gives 4 − 1 = 3 bytes, "TWE=" gives 3 − 1 = 2, and "TQ==" gives 2 − 1 = 1.
        int numberTriplets = data.length / 4;
        int numberQuartet = data.length;
        int encodedIndex = 0;

        // remove all padded '=' (equal sign) in the end
        for (int index = data.length; index != 0; index--)
        {
            // Counting stops at the first character from the end that is not '=', so only trailing
            // padding is removed.
            if (data[index - 1] == '=')
            {
                numberQuartet--;
            }
            else
            {
                break;
            }
        }

        // nothing but padding
        if (numberQuartet == 0)
        {
            return new byte[0];
        }

        // 3 byte will not be fully decoded
        decodedData = new byte[numberQuartet - numberTriplets];

        int i = 0;

        for (i = 0; i < numberTriplets; i++)
        {
            encodedIndex = i * 4;
            // The third and fourth characters stay raw until after the '=' tests, because a table
            // lookup would turn '=' into -1.
            sixBit3 = data[encodedIndex + 2];
            sixBit4 = data[encodedIndex + 3];

            sixBit1 = decodeTable[data[encodedIndex]];
            sixBit2 = decodeTable[data[encodedIndex + 1]];

            int index = 3 * i;

            if (sixBit3 != '=' && sixBit4 != '=')
            {
                sixBit3 = decodeTable[sixBit3];
                sixBit4 = decodeTable[sixBit4];

                // Trace of "TWFu" (19, 22, 5, 46): b1 = 76 | 1 = 77 ('M'), and b2 = 6 << 4 | 1 =
                // 97 ('a').
                b1 = (byte) (sixBit1 << 2 | sixBit2 >> 4);
                b2 = (byte) ((sixBit2 & 0x000F) << 4 | (sixBit3 >> 2) & 0x000F);
                // 5 << 6 | 46 = 366; the byte cast keeps the low 8 bits, giving 110 ('n').
                b3 = (byte) (sixBit3 << 6 | sixBit4);

                decodedData[index] = b1;
                decodedData[index + 1] = b2;
                decodedData[index + 2] = b3;

            }
            else if (sixBit3 == '=')
            {
                // With "TQ==", T = 19 and Q = 16, so 19 << 2 | 16 >> 4 = 77, which is 'M'.
                b1 = (byte) (sixBit1 << 2 | sixBit2 >> 4);

                decodedData[index] = b1;
            }
            else if (sixBit4 == '=')
            {
                // With "TWE=", E = 4, so b2 = (22 & 15) << 4 | (4 >> 2) = 97, which is 'a'.
                sixBit3 = decodeTable[sixBit3];

                b1 = (byte) (sixBit1 << 2 | sixBit2 >> 4);
                b2 = (byte) ((sixBit2 & 0x000F) << 4 | (sixBit3 >> 2) & 0x000F);

                decodedData[index] = b1;
                decodedData[index + 1] = b2;
            }
        }

        return decodedData;
    }
}
