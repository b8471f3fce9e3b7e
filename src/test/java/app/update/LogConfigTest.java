/*
 * Checks the logging setup that app start has already applied. The current log file lies under
 * Download/UPWaiting in LogConfig.storageDir, and log4j's Default logger writes to it through a
 * daily rolling appender. cleanOldLogs deletes rolled files dated more than 14 days back and keeps
 * newer ones.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogConfigTest {
    @Test
    public void logRollsDailyUnderDownloadAndLogsOlderThan14DaysAreRemoved() throws Exception {
        // MyApplication loaded LogConfig at app start: the day's log file is open.
        File dir = new File(LogConfig.storageDir, "Download/UPWaiting");
        assertTrue(new File(dir, "LogFile.log").exists());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        // Rolled files get the day appended as .yyyy-MM-dd, the same as the appender's date
        // pattern checked below; 15 days back is past the limit and 3 days is within it.
        File old = new File(dir, "LogFile.log." + day.format(new Date(now - 15 * 86400000L)));
        File recent = new File(dir, "LogFile.log." + day.format(new Date(now - 3 * 86400000L)));
        // createNewFile returns false if the file already exists, so a file left over from an
        // earlier run fails the test here.
        assertTrue(old.createNewFile() && recent.createNewFile());

        LogConfig.cleanOldLogs();

        assertFalse(old.exists());
        assertTrue(recent.exists());
        DailyRollingFileAppender appender = (DailyRollingFileAppender) Logger.getLogger("Default").getAppender("Default");
        assertEquals(new File(dir, "LogFile.log"), new File(appender.getFile()));
        assertEquals("'.'yyyy-MM-dd", appender.getDatePattern());
    }
}
