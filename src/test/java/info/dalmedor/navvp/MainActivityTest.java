/*
 * Starts MainActivity under Robolectric and checks that a fresh DataBase on it reads two entries,
 * showing that the launch installed the bundled data.
 */
package info.dalmedor.navvp;

import static org.junit.Assert.assertEquals;

import info.dalmedor.navvp.database.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startInstallsTheBundledDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is a separate DataBase instance, not the activity's private one, and it reads the
        // installed data directly.
        DataBase dataBase = new DataBase(activity);
        assertEquals("primus", dataBase.checker("first"));
        assertEquals("secundus", dataBase.toclean("second"));
    }
}
