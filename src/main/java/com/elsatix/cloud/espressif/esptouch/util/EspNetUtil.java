/*
 * Converts Wi-Fi addresses between ints, bytes and strings. The current Wi-Fi IPv4 int is split by
 * intToByteArray, joined lowest byte first by formatAddress, then resolved. parseInetAddr joins a
 * byte slice into a dotted address, and parseBssid2bytes parses colon-separated hex. Resolution
 * failures are printed and return null.
 */
package com.elsatix.cloud.espressif.esptouch.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EspNetUtil
{
    public static InetAddress getLocalInetAddress(Context context)
    {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = formatAddress(ipAddress);
        InetAddress localInetAddress = null;
        try
        {
            localInetAddress = InetAddress.getByName(ip);
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
        }
        return localInetAddress;
    }

    /**
     * Convert int into IP. the int will be parsed as "little-endian" <br>
     * <br>
     * Example:<br>
     * int ip = 0x0A01A8C0;<br>
     * String ipString = formatAddress(ip);<br>
     * Result:ipString="192.168.1.10"
     *
     * @param i
     *            the ip int
     * @return the IP String
     */
    private static String formatAddress(int i)
    {
        // Index 0 holds the most significant byte, so the loop runs from index 3 down to emit the
        // lowest byte first.
        byte abyte0[] = intToByteArray(i);
        String s = "";
        for (int j = abyte0.length - 1; j >= 0; j--)
        {
            // The mask prints the byte unsigned, e.g. 0xC0 (-64) as 192.
            s += abyte0[j] & 0xff;
            if (j > 0)
            {
                s += ".";
            }
        }

        return s;
    }

    private static byte[] intToByteArray(int i)
    {
        byte abyte0[] = new byte[4];
        for (int j = 0; j < 4; j++)
        {
            // The shift is 24, 16, 8, 0 for j = 0..3.
            int k = (abyte0.length - 1 - j) * 8;
            abyte0[j] = (byte) (i >>> k & 0xff);
        }
        return abyte0;
    }

    public static InetAddress parseInetAddr(byte[] bssid, int offset, int count)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
        {
            // The array must hold offset + count bytes, each printed unsigned.
            int b = bssid[offset + i] & 0xFF;
            String part = Integer.toString(b);
            sb.append(part);
            if (i != count - 1)
            {
                sb.append('.');
            }
        }
        try
        {
            return InetAddress.getByName(sb.toString());
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] parseBssid2bytes(String bssid)
    {
        /**
         * format: XX:XX:XX:XX:XX:XX (hex)
         */
        String[] bssidSplits = bssid.split(":");
        byte[] result = new byte[bssidSplits.length];
        for (int i = 0; i < bssidSplits.length; i++)
        {
            // "FF" gives 255, stored as byte -1; a non-hex part throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(bssidSplits[i], 16);
        }
        return result;
    }
}
