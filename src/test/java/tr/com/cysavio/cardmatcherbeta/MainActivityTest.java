/*
 * Tests the start path: typing a name and clicking the start button must start Main2Activity with
 * that name in the "message" extra.
 */
package tr.com.cysavio.cardmatcherbeta;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startButtonOpensTheGameWithTheTypedName() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.nameEditText)).setText("Ada");
        activity.findViewById(R.id.startButton).performClick();

        // Robolectric records the started intent instead of opening the screen, so the test can
        // check its target class and its extra.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ada", started.getStringExtra("message"));
    }
}
