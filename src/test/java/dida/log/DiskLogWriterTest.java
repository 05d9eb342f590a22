/*
 * Builds a DiskLogWriter over a temporary folder, passing 200 to setLevel, and writes three
 * 151-character INFO lines under the tag "taxi_net". After draining the writer's handler looper,
 * it expects a "taxi_net" subfolder holding three files: the base name with an 8-digit date, then
 * _1 and _2. This means each line past the first starts a new file, since 151 plus another 151
 * passes 200.
 */
package dida.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiskLogWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void linesGoToOneFilePerTagAndRollOverPastTheSizeLimit() {
        DiskLogWriter writer = DiskLogWriter.createBuilder(RuntimeEnvironment.getApplication())
                .setDirectory(folder.getRoot().getPath()).setLevel(200).build();
        // 150 NUL chars are turned into 'x'; with the appended index digit, each line is 151
        // characters.
        String line = new String(new char[150]).replace('\0', 'x');

        for (int i = 0; i < 3; i++) {
            writer.println(Log.INFO, "taxi_net", line + i);
        }
        // Writes go through the writer's handler, so its looper is idled before listing the files.
        shadowOf(writer.handler.getLooper()).idle();

        String[] files = new File(folder.getRoot(), "taxi_net").list();
        // File.list gives no set order, so the names are sorted to put the base file before _1 and
        // _2.
        Arrays.sort(files);
        assertEquals(3, files.length);
        assertTrue(files[0].matches("taxi_net_\\d{8}\\.log"));
        assertTrue(files[1].matches("taxi_net_\\d{8}_1\\.log"));
        assertTrue(files[2].matches("taxi_net_\\d{8}_2\\.log"));
    }
}
