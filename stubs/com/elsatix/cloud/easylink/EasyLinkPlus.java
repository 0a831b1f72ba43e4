/*
 * Stand-in for MXChip's EasyLink Wi-Fi provisioning library (com.elsatix.cloud.easylink; no
 * registry serves it): EasyLinkPlus is only named by a field of the SDK that is never used, so
 * the type is all there is.
 */
package com.elsatix.cloud.easylink;

public class EasyLinkPlus {
}
