/*
 * Stand-in for MXChip's jmdns wrapper (com.mxchip.jmdns; no registry serves it): the listener
 * told of the mDNS services found.
 */
package com.mxchip.jmdns;

import org.json.JSONArray;

public interface JmdnsListener {

    /**
     * @param serverInfo one entry for each service found
     */
    void onJmdnsFind(JSONArray serverInfo);
}
