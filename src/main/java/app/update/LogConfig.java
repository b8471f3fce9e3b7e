/*
 * Configures log4j once, when the class is first used. Its static block ensures the UPWaiting
 * folder under external storage's Download folder exists and deletes old rolled-over logs. It then
 * attaches a daily rolling file appender at DEBUG level to the logger named Default. cleanOldLogs
 * can also be called on its own.
 */
package app.update;

import android.os.Environment;

import app.player.MessageMapper;
import app.player.StringJoiner;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public final class LogConfig {
    public static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    static {
        String str = "Default";
        PatternLayout patternLayout = new PatternLayout();
        patternLayout.setConversionPattern("[%d] [%p] %m%n");
        DailyRollingFileAppender dailyRollingFileAppender = new DailyRollingFileAppender();
        String logDir = storageDir + "/Download/UPWaiting/";
        File file = new File(logDir);
        if (!file.exists()) {
            // mkdir creates only the last folder, so Download must already exist; its result is
            // ignored.
            file.mkdir();
        }
        try {
            // Cleanup runs before the appender opens the current file, and its failures are only
            // printed, so logging is set up either way.
            cleanOldLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // str equals itself, so the file is always logDir plus /LogFile.log.
        String logFile = str.equals(str) ? new StringBuilder().append(logDir).append("/LogFile.log").toString() : StringJoiner.concat(logDir, "/Default").append("_LogFile.log").toString();
        dailyRollingFileAppender.setName(str);
        dailyRollingFileAppender.setFile(logFile);
        // At each day change the current file is renamed with a .yyyy-MM-dd suffix, the form that
        // cleanOldLogs parses.
        dailyRollingFileAppender.setDatePattern("'.'yyyy-MM-dd");
        dailyRollingFileAppender.setLayout(patternLayout);
        dailyRollingFileAppender.activateOptions();
        Logger logger = Logger.getLogger(dailyRollingFileAppender.getName());
        logger.setLevel(Level.DEBUG);
        logger.addAppender(dailyRollingFileAppender);
    }

    public static void cleanOldLogs() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(MessageMapper.appendPair(new StringBuilder(), storageDir, "/Download/UPWaiting/"));
        if (file.exists() && file.listFiles() != null) {
            File[] listFiles = file.listFiles();
            Intrinsics.checkNotNullExpressionValue(listFiles, "logDir.listFiles()");
            if (!(listFiles.length == 0)) {
                File[] listFiles2 = file.listFiles();
                Intrinsics.checkNotNullExpressionValue(listFiles2, "logDir.listFiles()");
                for (File file2 : listFiles2) {
                    try {
                        String name = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "fileName");
                        String datePart = name.replace("LogFile.log.", "");
                        // Stripping the prefix leaves only the date on rolled files; the live
                        // LogFile.log still contains LogFile and is kept.
                        if (!datePart.contains("LogFile")) {
                            String substring = datePart.substring(0, 10);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            // rolled-over logs older than 14 days are deleted
                            if ((currentTimeMillis - simpleDateFormat.parse(substring).getTime()) / 86400000 >= 14) {
                                file2.delete();
                            }
                        }
                    } catch (Exception e) {
                        // Names shorter than ten characters or not in date form throw here and are
                        // skipped without ending the loop.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
