/*
 * Logs in, then runs five calls in turn, each awaited to onSuccess before the next starts: a
 * device configuration query, a history query by time window, a history query by history id, a
 * read-mark upload and an attachment upload. Both history queries share the same one-name property
 * list. Each check reads either the first callback argument or the field the cloud recorded under
 * a request tag.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;

import com.elsatix.cloud.framework.callback.ITAGetListJsonStringCallback;
import com.elsatix.cloud.framework.callback.ITAQueryDeviceArgumentsHistoryByTimeResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadHistoryAttachmentResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadReadedDeviceHistoryResultCallback;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class ITAMachineHistoryTest extends ITAMachineTestBase {
    private static final String DEVICE = "F0E1D2C3B4A50001";

    @Test
    public void configurationsHistoryAndUploadsReachTheCloud() throws Exception {
        login();
        List<String> names = Collections.singletonList("PowerSwitch");
        Reply config = new Reply();
        success(ITAMachine.queryDeviceConfiguration("1", "0", "0", "10", "0",
                config.as(ITAGetListJsonStringCallback.class)), config);
        // The configuration list comes back as JSON text in the first argument, and it is the
        // empty array "[]" here.
        assertEquals("[]", config.arg(0));

        Reply byTime = new Reply();
        // new Date(0) is the epoch, so the window runs from 1970 to the moment of the call; the
        // two ints are passed through as given.
        success(ITAMachine.queryDeviceArgumentsHistoryByTime(DEVICE, names, "0", new Date(0), new Date(), 0, 10,
                byTime.as(ITAQueryDeviceArgumentsHistoryByTimeResultCallback.class)), byTime);
        assertEquals(DEVICE, byTime.arg(0));
        Reply byId = new Reply();
        // The query by id reuses the by-time callback interface, and only the recorded history_id
        // "7" is checked.
        success(ITAMachine.queryDeviceArgumentsHistoryById(DEVICE, names, "7", "0", "10",
                byId.as(ITAQueryDeviceArgumentsHistoryByTimeResultCallback.class)), byId);
        assertEquals("7", cloud.lastRequest(0x2110).get("history_id").getAsString());

        Reply read = new Reply();
        // Only onSuccess is checked for the read-mark upload; nothing the cloud recorded for it is
        // asserted.
        success(ITAMachine.upLoadReadedDeviceHistory("1", Collections.singletonList("7"),
                read.as(ITAUpLoadReadedDeviceHistoryResultCallback.class)), read);
        Reply attach = new Reply();
        success(ITAMachine.upLoadHistoryAttachment(DEVICE, "7", "http://127.0.0.1/a.png",
                attach.as(ITAUpLoadHistoryAttachmentResultCallback.class)), attach);
        assertEquals("http://127.0.0.1/a.png", cloud.lastRequest(0x3104).get("attachment").getAsString());
    }
}
