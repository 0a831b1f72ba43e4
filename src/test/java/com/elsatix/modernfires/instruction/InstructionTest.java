/*
 * Opens the instruction screen from the login screen's tv_instruction link. It checks that the
 * pv_ins image shows the ic_instruction mipmap and that tv_back returns to LoginActivity.
 */
package com.elsatix.modernfires.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;

public class InstructionTest extends AppTestBase {
    @Test
    public void showsTheInstructionPictureAndBackReturnsToLogin() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("click tv_instruction");
        awaitScreen(InstructionActivity.class);
        ImageView picture = (ImageView) host.find("pv_ins");
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // object but drawables loaded from one resource share it.
        assertEquals(host.app.getDrawable(R.mipmap.ic_instruction).getConstantState(),
                picture.getDrawable().getConstantState());
        step("click tv_back");
        awaitScreen(LoginActivity.class);
        assertTrue(host.current() instanceof LoginActivity);
    }
}
